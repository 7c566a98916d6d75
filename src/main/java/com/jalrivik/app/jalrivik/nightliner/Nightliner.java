/*
 * Fills a text screen with the night bus timetable in two chained requests. First come the rides,
 * each shown as one line with departure and arrival. Then, started from inside the rides callback,
 * comes the list of stops under a heading. Every addText appends to the same layout, so the
 * chaining keeps the stops below the rides.
 */
package com.jalrivik.app.jalrivik.nightliner;

import android.os.Bundle;

import com.jalrivik.app.jalrivik.R;
import com.jalrivik.app.jalrivik.common.Constants;
import com.jalrivik.app.jalrivik.common.NavigationActivity;
import com.jalrivik.app.jalrivik.eventlist.EventDetails;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the night bus rides, each with its departure and arrival time, then the stops.
 */
public class Nightliner extends NavigationActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewWithDrawer(R.layout.text_activity);

        load(Constants.URL_GET_NIGHTLINER, new Rows() {
            @Override
            public void show(JSONArray rows) throws JSONException {
                // Both times pass through EventDetails.eventStartTime before display.
                for (int i = 0; i < rows.length(); i++) {
                    JSONObject ride = rows.getJSONObject(i);
                    addText(R.id.content, "Abfahrt: "
                            + EventDetails.eventStartTime(ride.getString(Constants.KEY_NIGHTLINER_DEPARTURE_TIME))
                            + " - Ankunft: "
                            + EventDetails.eventStartTime(ride.getString(Constants.KEY_NIGHTLINER_DESTINATION_TIME)));
                }
                // the stops follow the rides
                load(Constants.URL_GET_NIGHTLINER_STOPS, new Rows() {
                    @Override
                    public void show(JSONArray rows) throws JSONException {
                        // The heading is added only once the stops answer arrives, so a failed
                        // stops request leaves the rides without it, and a rides answer that
                        // throws never reaches the second load.
                        addText(R.id.content, "Haltestellen:");
                        for (int i = 0; i < rows.length(); i++) {
                            addText(R.id.content, rows.getJSONObject(i).getString(Constants.KEY_NIGHTLINER_STOPS));
                        }
                    }
                });
            }
        });
    }
}
