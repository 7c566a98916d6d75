/*
 * Shows one event's details on a screen with a navigation drawer and two banner ads. onCreate
 * reads the event's fields from the String extras put by CardAdapter and normalises them: the
 * district is capitalised, times are cut to HH:mm, today's date is shown as "Heute", and a price
 * or age of "0" or "null" is shown as "-". It then writes them into the views, appending to any
 * label text the layout already holds. The poster is requested from a URL built from the event id.
 * Drawer selections open other screens, an external app or an email chooser, then close the
 * drawer.
 */
package com.jalrivik.app.jalrivik.eventlist;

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
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.jalrivik.app.jalrivik.R;
import com.jalrivik.app.jalrivik.common.DownloadImageTask;
import com.jalrivik.app.jalrivik.common.Facebook;
import com.jalrivik.app.jalrivik.djList.DjList;
import com.jalrivik.app.jalrivik.impressum.Impressum;
import com.jalrivik.app.jalrivik.index.Main;
import com.jalrivik.app.jalrivik.nightliner.Nightliner;
import com.jalrivik.app.jalrivik.organizerList.OrganizerList;
import com.jalrivik.app.jalrivik.specialEventList.SpecialEventList;
import com.jalrivik.app.jalrivik.taxi.Taxis;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class EventDetails extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    TextView textViewDate,textViewName,textViewOrganizer,textViewDescription,textViewBegin,textViewEnd,textViewLocation,textViewDistrict,textViewAge,textViewPrice;
    ImageView eventImage;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.event_details_activity);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayShowTitleEnabled(false);

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The toggle links the toolbar's navigation icon to the drawer; syncState after adding the
        // listener makes the icon match the drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        Menu menu = navigationView.getMenu();
        MenuItem kontakt = menu.findItem(R.id.kontakt);
        // Wraps the contact item's title in a span covering all its characters, so the title is
        // drawn with the NavigationHeadline style.
        SpannableString s = new SpannableString(kontakt.getTitle());
        s.setSpan(new TextAppearanceSpan(this, R.style.NavigationHeadline), 0, s.length(), 0);
        kontakt.setTitle(s);

        //Views
        eventImage = (ImageView)findViewById(R.id.textViewEventImage);
        textViewName = (TextView)findViewById(R.id.textViewEventName);
        textViewOrganizer = (TextView)findViewById(R.id.textViewEventOrganizer);
        textViewDate = (TextView)findViewById(R.id.textViewEventDate);
        textViewBegin = (TextView)findViewById(R.id.textViewEventBegin);
        textViewEnd = (TextView)findViewById(R.id.textViewEventEnd);
        textViewLocation = (TextView)findViewById(R.id.textViewEventLocation);
        textViewDistrict = (TextView)findViewById(R.id.textViewEventDistrict);
        textViewAge = (TextView)findViewById(R.id.textViewEventAge);
        textViewDescription = (TextView)findViewById(R.id.textViewEventDescription);
        textViewPrice = (TextView)findViewById(R.id.textViewEventPrice);

        //Intent extras
        String id = getIntent().getStringExtra("KEY_EVENT_ID");
        String name = getIntent().getStringExtra("KEY_EVENT_NAME");
        String date = getIntent().getStringExtra("KEY_EVENT_DATE");
        String begin = getIntent().getStringExtra("KEY_EVENT_BEGIN");
        String location = getIntent().getStringExtra("KEY_EVENT_LOCATION");
        String end = getIntent().getStringExtra("KEY_EVENT_END");
        // Capitalises only the first character and lower-cases the rest, e.g. "NORD" gives "Nord";
        // an empty string throws StringIndexOutOfBoundsException.
        String district = getIntent().getStringExtra("KEY_EVENT_DISTRICT").substring(0,1).toUpperCase() + getIntent().getStringExtra("KEY_EVENT_DISTRICT").substring(1).toLowerCase();
        String organizer = getIntent().getStringExtra("KEY_EVENT_ORGANIZER");
        String description_de = getIntent().getStringExtra("KEY_EVENT_DESCRIPTION");
        String price = getIntent().getStringExtra("KEY_EVENT_PRICE");
        String age = getIntent().getStringExtra("KEY_EVENT_AGE");

        //Image
        String image = id+"_poster";
        new DownloadImageTask(eventImage)
                .execute("http://clubguide.example/img/posters/"+ image +".jpg");


        //Zeit begin
        begin =  eventStartTime(begin);
        //Zeit end
        end = eventEndTime(end);
        //Datum
        SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy");
        // Today's date in the default time zone; the comparison below is an exact text match, so
        // the date extra only becomes "Heute" if it uses this same dd.MM.yyyy form with leading
        // zeros.
        String currentDate = sdf.format(new Date());
        if(date.equals(currentDate)){
            date = "Heute";
        }

        // Both "0" and the literal text "null" show as "-"; any other value gets a euro sign, e.g.
        // "12" gives "12 €". The result is added after the label text from the layout.
        if(price.equals("0")){
            textViewPrice.setText(textViewPrice.getText() + "-");
        }else if(price.equals("null")){
            textViewPrice.setText(textViewPrice.getText() + "-");
        }else{
            textViewPrice.setText(textViewPrice.getText() + price + " €");
        }

        // Same rule as the price, with "Jahre" as the unit, e.g. "18" gives "18 Jahre".
        if(age.equals("0")){
            textViewAge.setText(textViewAge.getText() + "-");
        }else if(age.equals("null")){
            textViewAge.setText(textViewAge.getText() + "-");
        }else{
            textViewAge.setText(textViewAge.getText() + age + " Jahre");
        }

        // On API 24 and later the description is parsed with FROM_HTML_MODE_LEGACY, but the
        // description is set again from Html.fromHtml below on every version, which replaces this
        // text.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            textViewDescription.setText(Html.fromHtml(description_de, Html.FROM_HTML_MODE_LEGACY));
        } else {
            Html.fromHtml(description_de);
        }

        // The literal text "null" stands for an unknown location.
        if(location.equals("null")){
            location = " - ";
        }

        textViewDescription.setText(Html.fromHtml(description_de));
        textViewName.setText(name);
        textViewDate.setText(date);
        // Begin carries the trailing separator, so the screen reads e.g. "22:30 - 03:00"; an unset
        // begin therefore shows " -  - ".
        textViewBegin.setText(begin+" - ");
        textViewLocation.setText(textViewLocation.getText() + location);
        textViewEnd.setText(end);
        textViewDistrict.setText(textViewDistrict.getText() + district);
        textViewOrganizer.setText(organizer);

        // The ad SDK is initialised with the ad_banner_320x50 string resource before either banner
        // loads.
        MobileAds.initialize(getApplicationContext(),
                getResources().getString(R.string.ad_banner_320x50));

        // Both banners are loaded with the same AdRequest built below.
        AdView firstAdView = (AdView) findViewById(R.id.adView);
        AdView secondAdView = (AdView) findViewById(R.id.adViewSecond);
        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        // Start loading the ad in the background.
        firstAdView.loadAd(adRequest);
        secondAdView.loadAd(adRequest);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        // Returning true makes the inflated main menu show.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // No items are handled here; every selection goes to the default handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();
        // Screens inside the app are started with explicit intents on top of this one; no branch
        // calls finish.
        if (id == R.id.nav_home) {
            Intent intentMain = new Intent(EventDetails.this, Main.class);
            startActivity(intentMain);
        } else if (id == R.id.nav_events) {
            Intent intentEvents = new Intent(EventDetails.this, EventList.class);
            startActivity(intentEvents);
        } else if (id == R.id.nav_specialEvents) {
            Intent intentSpecialEvents = new Intent(EventDetails.this, SpecialEventList.class);
            startActivity(intentSpecialEvents);
        } else if (id == R.id.nav_organizer) {
            Intent intentOrganizerList = new Intent(EventDetails.this, OrganizerList.class);
            startActivity(intentOrganizerList);
        } else if (id == R.id.nav_nightliner) {
            Intent intentNightliner = new Intent(EventDetails.this, Nightliner.class);
            startActivity(intentNightliner);
        } else if (id == R.id.nav_taxis) {
            Intent intentTaxis = new Intent(EventDetails.this, Taxis.class);
            startActivity(intentTaxis);
        } else if (id == R.id.nav_dj) {
            Intent intentDj = new Intent(EventDetails.this, DjList.class);
            startActivity(intentDj);
        } else if (id == R.id.nav_facebook) {
            Intent facebookIntent = new Intent(Intent.ACTION_VIEW);
            // Facebook.getFacebookPageURL supplies the address to open; the ACTION_VIEW intent
            // names no package, so the system resolves which app handles it.
            String facebookUrl = Facebook.getFacebookPageURL(this);
            facebookIntent.setData(Uri.parse(facebookUrl));
            startActivity(facebookIntent);

        } else if (id == R.id.nav_instagram) {
            Uri uri = Uri.parse("http://instagram.com/_u/clubguideapp");
            Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);
            // Pinning the Instagram package opens the app directly; if it is not installed,
            // startActivity throws ActivityNotFoundException and the catch opens the profile
            // address without a package instead.
            likeIng.setPackage("com.instagram.android");
            try {
                startActivity(likeIng);
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://instagram.com/clubguideapp")));
            }
        } else if (id == R.id.nav_email) {
            Intent i = new Intent(Intent.ACTION_SEND);
            // The message/rfc822 type targets email apps, and the chooser lists the apps that can
            // handle it; if starting the chooser throws ActivityNotFoundException, a toast is
            // shown instead.
            i.setType("message/rfc822");
            i.putExtra(Intent.EXTRA_EMAIL  , new String[]{"info@clubguide.example"});
            i.putExtra(Intent.EXTRA_SUBJECT, "subject of email");
            i.putExtra(Intent.EXTRA_TEXT   , "body of email");
            try {
                startActivity(Intent.createChooser(i, "Sende e-mail..."));
            } catch (android.content.ActivityNotFoundException ex) {
                Toast.makeText(EventDetails.this, "Keine E-Mail App gefunden", Toast.LENGTH_SHORT).show();
            }

        } else if (id == R.id.nav_impressum) {
            Intent intentImpressum = new Intent(EventDetails.this, Impressum.class);
            startActivity(intentImpressum);
        }

        // Reached after every branch, including ids with no branch, so the drawer always closes
        // and the selection is reported as handled.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * "00:00:00" means no start time and becomes " - ". Otherwise HH:mm:ss is cut to hours and
     * minutes, e.g. "22:30:00" gives "22:30" and "00:30:00" gives "00:30". Unparseable text is
     * returned unchanged, and null throws.
     */
    public static String eventStartTime(String begin){
        if(begin.equals("00:00:00")){
            begin = " - ";
        }else if(!begin.equals("00:00:00")){
            SimpleDateFormat oldTimeFormat = new SimpleDateFormat("HH:mm:ss");
            SimpleDateFormat newTimeFormat = new SimpleDateFormat("HH:mm");
            try {
                // Parsing with HH:mm:ss and formatting with HH:mm drops the seconds;
                // SimpleDateFormat is lenient by default, so out-of-range fields roll over, e.g.
                // "24:30:00" gives "00:30".
                Date time = oldTimeFormat.parse(begin);
                begin = newTimeFormat.format(time);
            } catch (ParseException e) {
            }
        }
        return begin;
    }

    /**
     * Same conversion as eventStartTime, e.g. "03:15:00" gives "03:15" and "00:00:00" gives " - ";
     * it is an instance method but reads no instance state.
     */
    public String eventEndTime(String end){
        if(end.equals("00:00:00")){
            end = " - ";
        }else if(!end.equals("00:00:00")){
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
