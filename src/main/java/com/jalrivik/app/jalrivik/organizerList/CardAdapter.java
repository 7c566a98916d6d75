/*
 * Shows the organizer list as cards in a RecyclerView and opens the detail screen when a card is
 * tapped. onCreateViewHolder inflates the card layout and the ViewHolder caches its four views.
 * onBindViewHolder fills them from the OrganizerItem at that position, loading the logo through
 * the Volley image loader. The ViewHolder's click handler reads the item again at click time and
 * passes its fields as String-keyed intent extras to OrganizerDetails, which reads them back by
 * the same keys.
 */
package com.jalrivik.app.jalrivik.organizerList;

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

public class CardAdapter extends RecyclerView.Adapter<CardAdapter.ViewHolder> implements View.OnClickListener {


    /**
     * Shared by binding, item count and the ViewHolder click handler, which all index it by
     * adapter position, so any change to its contents must be followed by the matching
     * RecyclerView notify call.
     */
    List<OrganizerItem> organizerItemList;

    private ImageLoader imageLoader;

    private Context context;

    /**
     * Framework drawable used as the error image for a logo that fails to load.
     */
    public static final int IC_DIALOG_ALERT = android.R.drawable.ic_dialog_alert;


    public CardAdapter(List<OrganizerItem> organizerItemList, Context context) {
        super();
        this.organizerItemList = organizerItemList;
        this.context = context;
    }

    @Override
    public CardAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.organizer_card_view, parent, false);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(CardAdapter.ViewHolder holder, int position) {
        OrganizerItem organizerItem = organizerItemList.get(position);

        // The loader is fetched again on every bind from CustomVolleyRequest.getInstance with the
        // constructor's context, so the field only holds the most recent one.
        imageLoader = CustomVolleyRequest.getInstance(context).getImageLoader();

        // The card shows the placeholder logo while loading and the system alert icon if the
        // request fails.
        holder.imageView.setDefaultImageResId(R.drawable.organizer_logo_placeholder);
        holder.imageView.setErrorImageResId(IC_DIALOG_ALERT);

        // Setting a new URL on a recycled holder makes NetworkImageView load the image for this
        // item, so a reused card does not keep the previous organizer's logo.
        holder.imageView.setImageUrl(organizerItem.getUrl(), imageLoader);

        // Populate organizer name
        holder.textViewOrganizerName.setText(organizerItem.getName());

        // Populate organizer district
        holder.textViewOrganizerDistrict.setText(organizerItem.getDistrict());

        // Populate organizer location
        holder.textViewOrganizerLocation.setText(" - "+organizerItem.getLocation());

    }

    @Override
    public int getItemCount() {
        // RecyclerView binds positions 0 to size-1, the same range the click handler's get(pos)
        // relies on.
        return organizerItemList.size();
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Non-static inner class so the click handler can reach the adapter's organizerItemList and
     * context.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        public NetworkImageView imageView;
        public TextView textViewOrganizerName;
        public TextView textViewOrganizerDistrict;
        public TextView textViewOrganizerLocation;


        public ViewHolder(View itemView) {
            super(itemView);
            imageView = (NetworkImageView) itemView.findViewById(R.id.imageViewOrganizer);
            textViewOrganizerName = (TextView) itemView.findViewById(R.id.textViewOrganizerName);
            textViewOrganizerDistrict = (TextView) itemView.findViewById(R.id.textViewOrganizerDistrict);
            textViewOrganizerLocation = (TextView) itemView.findViewById(R.id.textViewOrganizerLocation);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read when the card is tapped, not when it is bound, so the
                    // lookup follows the holder's current place in the list.
                    int pos = getPosition();
                    OrganizerItem organizerItem = organizerItemList.get(pos);

                    // Each key below must match, as written, the key OrganizerDetails reads; it
                    // reads nine of these fourteen.
                    Intent intent = new Intent(context, OrganizerDetails.class);

                    intent.putExtra("KEY_ORGANIZER_ID", organizerItem.getId());
                    intent.putExtra("KEY_ORGANIZER_NAME", organizerItem.getName());
                    intent.putExtra("KEY_ORGANIZER_STREETNAME", organizerItem.getStreetname());
                    intent.putExtra("KEY_ORGANIZER_STREETNUMBER", organizerItem.getStreetnumber());
                    intent.putExtra("KEY_ORGANIZER_POSTAL_CODE", organizerItem.getPostal_code());
                    intent.putExtra("KEY_ORGANIZER_COUNTRY", organizerItem.getCountry());
                    intent.putExtra("KEY_ORGANIZER_DISTRICT", organizerItem.getDistrict());
                    intent.putExtra("KEY_ORGANIZER_LOCATION", organizerItem.getLocation());
                    intent.putExtra("KEY_ORGANIZER_AGE_RESTRICTION", organizerItem.getAge_restriction());
                    intent.putExtra("KEY_ORGANIZER_OPEN_FROM", organizerItem.getOpen_from());
                    intent.putExtra("KEY_ORGANIZER_OPEN_UNTIL", organizerItem.getOpen_until());
                    intent.putExtra("KEY_ORGANIZER_DESCRIPTION_DE", organizerItem.getDescription_de());
                    intent.putExtra("KEY_ORGANIZER_DESCRIPTION_IT", organizerItem.getDescription_it());
                    intent.putExtra("KEY_ORGANIZER_DESCRIPTION_EN", organizerItem.getDescription_en());

                    // Started from the context passed to the constructor, so that context must be
                    // able to start an activity.
                    context.startActivity(intent);
                }
            });
        }

    }
}
