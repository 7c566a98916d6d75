/*
 * Home screen activity that fetches news, special events and regular events from three web
 * endpoints and fills two image sliders and a horizontal row of event tiles with them. onCreate
 * wires the navigation drawer, then queues all three requests on one shared Volley queue, each
 * behind a modal progress dialog that only its response or error callback closes. Each parsed item
 * becomes a slide or tile whose click listener starts a detail activity, passing the item's fields
 * as intent extras. onStart and onStop start and stop the slider timers and the app-indexing
 * client, and onDestroy stops the request queue. Server dates arrive as year-month-day and are
 * rewritten to day.month.year by dateFormat before display.
 */
package com.jalrivik.app.jalrivik.index;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.TextSliderView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.appindexing.Thing;
import com.google.android.gms.common.api.GoogleApiClient;
import com.squareup.picasso.Picasso;
import com.jalrivik.app.jalrivik.R;
import com.jalrivik.app.jalrivik.common.Facebook;
import com.jalrivik.app.jalrivik.djList.DjList;
import com.jalrivik.app.jalrivik.eventlist.EventDetails;
import com.jalrivik.app.jalrivik.eventlist.EventItem;
import com.jalrivik.app.jalrivik.eventlist.EventList;
import com.jalrivik.app.jalrivik.impressum.Impressum;
import com.jalrivik.app.jalrivik.news.News;
import com.jalrivik.app.jalrivik.news.NewsItem;
import com.jalrivik.app.jalrivik.nightliner.Nightliner;
import com.jalrivik.app.jalrivik.organizerList.OrganizerList;
import com.jalrivik.app.jalrivik.specialEventList.SpecialEventDetails;
import com.jalrivik.app.jalrivik.specialEventList.SpecialEventItem;
import com.jalrivik.app.jalrivik.specialEventList.SpecialEventList;
import com.jalrivik.app.jalrivik.taxi.Taxis;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implementing the drawer listener interface lets the NavigationView route every menu tap to
 * onNavigationItemSelected.
 */
public class Main extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener{


    /**
     * loadingNews is a field because the news callbacks created in getNewsData dismiss it; the two
     * event requests keep their dialogs in local final variables instead.
     */
    private ProgressDialog loadingNews, loadingEvents, loadingSpecialEvents;
    /**
     * Built in onCreate but not connected there; onStart connects it and onStop disconnects it, so
     * the indexing calls only run while the screen is visible.
     */
    private GoogleApiClient client;
    /**
     * Both sliders are assigned in onCreate, which runs before onStart and onStop, so the
     * lifecycle methods can call them without null checks; slides are added later from the network
     * callbacks.
     */
    private SliderLayout sliderShowNews, sliderShowSpecialEvents;
    // The three requests share this queue; onDestroy stops its threads.
    private RequestQueue requestQueue;
    /**
     * Target container; showEvents appends one vertical column per event, in response order.
     */
    LinearLayout layoutHorizontal;

    /**
     * Holds the last "result" array parsed by showNews.
     */
    JSONArray news = null;
    JSONArray specialEvents = null;


