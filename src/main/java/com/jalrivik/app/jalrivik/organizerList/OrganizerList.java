/*
 * Fetches the organizer rows from Constants.URL_GET_ORGANIZER through the inherited load call and
 * turns each JSON row into an OrganizerItem for a card list. The adapter is built over
 * organizerItemList before loading. The Rows callback then fills that same list and calls
 * notifyDataSetChanged, so the list must be filled in place and never replaced.
 */
package com.jalrivik.app.jalrivik.organizerList;

import android.os.Bundle;

import com.jalrivik.app.jalrivik.common.Constants;
import com.jalrivik.app.jalrivik.common.NavigationActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the organizers from getOrganizer.php as cards; a card opens OrganizerDetails.
 */
public class OrganizerList extends NavigationActivity {

    /**
     * Shared by the adapter and the load callback; it starts empty, so the screen shows no cards
     * until the rows arrive.
     */
    final List<OrganizerItem> organizerItemList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final CardAdapter adapter = new CardAdapter(organizerItemList, this);
        setContentViewWithList(adapter);

        load(Constants.URL_GET_ORGANIZER, new Rows() {
            @Override
            public void show(JSONArray rows) throws JSONException {
                // Each value is read with getString, which throws JSONException when a key is
                // absent, so a row missing a field ends the loop; items added before it stay in
                // the list.
                for (int i = 0; i < rows.length(); i++) {
                    JSONObject row = rows.getJSONObject(i);
                    OrganizerItem item = new OrganizerItem();
                    item.setId(row.getString(Constants.KEY_ORGANIZER_ID));
                    item.setName(row.getString(Constants.KEY_ORGANIZER_NAME));
                    item.setStreetname(row.getString(Constants.KEY_ORGANIZER_STREETNAME));
                    item.setStreetnumber(row.getString(Constants.KEY_ORGANIZER_STREETNUMBER));
                    item.setPostal_code(row.getString(Constants.KEY_ORGANIZER_POSTAL_CODE));
                    item.setCountry(row.getString(Constants.KEY_ORGANIZER_COUNTRY));
                    item.setDistrict(row.getString(Constants.KEY_ORGANIZER_DISTRICT));
                    item.setLocation(row.getString(Constants.KEY_ORGANIZER_LOCATION));
                    item.setAge_restriction(row.getString(Constants.KEY_ORGANIZER_AGE_RESTRICTION));
                    item.setOpen_from(row.getString(Constants.KEY_ORGANIZER_OPEN_FROM));
                    item.setOpen_until(row.getString(Constants.KEY_ORGANIZER_OPEN_UNTIL));
                    item.setDescription_de(row.getString(Constants.KEY_ORGANIZER_DESCRIPTION_DE));
                    item.setDescription_it(row.getString(Constants.KEY_ORGANIZER_DESCRIPTION_IT));
                    item.setDescription_en(row.getString(Constants.KEY_ORGANIZER_DESCRIPTION_EN));
                    // The image name is the organizer's id, not a separate field of the row.
                    item.setImage(row.getString(Constants.KEY_ORGANIZER_ID));
                    organizerItemList.add(item);
                }
                // Called once after the whole batch rather than once per row.
                adapter.notifyDataSetChanged();
            }
        });
    }
}
