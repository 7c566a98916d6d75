/*
 * Binds a list of EventItem objects to RecyclerView cards showing poster, name, date and
 * organizer, with the poster fetched through the Volley ImageLoader held by the
 * CustomVolleyRequest singleton. Tapping a card reads the item at the tapped position and starts
 * EventDetails, passing the item's fields as string-keyed Intent extras. The list passed to the
 * constructor is stored as given, so getItemCount and the click handler both read whatever it
 * holds at the moment they run.
 */
package com.jalrivik.app.jalrivik.eventlist;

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

import java.util.List;

public class CardAdapter extends RecyclerView.Adapter<CardAdapter.ViewHolder> implements View.OnClickListener {

    /**
     * Shared with the click listener in ViewHolder, which indexes it by the holder's position at
     * click time.
     */
    List<EventItem> eventItemList;
    private ImageLoader imageLoader;
    /**
     * Used both to reach the Volley singleton and to start EventDetails from the click listener.
     */
    private Context context;

    public CardAdapter(List<EventItem> eventItemList, Context context) {
        this.eventItemList = eventItemList;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because the RecyclerView attaches the card itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.event_card_view, parent, false);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        EventItem eventItem = eventItemList.get(position);
        // Looked up from the singleton on each bind and kept in the field for the setImageUrl call
        // below.
        imageLoader = com.jalrivik.app.jalrivik.specialEventList.CustomVolleyRequest.getInstance(context).getImageLoader();
        // The card shows event_placeholder while loading and the system alert icon if the load
        // fails.
        holder.imageView.setDefaultImageResId(R.drawable.event_placeholder);
        holder.imageView.setErrorImageResId(android.R.drawable.ic_dialog_alert);

        holder.imageView.setImageUrl(eventItem.getUrl(), imageLoader);
        holder.textViewName.setText(eventItem.getName());
        holder.textViewDate.setText(String.valueOf(eventItem.getDate()));
        holder.textviewOrganizer.setText(eventItem.getOrganizer());
    }

    @Override
    public int getItemCount() {
        return eventItemList.size();
    }

    @Override
    public void onClick(View view) {

    }

    class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Views are looked up once per holder, so each bind only sets content.
         */
        public NetworkImageView imageView;
        public TextView textViewName;
        public TextView textViewDate;
        public TextView textviewOrganizer;

        public ViewHolder(final View itemView) {
            super(itemView);
            imageView = (NetworkImageView) itemView.findViewById(R.id.imageViewEvent);
            textViewName = (TextView) itemView.findViewById(R.id.textViewName);
            textViewDate = (TextView) itemView.findViewById(R.id.textViewDate);
            textviewOrganizer = (TextView) itemView.findViewById(R.id.textViewOrganizer);
            // One listener per holder, created once; it resolves the item when clicked rather than
            // capturing one, so it stays correct when the holder is rebound to another item.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // This position indexes eventItemList directly, so the list must not shrink
                    // without the adapter being notified, or get would throw.
                    int pos = getPosition();
                    EventItem eventItem = eventItemList.get(pos);
                    Intent intent = new Intent(context, EventDetails.class);

                    // These key names must match the getStringExtra keys read in
                    // EventDetails.onCreate.
                    intent.putExtra("KEY_EVENT_ID",eventItem.getId());
                    intent.putExtra("KEY_EVENT_NAME", eventItem.getName());
                    intent.putExtra("KEY_EVENT_BEGIN",eventItem.getBegin());
                    intent.putExtra("KEY_EVENT_END", eventItem.getEnd());
                    intent.putExtra("KEY_EVENT_DISTRICT",eventItem.getDistrict());
                    intent.putExtra("KEY_EVENT_LOCATION",eventItem.getLocation());
                    intent.putExtra("KEY_EVENT_ORGANIZER", eventItem.getOrganizer());
                    intent.putExtra("KEY_EVENT_DESCRIPTION", eventItem.getDescription());
                    intent.putExtra("KEY_EVENT_DATE", eventItem.getDate());
                    intent.putExtra("KEY_EVENT_PRICE",eventItem.getPrice());
                    intent.putExtra("KEY_EVENT_AGE",eventItem.getAge());
                    intent.putExtra("KEY_EVENT_FB_LINK",eventItem.getFb_link());
                    intent.putExtra("KEY_EVENT_TWITTER_LINK",eventItem.getTwitter_link());
                    intent.putExtra("KEY_EVENT_GOOGLE_LINK",eventItem.getGoogle_link());
                    context.startActivity(intent);
                }

            });
        }
    }
}
