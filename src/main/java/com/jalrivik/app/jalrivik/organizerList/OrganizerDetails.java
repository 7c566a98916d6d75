/*
 * Detail screen for one organizer, built entirely from the String extras put into the launching
 * intent by the list's card adapter. onCreate sets up the toolbar, navigation drawer and ad
 * banner, then formats the opening times from "HH:mm:ss" to "HH:mm" or a dash, loads the logo from
 * a URL built from the organizer id, and fills the text views. The navigation drawer starts other
 * screens, or opens Facebook, Instagram or an email app, through onNavigationItemSelected, which
 * closes the drawer after every selection.
 */
package com.jalrivik.app.jalrivik.organizerList;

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
import com.squareup.picasso.Picasso;
import com.jalrivik.app.jalrivik.R;
import com.jalrivik.app.jalrivik.common.Facebook;
import com.jalrivik.app.jalrivik.djList.DjList;
import com.jalrivik.app.jalrivik.eventlist.EventList;
import com.jalrivik.app.jalrivik.impressum.Impressum;
import com.jalrivik.app.jalrivik.index.Main;
import com.jalrivik.app.jalrivik.nightliner.Nightliner;
import com.jalrivik.app.jalrivik.specialEventList.SpecialEventList;
import com.jalrivik.app.jalrivik.taxi.Taxis;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class OrganizerDetails extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {




    /**
     * Views looked up once in onCreate and filled from the intent extras.
     */
    ImageView organizerImage;

    TextView textViewOrganizerName;
    TextView textViewOrganizerLocation;
    TextView textViewOrganizerDistrict;
    TextView textViewOrganizerOpenFrom;
    TextView textViewOrganizerOpenUntil;
    TextView textViewOrganizerDescription;
    TextView textViewOrganizerAge;
    TextView textViewOrganizerCountry;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.organizer_details_activity);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // The toolbar's default title is hidden.
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // Clears the check mark on the first drawer item.
        navigationView.getMenu().getItem(0).setChecked(false);

        Menu menu = navigationView.getMenu();
        MenuItem kontakt = menu.findItem(R.id.kontakt);
        SpannableString s = new SpannableString(kontakt.getTitle());
        // Styles the whole "kontakt" entry title, from index 0 to its length, with the headline
        // appearance so it reads as a section header.
        s.setSpan(new TextAppearanceSpan(this, R.style.NavigationHeadline), 0, s.length(), 0);
        kontakt.setTitle(s);







        organizerImage = (ImageView) findViewById(R.id.imageViewOrganizerDetails);
        textViewOrganizerName = (TextView) findViewById(R.id.textViewOrganizerDetailsName);
        textViewOrganizerLocation = (TextView) findViewById(R.id.textViewOrganizerDetailsLocation);
        textViewOrganizerDistrict = (TextView) findViewById(R.id.textViewOrganizerDetailsDistrict);
        textViewOrganizerOpenFrom = (TextView) findViewById(R.id.textViewOrganizerDetailsOpen);
        textViewOrganizerOpenUntil = (TextView) findViewById(R.id.textViewOrganizerDetailsClose);
        textViewOrganizerDescription = (TextView) findViewById(R.id.textViewOrganizerDetailsDescription);
        textViewOrganizerAge = (TextView) findViewById(R.id.textViewOrganizerDetailsAge);
        textViewOrganizerCountry = (TextView) findViewById(R.id.textViewOrganizerDetailsCountry);

        // get data from intent
        Intent i = getIntent();
        // getStringExtra returns null when a key is missing or was stored as a non-String value.
        String id = i.getStringExtra("KEY_ORGANIZER_ID");
        String name = i.getStringExtra("KEY_ORGANIZER_NAME");
        String open_from = i.getStringExtra("KEY_ORGANIZER_OPEN_FROM");
        String open_until = i.getStringExtra("KEY_ORGANIZER_OPEN_UNTIL");
        String location = i.getStringExtra("KEY_ORGANIZER_LOCATION");
        String district = i.getStringExtra("KEY_ORGANIZER_DISTRICT");
        String country = i.getStringExtra("KEY_ORGANIZER_COUNTRY");
        String description_de = i.getStringExtra("KEY_ORGANIZER_DESCRIPTION_DE");
        String age = i.getStringExtra("KEY_ORGANIZER_AGE_RESTRICTION");

        // Logo file name is the organizer id plus a fixed suffix, e.g. id "12" gives
        // "12_promopic", and ".jpg" is appended below.
        String image = id + "_promopic";


        // drop the seconds from the opening time, "00:00:00" means unknown

        if (open_from.equals("00:00:00")) {

            open_from = " - ";

        }

        else if (!open_from.equals("00:00:00")) {

            // Both formats use the default time zone, so parsing and formatting round-trip the
            // clock time, e.g. "21:30:00" becomes "21:30".
            SimpleDateFormat oldTimeFormat = new SimpleDateFormat("HH:mm:ss");
            SimpleDateFormat newTimeFormat = new SimpleDateFormat("HH:mm");

            // If parsing fails, open_from stays as received.
            try {
                Date time = oldTimeFormat.parse(open_from);

                open_from = newTimeFormat.format(time);

            } catch (ParseException e) {
            }
        }

        // Same handling as open_from: "00:00:00" becomes a dash, anything else is cut to hours and
        // minutes.
        if (open_until.equals("00:00:00")) {

            open_until = " - ";

        }

        else if (!open_until.equals("00:00:00")) {

            SimpleDateFormat oldTimeFormat = new SimpleDateFormat("HH:mm:ss");
            SimpleDateFormat newTimeFormat = new SimpleDateFormat("HH:mm");

            try {
                Date time = oldTimeFormat.parse(open_until);

                open_until = newTimeFormat.format(time);

            } catch (ParseException e) {
            }
        }

        // The same placeholder drawable is shown while loading and on a failed load, so a missing
        // logo looks like a loading one.
        Picasso.with(this).load("http://partyguide.example/img/organizer-logo/"+image+".jpg")
                .placeholder(R.drawable.organizer_placeholder).error(R.drawable.organizer_placeholder).into(organizerImage);
        textViewOrganizerName.setText(name);
        // The country is appended to the label text the layout already gives this view.
        textViewOrganizerCountry.setText(textViewOrganizerCountry.getText() + country);
        // A separator is appended here, so an unknown opening time displays as " -  - " followed
        // by the closing time.
        textViewOrganizerOpenFrom.setText(open_from + " - ");
        textViewOrganizerOpenUntil.setText(open_until);
        textViewOrganizerLocation.setText(location);
        textViewOrganizerDistrict.setText(district + " - ");
        textViewOrganizerDescription.setText(description_de);
        // Shows the layout's label, the age value and " Jahre", e.g. label + "18 Jahre".
        textViewOrganizerAge.setText(textViewOrganizerAge.getText() + age + " Jahre");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textViewOrganizerDescription.setText(Html.fromHtml(description_de, Html.FROM_HTML_MODE_LEGACY));
        } else {
            Html.fromHtml(description_de);
        }

        // This is the description text the screen ends with: the HTML-parsed form replaces the
        // plain text set earlier.
        textViewOrganizerDescription.setText(Html.fromHtml(description_de));

        // Mobile Ads is initialized with the id from this string resource before the banner below
        // requests its ad.
        MobileAds.initialize(getApplicationContext(), getResources().getString(R.string.ad_banner_320x50));

        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // No items are handled here; all are left to the superclass.
        return super.onOptionsItemSelected(item);
    }


    //on navigation click, start selected activity
    @Override


    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        // Each branch matches a drawer menu id; an id matching no branch only closes the drawer.
        if (id == R.id.nav_home) {
            Intent gotoMain = new Intent(this, Main.class);
            startActivity(gotoMain);
        } else if (id == R.id.nav_events) {
            Intent gotoEvents = new Intent(this, EventList.class);
            startActivity(gotoEvents);
        } else if (id == R.id.nav_specialEvents) {
            Intent gotoSpecialEvents = new Intent(this, SpecialEventList.class);
            startActivity(gotoSpecialEvents);
        } else if (id == R.id.nav_organizer) {
            Intent gotoOrganizer = new Intent(this, OrganizerList.class);
            startActivity(gotoOrganizer);
        } else if (id == R.id.nav_nightliner) {
            Intent gotoNightliner = new Intent(this, Nightliner.class);
            startActivity(gotoNightliner);
        } else if (id == R.id.nav_taxis) {
            Intent gotoTaxis = new Intent(this, Taxis.class);
            startActivity(gotoTaxis);
        } else if (id == R.id.nav_dj) {
            Intent gotDJ = new Intent(this, DjList.class);
            startActivity(gotDJ);
        } else if (id == R.id.nav_facebook) {

            //auf Facebook liken
            Intent facebookIntent = new Intent(Intent.ACTION_VIEW);
            // The URL to open comes from the Facebook helper, and the system picks the app that
            // handles it.
            String facebookUrl = Facebook.getFacebookPageURL(this);
            facebookIntent.setData(Uri.parse(facebookUrl));
            startActivity(facebookIntent);

        } else if (id == R.id.nav_instagram) {

            Uri uri = Uri.parse("http://instagram.com/_u/partyguide");
            Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);

            // Aims the intent at the Instagram app first; if that app is not installed,
            // startActivity throws ActivityNotFoundException.
            likeIng.setPackage("com.instagram.android");

            try {
                startActivity(likeIng);
            } catch (ActivityNotFoundException e) {
                // Fallback opens the profile's web address with any app that handles it.
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://instagram.com/partyguide")));
            }

        } else if (id == R.id.nav_email) {

            Intent i = new Intent(Intent.ACTION_SEND);
            // The "message/rfc822" type limits the chooser to apps that handle email messages.
            i.setType("message/rfc822");
            i.putExtra(Intent.EXTRA_EMAIL, new String[]{"info@partyguide.example"});
            i.putExtra(Intent.EXTRA_SUBJECT, "subject of email");
            i.putExtra(Intent.EXTRA_TEXT, "body of email");
            try {
                // The chooser lets the user pick among email apps; with none at all the catch
                // below shows a short toast instead.
                startActivity(Intent.createChooser(i, "Sende e-mail..."));
            } catch (android.content.ActivityNotFoundException ex) {
                Toast.makeText(this, "Keine E-Mail App gefunden", Toast.LENGTH_SHORT).show();
            }

        } else if (id == R.id.nav_impressum) {
            Intent gotoImpressum = new Intent(this, Impressum.class);
            startActivity(gotoImpressum);
        }

        // Runs for every selection, including unmatched ids, and returning true tells the
        // NavigationView the item was handled.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }
}
