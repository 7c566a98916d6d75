/*
 * Fetches the taxi rows from Constants.URL_GET_TAXI through the inherited load call and appends
 * one text block per row, in row order, to the content view of text_activity.
 */
package com.jalrivik.app.jalrivik.taxi;

import android.os.Bundle;

import com.jalrivik.app.jalrivik.R;
import com.jalrivik.app.jalrivik.common.Constants;
import com.jalrivik.app.jalrivik.common.NavigationActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the taxis from getTaxis.php: company, driver, number, district and information.
 */
public class Taxis extends NavigationActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before load so that R.id.content exists when the rows are appended.
        setContentViewWithDrawer(R.layout.text_activity);

        load(Constants.URL_GET_TAXI, new Rows() {
            @Override
            public void show(JSONArray rows) throws JSONException {
                for (int i = 0; i < rows.length(); i++) {
                    JSONObject taxi = rows.getJSONObject(i);
                    // Five lines per taxi: the company name, first and last name joined by a
                    // space, the number, the district and the information. A missing key makes
                    // getString throw JSONException.
                    addText(R.id.content, taxi.getString(Constants.TAXI_NAME) + "\n"
                            + taxi.getString(Constants.TAXI_VORNAME) + " " + taxi.getString(Constants.TAXI_NACHNAME) + "\n"
                            + taxi.getString(Constants.TAXI_NUMBER) + "\n"
                            + taxi.getString(Constants.TAXI_DISTRICT) + "\n"
                            + taxi.getString(Constants.TAXI_INFROMATION));
                }
            }
        });
    }
}