    /**
     * Created in onCreate before the news request is queued, because showNews appends to it.
     * Nothing shown here clears it, so a second news response would add to the existing entries.
     */
    List<NewsItem> newsItemList;
    /**
     * Filled item by item by showEvents and showSpecialEvents; only items that parsed completely
     * are added.
     */
    List<EventItem> eventItemList = new ArrayList<>();
    List<SpecialEventItem> specialEventItemList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme has to be set before super.onCreate and setContentView so that the inflated
        // layout uses the no-action-bar theme, leaving room for the Toolbar installed below.
        setTheme(R.style.AppTheme_NoActionBar);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);
        // The layout's Toolbar becomes the support action bar, so getSupportActionBar is non-null
        // on the next line, where its title text is hidden.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The toggle ties the drawer's open and closed state to the toolbar's navigation icon;
        // syncState draws the icon to match the drawer's current state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();


        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        // Marks the first drawer entry as selected, because this activity is the screen that entry
        // leads to.
        navigationView.getMenu().getItem(0).setChecked(true);

        //customize Navigation Footer
        MenuItem kontakt = navigationView.getMenu().findItem(R.id.kontakt);
        // The span covers the whole title, from 0 to its length, so the entire contact label is
        // drawn in the headline style.
        SpannableString s = new SpannableString(kontakt.getTitle());
        s.setSpan(new TextAppearanceSpan(this, R.style.NavigationHeadline), 0, s.length(), 0);
        kontakt.setTitle(s);

        navigationView.setNavigationItemSelectedListener(this);

        newsItemList = new ArrayList<>();
        // The queue has to exist before any get*Data call, since each one adds its request to it.
        requestQueue = Volley.newRequestQueue(this);

        // The page indicator is attached before any data arrives; slides added later by the
        // callbacks show up in it.
        sliderShowNews = (SliderLayout) findViewById(R.id.sliderNews);
        sliderShowNews.setCustomIndicator((PagerIndicator) findViewById(R.id.custom_indicator));
        // Each fetch only queues a request and returns at once; the responses are handled later on
        // the main thread, so the three screen sections can fill in any order.
        getNewsData();

        sliderShowSpecialEvents = (SliderLayout) findViewById(R.id.sliderSpecialEvents);
        sliderShowSpecialEvents.setCustomIndicator((PagerIndicator) findViewById(R.id.custom_indicator_special_events));
        getSpecialEventsData();

        // Looked up before getEventsData so that showEvents has a container when the response is
        // delivered.
        layoutHorizontal = (LinearLayout)findViewById(R.id.linearHorizontal);
        getEventsData();


        // The client is only built here; the connection happens in onStart, which runs after
        // onCreate.
        client = new GoogleApiClient.Builder(this).addApi(AppIndex.API).build();
        //Initialize Ads
        MobileAds.initialize(getApplicationContext(), getResources().getString(R.string.ad_banner_320x50));
        // The same AdRequest is used to load both banner views.
        AdView firstAdView = (AdView)findViewById(R.id.adView);
        AdView secondAdView = (AdView)findViewById(R.id.adViewSecond);
        AdRequest adRequest = new AdRequest.Builder().build();
        firstAdView.loadAd(adRequest);
        secondAdView.loadAd(adRequest);

    }

    @Override
    protected void onStop() {
        // The slides stop rotating while the screen is hidden; onStart restarts them.
        sliderShowSpecialEvents.stopAutoCycle();
        sliderShowNews.stopAutoCycle();
        super.onStop();
        // The index action is ended before disconnecting, because ending it goes through the
        // still-connected client.
        AppIndex.AppIndexApi.end(client, getIndexApiAction());
        client.disconnect();
    }

    @Override
    protected void onDestroy() {
        // Stops the shared queue's dispatchers so it processes no further requests once the
        // activity is destroyed.
        requestQueue.stop();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // While the drawer is open, Back only closes it; a second Back goes to the default
        // handling and leaves the activity.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // No menu items are handled here; every selection goes straight to the superclass.
        return super.onOptionsItemSelected(item);
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        // Home is this screen, so no activity is started; the drawer is still closed at the end of
        // the method.
        if (id == R.id.nav_home) {

        } else if (id == R.id.nav_events) {
            // Each in-app section opens as a new activity on top of this one, so Back returns
            // here.
            Intent intent = new Intent(this, EventList.class);
            startActivity(intent);
        } else if (id == R.id.nav_specialEvents) {
            Intent intent = new Intent(this, SpecialEventList.class);
            startActivity(intent);
        }else if (id == R.id.nav_organizer) {
            Intent intent = new Intent(this, OrganizerList.class);
            startActivity(intent);
        } else if (id == R.id.nav_nightliner) {
            Intent intent = new Intent(this, Nightliner.class);
            startActivity(intent);
        } else if (id == R.id.nav_taxis) {
            Intent intent = new Intent(this, Taxis.class);
            startActivity(intent);
        } else if (id == R.id.nav_dj) {
            Intent intent = new Intent(this, DjList.class);
            startActivity(intent);
        } else if (id == R.id.nav_facebook) {
            // The helper supplies the page URL, which is opened with a generic view intent so any
            // app that can handle it may respond.
            Intent facebookIntent = new Intent(Intent.ACTION_VIEW);
            String facebookUrl = Facebook.getFacebookPageURL(this);
            facebookIntent.setData(Uri.parse(facebookUrl));
            startActivity(facebookIntent);
        } else if (id == R.id.nav_instagram) {
            // First tries the Instagram app by pinning the intent to its package; if that app is
            // missing, ActivityNotFoundException triggers the fallback, which opens the plain web
            // address in any handler.
            Uri uri = Uri.parse("http://instagram.com/_u/nightlifeapp");
            Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);
            likeIng.setPackage("com.instagram.android");
            try {
                startActivity(likeIng);
            } catch (ActivityNotFoundException e) {

                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
                        "http://instagram.com/nightlifeapp")));
            }
        } else if (id == R.id.nav_email) {
            // The message/rfc822 type limits the chooser to mail apps; if none is installed, the
            // catch shows a toast.
            Intent i = new Intent(Intent.ACTION_SEND);
            i.setType("message/rfc822");
            i.putExtra(Intent.EXTRA_EMAIL, new String[]{"info@nightlife-app.example"});
            i.putExtra(Intent.EXTRA_SUBJECT, "subject of email");
            i.putExtra(Intent.EXTRA_TEXT, "body of email");
            try {
                startActivity(Intent.createChooser(i, "Sende e-mail..."));
            } catch (ActivityNotFoundException ex) {
                Toast.makeText(Main.this, "Keine E-Mail App gefunden",
                        Toast.LENGTH_SHORT).show();
            }
        } else if (id == R.id.nav_impressum) {
            Intent intent = new Intent(this, Impressum.class);
            startActivity(intent);
        }

        // The drawer closes after every selection, and returning true marks the tapped item as
        // handled.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    //Methode um die Daten über eine json Datei auszulesen
    private void getNewsData() {
        Log.i("LOG", "open getNewsData");
        // In ProgressDialog.show the last two false arguments mean the dialog is not indeterminate
        // and cannot be cancelled by the user, so only one of the two callbacks below can close
        // it.
        loadingNews = ProgressDialog.show(this, "Bitte warten...", "Daten werden geladen...", false, false);
        String url = "http://nightlife-app.example/nightlife_app/v1/getNews.php";

        // With only a URL, the StringRequest sends a GET; the raw body is passed to showNews,
        // which parses it itself.
        StringRequest stringRequest = new StringRequest(url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                loadingNews.dismiss();
                showNews(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure the dialog still closes and a connection hint is shown; there is no
                // retry, so the news slider stays empty.
                loadingNews.dismiss();
                Toast.makeText(getBaseContext(),
                        "Für diese Anwendung wird eine Internetverbinung benötigt",
                        Toast.LENGTH_LONG).show();
            }
        });

        requestQueue.add(stringRequest);
    }

    //Methode um die Daten über eine json Datei auszulesen
    private void getEventsData() {
        Log.i("LOG", "open getEventsData");
        // Kept in a final local so that the anonymous callbacks can capture and dismiss it.
        final ProgressDialog loading = ProgressDialog.show(this, "Bitte warten...", "Daten werden geladen...", false, false);
        String url ="http://nightlife-app.example/nightlife_app/v1/getEvents.php";

        // JsonArrayRequest expects the body to be a top-level JSON array; a body that is not an
        // array arrives at the error listener.
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(url,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        loading.dismiss();
                        showEvents(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // The error is only logged, so the event row simply stays empty.
                        loading.dismiss();
                        Log.e("getEventsData", "ERROR: "+ error.toString(), error);
                    }
                });

        requestQueue.add(jsonArrayRequest);
    }

    private void getSpecialEventsData() {
        Log.i("LOG", "open getSpecialEventsData");
        // Same non-cancellable dialog pattern as getEventsData, closed by whichever callback runs.
        final ProgressDialog loading = ProgressDialog.show(this, "Bitte warten...", "Daten werden geladen...", false, false);
        String url ="http://nightlife-app.example/nightlife_app/v1/getSpecialEvents.php";

        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(url,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        loading.dismiss();
                        showSpecialEvents(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Failures are only logged; the special-events slider gets no slides.
                        loading.dismiss();
                        Log.e("getSpecialEvents", "ERROR: "+ error.toString(), error);
                    }
                });


        requestQueue.add(jsonArrayRequest);
    }

    //Methode um die Daten aus der JSON Datei an den slider zu übergeben
    private void showNews(String response) {
        Log.i("LOG", "open showNews");
        try {
            // The body has to be a JSON object holding a "result" array. The try covers the whole
            // loop, so the first item missing a key stops the loop: if item 2 of 5 lacks "titel",
            // items 0 and 1 keep their slides and items 2 to 4 are dropped.
            JSONObject jsonObject = new JSONObject(response);
            news = jsonObject.getJSONArray("result");

            for (int i = 0; i < news.length(); i++) {
                JSONObject n = news.getJSONObject(i);
                // Declared final so that the click listener built in this iteration captures this
                // item, and each slide opens its own news entry.
                final NewsItem newsItem = new NewsItem();
                newsItem.setNewsTitle(n.getString("titel"));
                newsItem.setNewsDescription(n.getString("description_de"));
                newsItem.setNewsId(n.getString("id"));
                // The image field gets the item's id; the slide's image URL is built from this
                // value with ".jpg" appended.
                newsItem.setNewsImage(n.getString("id"));

                newsItemList.add(newsItem);

                TextSliderView textSliderView = new TextSliderView(this);

                // ScaleType.Fit scales each picture to fit the slider's frame.
                textSliderView.description(newsItem.getNewsTitle()).image("http://nightlife-app.example/img/news/" + newsItem.getImage() + ".jpg").setScaleType(BaseSliderView.ScaleType.Fit);

                textSliderView.setOnSliderClickListener(new BaseSliderView.OnSliderClickListener(){

                    @Override
                    public void onSliderClick(BaseSliderView slider){
                        // The news screen gets the id, title and German description as string
                        // extras under the KEY_NEWS_* names.
                        Intent intent = new Intent(getBaseContext(), News.class);
                        intent.putExtra("KEY_NEWS_ID", newsItem.getNewsId());
                        intent.putExtra("KEY_NEWS_TITLE", newsItem.getNewsTitle());
                        intent.putExtra("KEY_NEWS_DESCRIPTION_DE", newsItem.getNewsDescription());
                        startActivity(intent);
                    }

                });
                // Slides appear in the order of the response array.
                sliderShowNews.addSlider(textSliderView);
            }
            Log.i("LOG", "newsItemList: " + newsItemList.size());
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    private void showSpecialEvents(JSONArray response){
        Log.i("LOG", "open showSpecialEvents");
        JSONObject jsonObject = null;
        // Here the try sits inside the loop, so a missing key or an unparseable date skips only
        // that item and the loop carries on with the next.
        for (int i = 0; i<response.length(); i++){
            final SpecialEventItem specialEventItem = new SpecialEventItem();
            try {
                jsonObject = response.getJSONObject(i);

                specialEventItem.setName(jsonObject.getString("name"));
                specialEventItem.setId(jsonObject.getString("id"));

                specialEventItem.setBegin(jsonObject.getString("begin"));
                specialEventItem.setEnd(jsonObject.getString("end"));
                specialEventItem.setDescription_de(jsonObject.getString("description_de"));

                specialEventItem.setPrice(jsonObject.getString("admission_price"));
                specialEventItem.setAge(jsonObject.getString("age_restriction"));
                specialEventItem.setCountry(jsonObject.getString("country"));
                specialEventItem.setStreetName(jsonObject.getString("streetname"));

                specialEventItem.setStreetNumber(jsonObject.getString("streetnumber"));
                specialEventItem.setPostalCode(jsonObject.getString("postal_code"));
                specialEventItem.setLocation(jsonObject.getString("location"));
                specialEventItem.setDistrict(jsonObject.getString("district"));

                specialEventItem.setFb_link(jsonObject.getString("fb_link"));
                specialEventItem.setTwitter_link(jsonObject.getString("twitter_link"));
                specialEventItem.setGoogle_link(jsonObject.getString("google_link"));
                specialEventItem.setMultiDay(jsonObject.getString("multi_day"));
                // The image field is taken from the item's id and then used as the last path
                // segment of the slide image URL.
                specialEventItem.setImage(jsonObject.getString("id"));

                // Both dates pass through dateFormat; if either one cannot be parsed, the
                // ParseException skips the whole item, including its slide.
                String date = jsonObject.getString("date");
                String date_begin = jsonObject.getString("date_begin");

                date = dateFormat(date);
                date_begin = dateFormat(date_begin);

                specialEventItem.setDate(date);
                specialEventItem.setDateBegin(date_begin);

                //Noch ein array mit specialEvents
                specialEventItemList.add(specialEventItem);

                TextSliderView textSliderView = new TextSliderView(this);

                textSliderView.description(specialEventItem.getName()).image("http://nightlife-app.example/img/special/" + specialEventItem.getImage());

                textSliderView.setOnSliderClickListener(new BaseSliderView.OnSliderClickListener(){

                    @Override
                    public void onSliderClick(BaseSliderView slider){
                        // Passes every parsed field, including the reformatted date and begin
                        // date, to the detail screen under KEY_SPECIAL_EVENT_* names.
                        Intent intent = new Intent(getBaseContext(), SpecialEventDetails.class);
                        intent.putExtra("KEY_SPECIAL_EVENT_ID", specialEventItem.getId());
                        intent.putExtra("KEY_SPECIAL_EVENT_NAME", specialEventItem.getName());
                        intent.putExtra("KEY_SPECIAL_EVENT_BEGIN", specialEventItem.getBegin());
                        intent.putExtra("KEY_SPECIAL_EVENT_END", specialEventItem.getEnd());
                        intent.putExtra("KEY_SPECIAL_EVENT_DATE", specialEventItem.getDate());

                        intent.putExtra("KEY_SPECIAL_EVENT_DESCRIPTION", specialEventItem.getDescription_de());
                        intent.putExtra("KEY_SPECIAL_EVENT_PRICE", specialEventItem.getPrice());
                        intent.putExtra("KEY_SPECIAL_EVENT_AGE", specialEventItem.getAge());
                        intent.putExtra("KEY_SPECIAL_EVENT_COUNTRY", specialEventItem.getCountry());
                        intent.putExtra("KEY_SPECIAL_EVENT_STREETNAME",specialEventItem.getStreetName());
                        intent.putExtra("KEY_SPECIAL_EVENT_STREETNUMBER", specialEventItem.getStreetNumber());
                        intent.putExtra("KEY_SPECIAL_EVENT_LOCATION", specialEventItem.getLocation());
                        intent.putExtra("KEY_SPECIAL_EVENT_DISTRICT", specialEventItem.getDistrict());
                        intent.putExtra("KEY_SPECIAL_EVENT_POSTALCODE", specialEventItem.getPostalCode());

                        intent.putExtra("KEY_SPECIAL_EVENT_FB_LINK", specialEventItem.getFb_link());
                        intent.putExtra("KEY_SPECIAL_EVENT_TWITTER_LINK", specialEventItem.getTwitter_link());
                        intent.putExtra("KEY_SPECIAL_EVENT_GOOGLE_LINK", specialEventItem.getGoogle_link());
                        intent.putExtra("KEY_SPECIAL_EVENT_DATE_BEGIN", specialEventItem.getDateBegin());
                        intent.putExtra("KEY_SPECIAL_EVENT_MULTI_DAY", specialEventItem.getMultiDay());
                        startActivity(intent);
                    }

                });
                sliderShowSpecialEvents.addSlider(textSliderView);

            } catch (JSONException e) {
                e.printStackTrace();
            }catch (ParseException e1){
                e1.printStackTrace();
            }
            // This log line is inside the loop, so it runs once per array element, including
            // elements that failed to parse.
            Log.i("LOG", "specialEventItemList: " + specialEventItemList.size());
        }
    }

    //Methode um die Daten aus der JSON Datei an die Scrollview zu übergeben
    private void showEvents(JSONArray response) {
        Log.i("LOG", "open showEvents");
        JSONObject jsonObject = null;
        // As in showSpecialEvents, each element is parsed in its own try, so one bad event does
        // not hide the rest.
        for (int i = 0; i < response.length(); i++) {
            final EventItem eventItem = new EventItem();
            try {
                jsonObject = response.getJSONObject(i);
                eventItem.setId(jsonObject.getString("id"));
                eventItem.setName(jsonObject.getString("ename"));
                eventItem.setDistrict(jsonObject.getString("district"));
                eventItem.setOrganizer(jsonObject.getString("oname"));
                eventItem.setDescription(jsonObject.getString("edescription_de"));
                eventItem.setBegin(jsonObject.getString("ebegin"));
                eventItem.setEnd(jsonObject.getString("eend"));
                eventItem.setLocation(jsonObject.getString("location"));
                eventItem.setPrice(jsonObject.getString("admission_price"));
                eventItem.setAge(jsonObject.getString("eage"));
                eventItem.setFb_link(jsonObject.getString("fb_link"));
                eventItem.setTwitter_link(jsonObject.getString("twitter_link"));
                eventItem.setGoogle_link(jsonObject.getString("google_link"));
                // The image field is set from the event id; the tile picture is later loaded from
                // eventItem.getUrl().
                eventItem.setImage(jsonObject.getString("id"));

                String oldDate = jsonObject.getString("date");
                // Throws ParseException for a date that cannot be parsed, which skips this event
                // before any view is created for it.
                String formatedDate = dateFormat(oldDate);

                eventItem.setDate(formatedDate);

                eventItemList.add(eventItem);

                // Each event becomes a vertical column with its picture above a date label,
                // appended to the horizontal row in response order.
                LinearLayout verticalLayout  = new LinearLayout(this);
                verticalLayout.setOrientation(LinearLayout.VERTICAL);
                String date = eventItem.getDate();
                // Today is formatted with the same dd.MM.yyyy pattern that dateFormat produces, so
                // a plain string comparison can detect events happening today.
                String currentDate = new SimpleDateFormat("dd.MM.yyyy").format(new Date());

                //Wenn Datum gleich aktuelles Datum ist dann Heute sonst Datum
                if(date.equals(currentDate)){
                    date = "Heute";
                }

                //Textfeld
                TextView textView = new TextView(this);
                textView.setBackgroundResource(R.color.colorBlue);
                textView.setText(date);
                textView.setTextColor(Color.WHITE);
                textView.setPadding(0, 5, 0, 5);
                textView.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER);
                // TextView.setWidth takes pixels, so the label is 345 pixels wide, the same width
                // the picture below is resized to.
                textView.setWidth(345);

                //Bild durch Picasso laden
                ImageView imageView = new ImageView(this);
                // The view id is the loop index, so the first event's image gets id 0, the next 1,
                // and so on.
                imageView.setId(i);
                imageView.setPadding(10, 20, 10, 0);
                // Picasso loads the picture asynchronously and resizes it to 345 by 480 pixels
                // before setting it on the view.
                Picasso.with(this).load(eventItem.getUrl()).resize(345, 480).into(imageView);

                // The image is added before the label, so the date appears under the picture.
                verticalLayout.addView(imageView);
                verticalLayout.addView(textView);
                layoutHorizontal.addView(verticalLayout);
                // Only the picture is clickable; the listener captures this iteration's final
                // eventItem and forwards its fields under KEY_EVENT_* extras.
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getBaseContext(), EventDetails.class);
                        intent.putExtra("KEY_EVENT_ID", eventItem.getId());
                        intent.putExtra("KEY_EVENT_NAME", eventItem.getName() );
                        intent.putExtra("KEY_EVENT_DISTRICT", eventItem.getDistrict());
                        intent.putExtra("KEY_EVENT_ORGANIZER", eventItem.getOrganizer());
                        intent.putExtra("KEY_EVENT_LOCATION", eventItem.getLocation());
                        intent.putExtra("KEY_EVENT_BEGIN", eventItem.getBegin());
                        intent.putExtra("KEY_EVENT_END", eventItem.getEnd());
                        intent.putExtra("KEY_EVENT_DESCRIPTION", eventItem.getDescription());
                        intent.putExtra("KEY_EVENT_DATE", eventItem.getDate());
                        intent.putExtra("KEY_EVENT_PRICE", eventItem.getPrice());
                        intent.putExtra("KEY_EVENT_AGE", eventItem.getAge());
                        intent.putExtra("KEY_EVENT_FB_LINK", eventItem.getFb_link());
                        intent.putExtra("KEY_EVENT_TWITTER_LINK", eventItem.getTwitter_link());
                        intent.putExtra("KEY_EVENT_GOOGLE_LINK", eventItem.getGoogle_link());
                        startActivity(intent);
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }catch (ParseException e1){
                e1.printStackTrace();
            }
        }

    }

    /**
     * Builds the App Indexing view action for this page.
     */
    public Action getIndexApiAction() {
        // A new Thing and Action are built on each call, so onStart and onStop each pass their
        // own, equal, view action.
        Thing object = new Thing.Builder()
                .setName("Main Page")
                .setUrl(Uri.parse("http://[ENTER-YOUR-URL-HERE]"))
                .build();
        return new Action.Builder(Action.TYPE_VIEW)
                .setObject(object)
                .setActionStatus(Action.STATUS_TYPE_COMPLETED)
                .build();
    }

    @Override
    public void onStart() {
        // Runs after onCreate on the first launch and again after every onStop, which matches the
        // stop calls made there.
        super.onStart();

        // Restarts the slide timers that onStop stopped.
        sliderShowNews.startAutoCycle();
        sliderShowSpecialEvents.startAutoCycle();
        // Connect the App Indexing client and start the view action.
        client.connect();
        AppIndex.AppIndexApi.start(client, getIndexApiAction());
    }

    /**
     * Turns a year-month-day string into day.month.year by parsing it with one pattern and
     * formatting it with another. Both formatters are created on every call, so this static method
     * keeps no shared state. Parsing is lenient by default, so month 13 rolls over into January of
     * the next year. Parsing reads only as much of the text as the pattern needs, so trailing text
     * such as a time is ignored. Text that cannot be parsed throws ParseException, which both
     * callers catch for each item.
     */
    public static String dateFormat(String date)throws ParseException{
        SimpleDateFormat curFormater = new SimpleDateFormat("yyyy-MM-dd");
        Date dateObj = curFormater.parse(date);
        SimpleDateFormat postFormater = new SimpleDateFormat("dd.MM.yyyy");
        return postFormater.format(dateObj);
    }
}
