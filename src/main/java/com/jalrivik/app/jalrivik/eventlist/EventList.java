/*
 * Builds the event list: the card adapter is attached to an empty list, the event rows are loaded,
 * each row is copied into an EventItem with its date reformatted on the way, and the adapter is
 * notified once the loop ends.
 */
package com.jalrivik.app.jalrivik.eventlist;

import android.os.Bundle;

import com.jalrivik.app.jalrivik.common.Constants;
import com.jalrivik.app.jalrivik.common.NavigationActivity;
import com.jalrivik.app.jalrivik.index.Main;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists the events from getEvents.php as cards; a card opens EventDetails.
 */
public class EventList extends NavigationActivity {

    /**
     * Cards follow this list's order, which is only appended to, in the order the rows arrive.
     */
    final List<EventItem> eventItemList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must exist before setContentViewWithList, which attaches it.
        final CardAdapter adapter = new CardAdapter(eventItemList, this);
        setContentViewWithList(adapter);

        load(Constants.URL_GET_EVENTS, new Rows() {
            @Override
            public void show(JSONArray rows) throws JSONException, ParseException {
                for (int i = 0; i < rows.length(); i++) {
                    JSONObject row = rows.getJSONObject(i);
                    EventItem eventItem = new EventItem();
                    eventItem.setId(row.getString(Constants.KEY_EVENT_ID));
                    eventItem.setName(row.getString(Constants.KEY_EVENT_NAME));
                    // Reformatting happens at load time, so a date Main.dateFormat cannot parse
                    // throws ParseException and ends the loop at that event.
                    eventItem.setDate(Main.dateFormat(row.getString(Constants.KEY_EVENT_DATE)));
                    eventItem.setBegin(row.getString(Constants.KEY_EVENT_BEGIN));
                    eventItem.setEnd(row.getString(Constants.KEY_EVENT_END));
                    eventItem.setDistrict(row.getString(Constants.KEY_EVENT_DISTRICT));
                    eventItem.setOrganizer(row.getString(Constants.KEY_EVENT_ORGANIZER));
                    eventItem.setDescription(row.getString(Constants.KEY_EVENT_DESCRIPTION));
                    eventItem.setLocation(row.getString(Constants.KEY_EVENT_LOCATION));
                    eventItem.setPrice(row.getString(Constants.KEY_EVENT_PRICE));
                    eventItem.setAge(row.getString(Constants.KEY_EVENT_AGE));
                    eventItem.setFb_link(row.getString(Constants.KEY_EVENT_FB_LINK));
                    eventItem.setTwitter_link(row.getString(Constants.KEY_EVENT_TWITTER_LINK));
                    eventItem.setGoogle_link(row.getString(Constants.KEY_EVENT_GOOGLE_LINK));
                    // The poster file is named by the event id.
                    eventItem.setImage(row.getString(Constants.KEY_EVENT_ID));
                    eventItemList.add(eventItem);
                }
                // Notified once, after every row has been added.
                adapter.notifyDataSetChanged();
            }
        });
    }
}
