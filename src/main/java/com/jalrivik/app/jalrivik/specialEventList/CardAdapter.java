/*
 * Binds a list of SpecialEventItem objects to special-event cards in a RecyclerView and opens the
 * detail screen when a card is tapped. onCreateViewHolder inflates a card, and its ViewHolder
 * looks up the image and text views once. onBindViewHolder fills those views for a position,
 * loading the picture through a Volley ImageLoader and choosing a single date or a date range from
 * the item's multi-day flag. The click listener set in each holder reads the item at the holder's
 * current position and passes every field to SpecialEventDetails as an intent extra.
 */
package com.jalrivik.app.jalrivik.specialEventList;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.jalrivik.app.jalrivik.R;

import java.util.List;

public class CardAdapter extends RecyclerView.Adapter<CardAdapter.ViewHolder> {

    /**
     * Held by reference and read directly for the count, for binding and for the click lookup, so
     * any change to the list must be followed by a notify call before the cards match it.
     */
    List<SpecialEventItem> specialEventItemList;
    private Context context;
    /**
     * Set from CustomVolleyRequest for this context on each bind and used only to load card
     * images.
     */
    private ImageLoader imageLoader;

    public CardAdapter(List<SpecialEventItem> specialEventItemList, Context context) {
        this.specialEventItemList = specialEventItemList;
        this.context = context;
    }

    @Override
    public CardAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // attachToRoot is false because the RecyclerView adds the card itself; the parent is still
        // passed so the layout params from the card XML apply.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.special_event_card_view, parent, false);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(CardAdapter.ViewHolder viewHolder, int i) {

        SpecialEventItem specialEvent = specialEventItemList.get(i);
        String multiday = specialEvent.getMultiDay();

        Log.d("test", multiday);

        imageLoader = CustomVolleyRequest.getInstance(context).getImageLoader();
        // The default resource shows while the URL loads, and the platform alert icon replaces it
        // when loading fails.
        viewHolder.imageView.setDefaultImageResId(R.drawable.organizer_placeholder);
        viewHolder.imageView.setErrorImageResId(android.R.drawable.ic_dialog_alert);
        viewHolder.imageView.setImageUrl(specialEvent.getUrl(), imageLoader);

        viewHolder.textViewName.setText(specialEvent.getName());

        Log.d("TEST", specialEvent.getDate());
        // Only "0" and "1" set date text: "0" shows the date alone, while "1" shows a range, so
        // begin B and date D read "Vom B bis D"; any other flag leaves the date view as it was.
        if(multiday.equals("0")){
            viewHolder.textViewDate.setText(String.valueOf(specialEvent.getDate()));
        }else if(multiday.equals("1")){
            viewHolder.textViewDate.setText("Vom " + specialEvent.getDateBegin() + " bis " + specialEvent.getDate());
        }


        viewHolder.textViewLocation.setText(specialEvent.getLocation());
    }

    @Override
    public int getItemCount() {
        return specialEventItemList.size();
    }

    // a tap on a card opens the detail view of that event
    class ViewHolder extends RecyclerView.ViewHolder {
        public NetworkImageView imageView;
        public TextView textViewName, textViewDate, textViewLocation, textViewCountry;

        public ViewHolder(final View itemView) {

            super(itemView);

            imageView = (NetworkImageView) itemView.findViewById(R.id.imageViewSpecialEvent);
            textViewName = (TextView) itemView.findViewById(R.id.textViewSpecialEventName);
            textViewDate = (TextView) itemView.findViewById(R.id.textViewSpecialEventDate);
            textViewLocation = (TextView) itemView.findViewById(R.id.textViewSpecialEventLocation);

            // The listener is attached once per holder, so it looks up the item from the holder's
            // position at click time rather than the position it was first bound to;
            // SpecialEventDetails reads these keys back with getStringExtra.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    int pos = getPosition();
                    SpecialEventItem specialEventItem = specialEventItemList.get(pos);

                    // Every field goes over as a separate extra instead of the item itself, so a
                    // new field shown on the details screen needs a matching putExtra here and a
                    // read there.
                    Intent intent = new Intent(context, SpecialEventDetails.class);
                    intent.putExtra("KEY_SPECIAL_EVENT_ID", specialEventItem.getId());
                    intent.putExtra("KEY_SPECIAL_EVENT_NAME", specialEventItem.getName());
                    intent.putExtra("KEY_SPECIAL_EVENT_BEGIN", specialEventItem.getBegin());
                    intent.putExtra("KEY_SPECIAL_EVENT_END", specialEventItem.getEnd());
                    intent.putExtra("KEY_SPECIAL_EVENT_DATE", specialEventItem.getDate());
                    intent.putExtra("KEY_SPECIAL_EVENT_DESCRIPTION", specialEventItem.getDescription_de());
                    intent.putExtra("KEY_SPECIAL_EVENT_PRICE", specialEventItem.getPrice());
                    intent.putExtra("KEY_SPECIAL_EVENT_AGE", specialEventItem.getAge());
                    intent.putExtra("KEY_SPECIAL_EVENT_COUNTRY", specialEventItem.getCountry());
                    intent.putExtra("KEY_SPECIAL_EVENT_STREETNAME", specialEventItem.getStreetName());
                    intent.putExtra("KEY_SPECIAL_EVENT_STREETNUMBER", specialEventItem.getStreetNumber());
                    intent.putExtra("KEY_SPECIAL_EVENT_LOCATION", specialEventItem.getLocation());
                    intent.putExtra("KEY_SPECIAL_EVENT_DISTRICT", specialEventItem.getDistrict());
                    intent.putExtra("KEY_SPECIAL_EVENT_POSTALCODE", specialEventItem.getPostalCode());
                    intent.putExtra("KEY_SPECIAL_EVENT_FB_LINK", specialEventItem.getFb_link());
                    intent.putExtra("KEY_SPECIAL_EVENT_TWITTER_LINK", specialEventItem.getTwitter_link());
                    intent.putExtra("KEY_SPECIAL_EVENT_GOOGLE_LINK", specialEventItem.getGoogle_link());
                    intent.putExtra("KEY_SPECIAL_EVENT_DATE_BEGIN", specialEventItem.getDateBegin());
                    intent.putExtra("KEY_SPECIAL_EVENT_MULTI_DAY", specialEventItem.getMultiDay());

                    context.startActivity(intent);
                }
            });
        }
    }
}
