/*
 * Fills a DJ detail screen from intent extras, then fetches every tour and lists only this DJ's
 * dates. Text fields go straight into their views, the description is rendered from HTML, and
 * DownloadImageTask fetches the picture in the background. Organizer, other locations and social
 * links are appended to djLinks in call order, and tapping a link line opens its URL.
 */
package com.jalrivik.app.jalrivik.djList;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrivik.app.jalrivik.R;
import com.jalrivik.app.jalrivik.common.Constants;
import com.jalrivik.app.jalrivik.common.DownloadImageTask;
import com.jalrivik.app.jalrivik.common.NavigationActivity;
import com.jalrivik.app.jalrivik.index.Main;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.ParseException;

/**
 * Shows one DJ from the extras djList.CardAdapter puts: name, music style, organizer or other
 * locations, German description, picture, the links the DJ has and the DJ's tour dates.
 */
public class DjDetails extends NavigationActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewWithDrawer(R.layout.dj_details_activity);
        Intent i = getIntent();
        // final because the Rows callback below compares each tour's DJ id with it.
        final String id = i.getStringExtra("DJ_ID");
        String organizer = i.getStringExtra("DJ_ORGANIZER");

        ((TextView) findViewById(R.id.textViewDjDetailsName)).setText(i.getStringExtra("DJ_NAME"));
        ((TextView) findViewById(R.id.textViewDjDetailsMusikart)).setText(i.getStringExtra("DJ_MUSIKART"));
        ((TextView) findViewById(R.id.textViewDjDetailsDescription))
                .setText(Html.fromHtml(i.getStringExtra("DJ_DESCRIPTION_DE")));
        // The picture file is named by the DJ id, the same name DjItem.getUrl builds once DjList
        // has set its image to the id.
        new DownloadImageTask((ImageView) findViewById(R.id.imageViewDjDetails))
                .execute(Constants.URL_GET_DJ_PICTURE + id + ".jpg");

        // Compared with the text "null" because DjList reads every field with getString, which
        // turns a JSON null into that text.
        if (!organizer.equals("null")) {
            addText(R.id.djLinks, organizer);
        }
        // Each location label goes with its own numbered link, and a location whose link is empty
        // or "null" is left out even if it has a name.
        addLink(i.getStringExtra("DJ_OTHER_LOCATION_1"), i.getStringExtra("DJ_OTHER_LOCATION_LINK1"));
        addLink(i.getStringExtra("DJ_OTHER_LOCATION_2"), i.getStringExtra("DJ_OTHER_LOCATION_LINK2"));
        addLink(i.getStringExtra("DJ_OTHER_LOCATION_3"), i.getStringExtra("DJ_OTHER_LOCATION_LINK3"));
        addLink("Website", i.getStringExtra("DJ_WEBSITE_LINK"));
        addLink("Facebook", i.getStringExtra("DJ_FACEBOOK_LINK"));
        addLink("Spotify", i.getStringExtra("DJ_SPOTIFY_LINK"));
        addLink("SoundCloud", i.getStringExtra("DJ_SOUNDCLOUD_LINK"));
        addLink("YouTube", i.getStringExtra("DJ_YOUTUBE_LINK"));
        addLink("Instagram", i.getStringExtra("DJ_INSTAGRAM_LINK"));
        addLink("Twitter", i.getStringExtra("DJ_TWITTER_LINK"));
        addLink("Snapchat", i.getStringExtra("DJ_SNAPCHAT_LINK"));

        load(Constants.URL_GET_TOUR, new Rows() {
            @Override
            public void show(JSONArray rows) throws JSONException, ParseException {
                // All tours come back from one request; only rows whose DJ id equals this id as
                // text are added, so an id of "7" keeps rows with "7" and skips "17".
                for (int i = 0; i < rows.length(); i++) {
                    JSONObject tour = rows.getJSONObject(i);
                    if (tour.getString(Constants.TOUR_DJ_ID).equals(id)) {
                        // Each match becomes two lines, the tour name and then location and date;
                        // a date Main.dateFormat cannot parse throws ParseException and ends the
                        // list at that tour.
                        addText(R.id.djTours, tour.getString(Constants.TOUR_NAME) + "\n"
                                + tour.getString(Constants.TOUR_LOCATION) + " - "
                                + Main.dateFormat(tour.getString(Constants.TOUR_DATE)));
                    }
                }
            }
        });
    }

    /**
     * Adds the label as a line that opens the link; an empty link adds nothing.
     */
    private void addLink(String label, final String link) {
        // The link must not be null, since isEmpty is called on it; a JSON null reaches here as
        // the text "null".
        if (link.isEmpty() || link.equals("null")) {
            return;
        }
        // The line goes into djLinks after the earlier ones and is colored blue; tapping it hands
        // the parsed link to whatever app can view it.
        TextView textView = addText(R.id.djLinks, label);
        textView.setTextColor(getResources().getColor(R.color.colorBlue));
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
            }
        });
    }
}
