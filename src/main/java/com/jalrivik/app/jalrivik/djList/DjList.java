/*
 * Builds the DJ list screen: a card adapter is attached to an empty list, the DJ rows are loaded,
 * each row is copied into a DjItem, and the adapter is notified once every row is in.
 */
package com.jalrivik.app.jalrivik.djList;

import android.os.Bundle;

import com.jalrivik.app.jalrivik.common.Constants;
import com.jalrivik.app.jalrivik.common.NavigationActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the DJs from getDjs.php as cards; a card opens DjDetails.
 */
public class DjList extends NavigationActivity {

    /**
     * The adapter was given this list; rows are only appended to it in the order of the answer,
     * never replaced, so the cards keep that order.
     */
    final List<DjItem> djItemList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before setContentViewWithList because that method attaches the adapter to the
        // RecyclerView.
        final CardAdapter adapter = new CardAdapter(djItemList, this);
        setContentViewWithList(adapter);

        load(Constants.URL_GET_DJ, new Rows() {
            @Override
            public void show(JSONArray rows) throws JSONException {
                for (int i = 0; i < rows.length(); i++) {
                    // A row missing any of the keys below makes getString throw, which ends the
                    // loop at that row.
                    JSONObject row = rows.getJSONObject(i);
                    DjItem item = new DjItem();
                    item.setId(row.getString(Constants.DJ_ID));
                    item.setName(row.getString(Constants.DJ_NAME));
                    item.setMusikart(row.getString(Constants.DJ_MUSIKART));
                    item.setOrganizer(row.getString(Constants.DJ_ORGANIZER));
                    item.setOther_location_1(row.getString(Constants.DJ_OTHER_LOCATION_1));
                    item.setLink1(row.getString(Constants.DJ_OTHER_LOCATION_LINK1));
                    item.setOther_location_2(row.getString(Constants.DJ_OTHER_LOCATION_2));
                    item.setLink2(row.getString(Constants.DJ_OTHER_LOCATION_LINK2));
                    item.setOther_location_3(row.getString(Constants.DJ_OTHER_LOCATION_3));
                    item.setLink3(row.getString(Constants.DJ_OTHER_LOCATION_LINK3));
                    item.setWebsite_link(row.getString(Constants.DJ_WEBSITE_LINK));
                    item.setFacebook_link(row.getString(Constants.DJ_FACEBOOK_LINK));
                    item.setDescription_de(row.getString(Constants.DJ_DESCRIPTION_DE));
                    item.setDescription_it(row.getString(Constants.DJ_DESCRIPTION_IT));
                    item.setDescription_en(row.getString(Constants.DJ_DESCRIPTION_EN));
                    item.setSpotify_link(row.getString(Constants.DJ_SPOTIFY_LINK));
                    item.setSoundcloud_link(row.getString(Constants.DJ_SOUNDCLOUD_LINK));
                    item.setYoutube_link(row.getString(Constants.DJ_YOUTUBE_LINK));
                    item.setInstagram_link(row.getString(Constants.DJ_INSTAGRAM_LINK));
                    item.setTwitter_link(row.getString(Constants.DJ_TWITTER_LINK));
                    item.setSnapchat_link(row.getString(Constants.DJ_SNAPCHAT_LINK));
                    // The image field gets the DJ id rather than a separate picture name, so
                    // getUrl points at the file named after the id.
                    item.setImage(row.getString(Constants.DJ_ID));
                    djItemList.add(item);
                }
                // A single notify after the loop redraws all cards at once instead of once per
                // row.
                adapter.notifyDataSetChanged();
            }
        });
    }
}
