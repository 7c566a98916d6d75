/*
 * Shows one special event in full, built from the string extras that CardAdapter puts into the
 * launching intent, and carries the app's navigation drawer. onCreate sets up the toolbar and
 * drawer, finds the views, reads the extras, and loads a header image named after the event id. It
 * then shortens times with eventStartTime and eventEndTime and picks a single-day or multi-day
 * layout from the multi-day flag. The remaining values are appended to label text the layout
 * already holds, the HTML description is rendered, and two banner ads are requested.
 * onNavigationItemSelected starts the chosen screen or an outside app, then closes the drawer.
 */
package com.jalrivik.app.jalrivik.specialEventList;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.squareup.picasso.Picasso;
import com.jalrivik.app.jalrivik.R;
import com.jalrivik.app.jalrivik.common.Facebook;
import com.jalrivik.app.jalrivik.djList.DjList;
import com.jalrivik.app.jalrivik.eventlist.EventList;
import com.jalrivik.app.jalrivik.impressum.Impressum;
import com.jalrivik.app.jalrivik.index.Main;
import com.jalrivik.app.jalrivik.nightliner.Nightliner;
import com.jalrivik.app.jalrivik.organizerList.OrganizerList;
import com.jalrivik.app.jalrivik.taxi.Taxis;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class SpecialEventDetails extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    ImageView eventImage;
    TextView textViewName, textViewCountry, textViewDescription, textViewStreetName, textViewPostalCode,
            textViewLocation, textViewPrice, textViewAge, textViewDate, textViewBegin, textViewEnd, textViewTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.special_event_details_activity);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The toggle links the drawer to the toolbar's menu button; calling syncState after adding
        // the listener makes the icon match the drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        navigationView.getMenu().getItem(0).setChecked(false);


        //menuitem text style
        Menu menu = navigationView.getMenu();
        MenuItem kontakt = menu.findItem(R.id.kontakt);

        // The span covers the whole title, from 0 to its length, so the entire Kontakt item takes
        // the NavigationHeadline text appearance.
        SpannableString s = new SpannableString(kontakt.getTitle());
        s.setSpan(new TextAppearanceSpan(this, R.style.NavigationHeadline), 0, s.length(), 0);
        kontakt.setTitle(s);

        eventImage = (ImageView) findViewById(R.id.textViewSpecialEventImage);
        textViewName = (TextView) findViewById(R.id.textViewSpecialEventName);
        textViewCountry = (TextView) findViewById(R.id.textViewSpecialEventCountry);
        textViewDescription = (TextView) findViewById(R.id.textViewSpecialEventDescription);
        textViewStreetName = (TextView) findViewById(R.id.textViewSpecialEventStreet);
        textViewPostalCode = (TextView) findViewById(R.id.textViewSpecialEventPostalCode);
        textViewLocation = (TextView) findViewById(R.id.textViewSpecialEventLocation);
        textViewPrice = (TextView) findViewById(R.id.textViewSpecialEventPrice);
        textViewAge = (TextView) findViewById(R.id.textViewSpecialEventAge);
        textViewDate = (TextView) findViewById(R.id.textViewSpecialEventDate);
        textViewBegin = (TextView) findViewById(R.id.textViewSpecialEventBegin);
        textViewEnd = (TextView) findViewById(R.id.textViewSpecialEventEnd);
        textViewTime = (TextView) findViewById(R.id.textViewSpecialEventTime);

        // These keys match the ones CardAdapter writes; each value arrives as a String, and a key
        // missing from the intent gives null.
        String id = getIntent().getStringExtra("KEY_SPECIAL_EVENT_ID");
        String name = getIntent().getStringExtra("KEY_SPECIAL_EVENT_NAME");
        String begin = getIntent().getStringExtra("KEY_SPECIAL_EVENT_BEGIN");
        String end = getIntent().getStringExtra("KEY_SPECIAL_EVENT_END");
        String date = getIntent().getStringExtra("KEY_SPECIAL_EVENT_DATE");
        String price = getIntent().getStringExtra("KEY_SPECIAL_EVENT_PRICE");
        String description_de = getIntent().getStringExtra("KEY_SPECIAL_EVENT_DESCRIPTION");
        String age = getIntent().getStringExtra("KEY_SPECIAL_EVENT_AGE");
        String country = getIntent().getStringExtra("KEY_SPECIAL_EVENT_COUNTRY");
        String streetname = getIntent().getStringExtra("KEY_SPECIAL_EVENT_STREETNAME");
        String streetnumber = getIntent().getStringExtra("KEY_SPECIAL_EVENT_STREETNUMBER");
        String location = getIntent().getStringExtra("KEY_SPECIAL_EVENT_LOCATION");
        String district = getIntent().getStringExtra("KEY_SPECIAL_EVENT_DISTRICT");
        String postalCode = getIntent().getStringExtra("KEY_SPECIAL_EVENT_POSTALCODE");
        String fb_link = getIntent().getStringExtra("KEY_SPECIAL_EVENT_FB_LINK");
        String twitter_link = getIntent().getStringExtra("KEY_SPECIAL_EVENT_TWITTER_LINK");
        String google_link = getIntent().getStringExtra("KEY_SPECIAL_EVENT_GOOGLE_LINK");
        String date_begin = getIntent().getStringExtra("KEY_SPECIAL_EVENT_DATE_BEGIN");
        String multiday = getIntent().getStringExtra("KEY_SPECIAL_EVENT_MULTI_DAY");

        // The image file is named from the event id, so id 42 loads 42_special_landscape.jpg; the
        // placeholder shows while loading and stays if the download fails.
        String image = id + "_special_landscape";
        Picasso.with(this).load("http://events.example/img/special/" + image + ".jpg").placeholder(R.drawable.organizer_placeholder).error(R.drawable.organizer_placeholder).into(eventImage);

        // Turns "HH:mm:ss" into "HH:mm" before display. For example, "20:30:00" becomes "20:30",
        // and "00:00:00" becomes " - ".
        begin = eventStartTime(begin);
        end = eventEndTime(end);

        // A flag of "0" means one day: the time line is hidden, and begin and end sit side by
        // side, for example "20:30 - " followed by "23:00".
        if(multiday.equals("0")){
            // The comparison is on text, so the date extra must use the same dd.MM.yyyy pattern,
            // leading zeros included, to be shown as Heute.
            String currentDate = new SimpleDateFormat("dd.MM.yyyy").format(new Date());
            if (date.equals(currentDate)) {
                date = "Heute";
            }

            textViewTime.setVisibility(View.GONE);

            textViewDate.setText(date);
            textViewBegin.setText(begin + " - ");
            textViewEnd.setText(end);

        }else if(multiday.equals("1")){
            textViewBegin.setText("Vom "+date_begin+" - ");
            textViewEnd.setText(date);
            textViewTime.setVisibility(View.VISIBLE);
            // begin and end are already HH:mm or " - " from above; parsing them again as HH:mm:ss
            // fails and the catch returns them unchanged, so the layout's time label is followed
            // by, for example, "20:30 - 23:00".
            textViewTime.setText(textViewTime.getText() + eventStartTime(begin)+" - "+eventEndTime(end));
        }

        textViewName.setText(name);
        // Each label keeps the text the layout gave it and has the value appended, so price "10"
        // ends in "10 €" and age "18" ends in "18 Jahre".
        textViewCountry.setText(textViewCountry.getText() + country);
        // Street name and number are joined with " - ", so street S and number 5 give "S - 5".
        textViewStreetName.setText(textViewStreetName.getText() + streetname + " - " + streetnumber);
        textViewPostalCode.setText(textViewPostalCode.getText() + postalCode);
        textViewLocation.setText(textViewLocation.getText() + location);
        textViewPrice.setText(textViewPrice.getText() + price + " \u20ac");
        textViewAge.setText(textViewAge.getText() + age + " Jahre");

        // The two-argument fromHtml with FROM_HTML_MODE_LEGACY exists only from Android N; older
        // versions have only the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textViewDescription.setText(Html.fromHtml(description_de, Html.FROM_HTML_MODE_LEGACY));
        } else {
            Html.fromHtml(description_de);
        }
        // This runs on every version after the branch above, so the description finally shown is
        // always the one-argument rendering.
        textViewDescription.setText(Html.fromHtml(description_de));

        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(getApplicationContext(), getResources().getString(R.string.ad_banner_320x50));
        AdView firstAdView = (AdView) findViewById(R.id.adView);
        AdView secondAdView = (AdView) findViewById(R.id.adViewSecond);
        AdRequest adRequest = new AdRequest.Builder().build();
        firstAdView.loadAd(adRequest);
        secondAdView.loadAd(adRequest);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the main menu into the toolbar; returning true makes it visible.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        return super.onOptionsItemSelected(item);
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Each drawer entry starts its screen on top of this one and leaves this activity on the
        // back stack; after any choice, including an unknown id, the drawer closes and true is
        // returned so the entry shows as selected.
        int id = item.getItemId();

        if (id == R.id.nav_home) {
            startActivity(new Intent(this, Main.class));

        } else if (id == R.id.nav_events) {
            startActivity(new Intent(this, EventList.class));
        }else if (id == R.id.nav_specialEvents) {
            startActivity(new Intent(this, SpecialEventList.class));
        } else if (id == R.id.nav_organizer) {
            startActivity(new Intent(this, OrganizerList.class));
        } else if (id == R.id.nav_nightliner) {
            startActivity(new Intent(this, Nightliner.class));
        }else if (id == R.id.nav_taxis) {
            startActivity(new Intent(this, Taxis.class));
        }else if (id == R.id.nav_dj) {
            startActivity(new Intent(this, DjList.class));
        }else if (id == R.id.nav_facebook) {
            // Opens, with ACTION_VIEW, whatever URL Facebook.getFacebookPageURL returns for this
            // context.
            Intent facebookIntent = new Intent(Intent.ACTION_VIEW);
            String facebookUrl = Facebook.getFacebookPageURL(this);
            facebookIntent.setData(Uri.parse(facebookUrl));
            startActivity(facebookIntent);
        }else if (id == R.id.nav_instagram) {
            Uri uri = Uri.parse("http://instagram.com/_u/sample_account");
            Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);
            // Restricting the intent to the Instagram package opens the profile in that app; if
            // the app is missing, ActivityNotFoundException leads to the same profile as a web
            // page.
            likeIng.setPackage("com.instagram.android");
            try {
                startActivity(likeIng);
            } catch (ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://instagram.com/sample_account")));
            }
        }else if (id == R.id.nav_email) {
            Intent i = new Intent(Intent.ACTION_SEND);
            // The message/rfc822 type asks for apps that handle email; if none is found, the
            // exception is caught and a short toast says so.
            i.setType("message/rfc822");
            i.putExtra(Intent.EXTRA_EMAIL  , new String[]{"info@events.example"});
            i.putExtra(Intent.EXTRA_SUBJECT, "subject of email");
            i.putExtra(Intent.EXTRA_TEXT   , "body of email");
            try {
                startActivity(Intent.createChooser(i, "Sende e-mail..."));
            } catch (ActivityNotFoundException ex) {
                Toast.makeText(this, "Keine E-Mail App gefunden", Toast.LENGTH_SHORT).show();
            }
        }else if (id == R.id.nav_impressum) {
            startActivity(new Intent(this, Impressum.class));
        }

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * "00:00:00" means no start time and returns " - ". Any other value is reparsed from HH:mm:ss
     * to HH:mm, so "00:30:00" becomes "00:30". Input that cannot be parsed is returned unchanged.
     */
    public String eventStartTime(String begin) {

        // Only the exact string "00:00:00" counts as no time; values such as "00:00" go on to the
        // parse instead.
        if (begin.equals("00:00:00")) {
            begin = " - ";
        } else if (!begin.equals("00:00:00")) {
            SimpleDateFormat oldTimeFormat = new SimpleDateFormat("HH:mm:ss");
            SimpleDateFormat newTimeFormat = new SimpleDateFormat("HH:mm");

            try {
                // A parse failure leaves begin as it was given, so "20:30" without seconds comes
                // back as "20:30"; a value that does parse loses its seconds, so "20:30:45" gives
                // "20:30".
                Date time = oldTimeFormat.parse(begin);
                begin = newTimeFormat.format(time);
            } catch (ParseException e) {
            }
        }
        return begin;
    }

    /**
     * Mirrors eventStartTime for the end time: "00:00:00" gives " - ", "23:15:00" gives "23:15",
     * and text that does not parse as HH:mm:ss, such as " - ", is returned unchanged.
     */
    public String eventEndTime(String end) {

        if (end.equals("00:00:00")) {
            end = " - ";
        } else if (!end.equals("00:00:00")) {
            SimpleDateFormat oldTimeFormat = new SimpleDateFormat("HH:mm:ss");
            SimpleDateFormat newTimeFormat = new SimpleDateFormat("HH:mm");

            try {
                Date time = oldTimeFormat.parse(end);
                end = newTimeFormat.format(time);
            } catch (ParseException e) {
            }
        }
        return end;
    }
}
