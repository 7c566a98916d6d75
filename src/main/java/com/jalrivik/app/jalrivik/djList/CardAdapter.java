package com.jalrivik.app.jalrivik.djList;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.jalrivik.app.jalrivik.R;
import com.jalrivik.app.jalrivik.specialEventList.CustomVolleyRequest;

import java.util.List;

/**
 * Adapter to set information on CardView for DJ
 * */

public class CardAdapter extends RecyclerView.Adapter<CardAdapter.ViewHolder> implements View.OnClickListener {

    // Create ImageLoader, List and Context Objects
    private ImageLoader imageLoader;
    /**
     * Package-private so the inner ViewHolder's click handler can read it. This is the very list
     * the caller passed in, not a copy.
     */
    List<DjItem> djItemList;
    private Context context;

    /**
     * The context is used both to get the Volley singleton and to start DjDetails.
     */
    public CardAdapter(List<DjItem> djItems, Context context) {
        super();
        // Set values for List and Context
        this.djItemList = djItems;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflate the layout to handle onClick events on CardView
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.djs_card_view, viewGroup, false);
        // Set view to ViewHolder
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    /**
     * Non-static inner class so click handling can reach djItemList and context of the adapter.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        // Create TextView and NetworkImageView Objects
        public TextView textViewName;
        public TextView textViewLocation;
        public TextView textViewMusikart;
        public NetworkImageView imageView;

        public ViewHolder(View itemView) {
            super(itemView);
            // Set NetworkImageView from card_view xml file
            imageView = (NetworkImageView) itemView.findViewById(R.id.imageViewDj);
            // Set TextView name from card_view xml file
            textViewName = (TextView) itemView.findViewById(R.id.textViewDjName);
            // Set TextView musikart from card_view xml file
            textViewMusikart = (TextView) itemView.findViewById(R.id.textViewDjMusikart);
            // Set TextView location from card_view xml file
            textViewLocation = (TextView) itemView.findViewById(R.id.textViewDjLocation);
            // Handle OnClick Event
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Set the position
                    int position = getPosition();
                    // Retrieve item on the specific position
                    DjItem item = djItemList.get(position);

                    // Create an intent to launch the DjDetail Activity
                    Intent intent = new Intent(context, DjDetails.class);
                    // Send the id of the DJ
                    intent.putExtra("DJ_ID", item.getId());
                    // Send the name of the DJ
                    intent.putExtra("DJ_NAME", item.getName());
                    // Send the MusicType of the DJ
                    intent.putExtra("DJ_MUSIKART", item.getMusikart());
                    // Send the Organizer of the DJ
                    intent.putExtra("DJ_ORGANIZER", item.getOrganizer());

                    // Up to 3 other locations are sent
                    // Send other location 1 and link for full address to intent
                    intent.putExtra("DJ_OTHER_LOCATION_1", item.getOther_location_1());
                    intent.putExtra("DJ_OTHER_LOCATION_LINK1", item.getLink1());
                    // Send other location 2 and link for full address to intent
                    intent.putExtra("DJ_OTHER_LOCATION_2", item.getOther_location_2());
                    intent.putExtra("DJ_OTHER_LOCATION_LINK2", item.getLink2());
                    // Send other location 3 and link for full address to intent
                    intent.putExtra("DJ_OTHER_LOCATION_3", item.getOther_location_3());
                    intent.putExtra("DJ_OTHER_LOCATION_LINK3", item.getLink3());

                    // Send for other links websiteLink, FacebooLink
                    intent.putExtra("DJ_WEBSITE_LINK", item.getWebsite_link());
                    intent.putExtra("DJ_FACEBOOK_LINK", item.getFacebook_link());
                    // Send for other information German, Italian and English descriptions
                    intent.putExtra("DJ_DESCRIPTION_DE", item.getDescription_de());
                    intent.putExtra("DJ_DESCRIPTION_IT", item.getDescription_it());
                    intent.putExtra("DJ_DESCRIPTION_EN", item.getDescription_en());

                    // Handle streaming links for spotify, soundcloud and youtube
                    intent.putExtra("DJ_SPOTIFY_LINK", item.getSpotify_link());
                    intent.putExtra("DJ_SOUNDCLOUD_LINK", item.getSoundcloud_link());
                    intent.putExtra("DJ_YOUTUBE_LINK", item.getYoutube_link());

                    // Handle social media links for instagram, twitter and snapchat
                    intent.putExtra("DJ_INSTAGRAM_LINK", item.getInstagram_link());
                    intent.putExtra("DJ_TWITTER_LINK", item.getTwitter_link());
                    intent.putExtra("DJ_SNAPCHAT_LINK", item.getSnapchat_link());

                    context.startActivity(intent);
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        // Get current item according to the position
        DjItem djs = djItemList.get(i);

        // Creating ImageLoader Object
        imageLoader = CustomVolleyRequest.getInstance(context).getImageLoader();

        // Shows event_placeholder while the image loads and the system alert icon if loading
        // fails.
        viewHolder.imageView.setDefaultImageResId(R.drawable.event_placeholder);
        viewHolder.imageView.setErrorImageResId(android.R.drawable.ic_dialog_alert);

        //  Downloading and setting of the image
        viewHolder.imageView.setImageUrl(djs.getUrl(), imageLoader);

        // Set the name of the Dj to the textViewName
        viewHolder.textViewName.setText(djs.getName());

        // Handle the information to set if organizer exist
        // Set the organizer name to textViewLocation
        if (!djs.getOrganizer().equals("null")) {
            viewHolder.textViewLocation.setText(djs.getOrganizer());
        } else if (djs.getOther_location_1().equals("null")) {
            // If other location information is empty set "Verschiedene"
            viewHolder.textViewLocation.setText("Verschiedene");
            // Only other_location_1 set value
        } else if (djs.getOrganizer().equals("null")
                && !djs.getOther_location_1().equals("")
                && isMissing(djs.getOther_location_2())
                && isMissing(djs.getOther_location_3())) {
            viewHolder.textViewLocation.setText(djs.getOther_location_1());
            // Only other_location_1 and other_location_2 set values
        } else if (djs.getOrganizer().equals("null")
                && !djs.getOther_location_1().equals("")
                && !isMissing(djs.getOther_location_2())
                && isMissing(djs.getOther_location_3())) {
            viewHolder.textViewLocation.setText(djs.getOther_location_1() + ", "
                    + djs.getOther_location_2());
            // All three locations set values
        } else if (djs.getOrganizer().equals("null")
                && !djs.getOther_location_1().equals("")
                && !isMissing(djs.getOther_location_2())
                && !isMissing(djs.getOther_location_3())) {
            viewHolder.textViewLocation.setText(djs.getOther_location_1() + ", "
                    + djs.getOther_location_2() + ", "
                    + djs.getOther_location_3());
            // If none of the above information is set
            // Set others as value
        } else {
            viewHolder.textViewLocation.setText("Verschiedene");
        }
        // Set the music type to textViewMusikart
        viewHolder.textViewMusikart.setText(djs.getMusikart());
    }

    /**
     * A location the backend left out arrives empty or as the text "null".
     */
    private static boolean isMissing(String location) {
        return location.equals("") || location.equals("null");
    }

    @Override
    public int getItemCount() {
        // An empty list shows no cards; a null list throws here.
        return djItemList.size();
    }

    @Override
    public void onClick(View v) {
    }
}
