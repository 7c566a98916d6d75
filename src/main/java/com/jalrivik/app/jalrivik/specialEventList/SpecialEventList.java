/*
 * Fetches the special-event rows from Constants.URL_GET_SPECIAL_EVENTS through the inherited load
 * call and turns each row into a SpecialEventItem shown by CardAdapter. The adapter gets
 * specialEventItemList before loading. The Rows callback appends to that same list and then calls
 * notifyDataSetChanged, so the list is filled in place. Both dates pass through Main.dateFormat,
 * which is why show may throw ParseException.
 */
package com.jalrivik.app.jalrivik.specialEventList;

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
 * Lists the special events from getSpecialEvents.php as cards; a card opens SpecialEventDetails.
 */
public class SpecialEventList extends NavigationActivity {

    /**
     * Owned by this screen and shared with the adapter; it stays empty until the rows arrive.
     */
    final List<SpecialEventItem> specialEventItemList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final CardAdapter adapter = new CardAdapter(specialEventItemList, this);
        setContentViewWithList(adapter);

        load(Constants.URL_GET_SPECIAL_EVENTS, new Rows() {
            @Override
            public void show(JSONArray rows) throws JSONException, ParseException {
                // A missing key makes getString throw JSONException, and Main.dateFormat can throw
                // ParseException. Either one ends the loop with the earlier items already added.
                for (int i = 0; i < rows.length(); i++) {
                    JSONObject row = rows.getJSONObject(i);
                    SpecialEventItem item = new SpecialEventItem();
                    item.setId(row.getString(Constants.KEY_SPECIAL_EVENT_ID));
                    item.setName(row.getString(Constants.KEY_SPECIAL_EVENT_NAME));
                    // The single date and the first day of a multi-day event go through the same
                    // formatter.
                    item.setDate(Main.dateFormat(row.getString(Constants.KEY_SPECIAL_EVENT_DATE)));
                    item.setDateBegin(Main.dateFormat(row.getString(Constants.KEY_SPECIAL_EVENT_DATE_BEGIN)));
                    item.setMultiDay(row.getString(Constants.KEY_SPECIAL_EVENT_MULTI_DAY));
                    item.setBegin(row.getString(Constants.KEY_SPECIAL_EVENT_BEGIN));
                    item.setEnd(row.getString(Constants.KEY_SPECIAL_EVENT_END));
                    item.setDescription_de(row.getString(Constants.KEY_SPECIAL_EVENT_DESCRIPTION));
                    item.setPrice(row.getString(Constants.KEY_SPECIAL_EVENT_PRICE));
                    item.setAge(row.getString(Constants.KEY_SPECIAL_EVENT_AGE));
                    item.setCountry(row.getString(Constants.KEY_SPECIAL_EVENT_COUNTRY));
                    item.setStreetName(row.getString(Constants.KEY_SPECIAL_EVENT_STREETNAME));
                    item.setStreetNumber(row.getString(Constants.KEY_SPECIAL_EVENT_STREETNUMBER));
                    item.setPostalCode(row.getString(Constants.KEY_SPECIAL_EVENT_POSTALCODE));
                    item.setLocation(row.getString(Constants.KEY_SPECIAL_EVENT_LOCATION));
                    item.setDistrict(row.getString(Constants.KEY_SPECIAL_EVENT_DISTRICT));
                    item.setFb_link(row.getString(Constants.KEY_SPECIAL_EVENT_FB_LINK));
                    item.setTwitter_link(row.getString(Constants.KEY_SPECIAL_EVENT_TWITTER_LINK));
                    item.setGoogle_link(row.getString(Constants.KEY_SPECIAL_EVENT_GOOGLE_LINK));
                    // The picture name is the event's id; getUrl appends ".jpg" to it.
                    item.setImage(row.getString(Constants.KEY_SPECIAL_EVENT_ID));
                    specialEventItemList.add(item);
                }
                // One refresh after the loop covers all the new rows.
                adapter.notifyDataSetChanged();
            }
        });
    }
}
