/*
 * Gives the app's screens a shared toolbar and navigation drawer, sends drawer selections to other
 * screens or outside apps, and fetches JSON rows over Volley. A subclass first calls
 * setContentViewWithDrawer or setContentViewWithList in onCreate, because every later findViewById
 * depends on that layout. It then calls load with a Rows callback that appends views through
 * addText or fills an adapter. All loads of one screen go through a single request queue, made on
 * first use. Choosing a drawer entry starts the matching activity and then closes the drawer.
 */
package com.jalrivik.app.jalrivik.common;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.jalrivik.app.jalrivik.R;
import com.jalrivik.app.jalrivik.djList.DjList;
import com.jalrivik.app.jalrivik.eventlist.EventList;
import com.jalrivik.app.jalrivik.impressum.Impressum;
import com.jalrivik.app.jalrivik.index.Main;
import com.jalrivik.app.jalrivik.nightliner.Nightliner;
import com.jalrivik.app.jalrivik.organizerList.OrganizerList;
import com.jalrivik.app.jalrivik.specialEventList.SpecialEventList;
import com.jalrivik.app.jalrivik.taxi.Taxis;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.text.ParseException;

/**
 * The screens added beside the details screens: the same toolbar, drawer and navigation handler,
 * and their rows loaded with Volley as Main loads its own.
 */
public abstract class NavigationActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    // The screen's loads share this queue; onDestroy stops its threads.
    private RequestQueue requestQueue;

    /**
     * Shows the rows of one answer; a row that does not parse ends the list there.
     */
    protected interface Rows {
        /**
         * Called on the main thread from load's response listener, after the progress dialog is
         * gone; load catches and logs any JSONException or ParseException thrown here, and views
         * added before the throw remain on screen.
         */
        void show(JSONArray rows) throws JSONException, ParseException;
    }

    /**
     * Must run before any findViewById in the subclass because it sets the content view; the
     * layout must hold toolbar, drawer_layout and nav_view, and the menu the item kontakt, or the
     * casts and lookups below fail.
     */
    protected void setContentViewWithDrawer(int layout) {
        setContentView(layout);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is not null here because setSupportActionBar has just installed the
        // toolbar; hiding the title keeps the activity label off the bar.
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        // syncState makes the toolbar's drawer indicator match whether the drawer is currently
        // open or closed.
        toggle.syncState();

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // Clears the check mark on the first menu entry, so no entry appears selected when a
        // screen opens.
        navigationView.getMenu().getItem(0).setChecked(false);

        // The kontakt entry's title gets the NavigationHeadline appearance over its whole length,
        // from 0 to s.length(), instead of the menu's default text style.
        MenuItem kontakt = navigationView.getMenu().findItem(R.id.kontakt);
        SpannableString s = new SpannableString(kontakt.getTitle());
        s.setSpan(new TextAppearanceSpan(this, R.style.NavigationHeadline), 0, s.length(), 0);
        kontakt.setTitle(s);
    }

    /**
     * The adapter is attached while its data is still empty; the subclass adds rows and notifies
     * the adapter once load answers.
     */
    protected void setContentViewWithList(RecyclerView.Adapter adapter) {
        setContentViewWithDrawer(R.layout.list_activity);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Adds a line of text to the layout with the given id.
     */
    protected TextView addText(int layout, CharSequence text) {
        // The id must name a LinearLayout; each new line goes after the existing children, so
        // lines appear in call order, and the returned view lets callers such as DjDetails.addLink
        // restyle it.
        TextView textView = new TextView(this);
        // setPadding takes raw pixels, not dp, so this is 8 pixels on each side.
        textView.setPadding(8, 8, 8, 8);
        textView.setText(text);
        ((LinearLayout) findViewById(layout)).addView(textView);
        return textView;
    }

    /**
     * Loads the url's rows, a bare array or an object holding them under Constants.JSON_ARRAY.
     * A failed load dismisses the dialog and is logged.
     */
    protected void load(String url, final Rows rows) {
        // The last argument makes the dialog not cancelable, so it stays up until one of the two
        // listeners below dismisses it; a load started inside a callback, as in Nightliner, shows
        // a second dialog.
        final ProgressDialog loading = ProgressDialog.show(this, "Bitte warten...", "Daten werden geladen...", false, false);
        StringRequest stringRequest = new StringRequest(url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Dismissed before parsing, so an answer that fails to parse cannot leave the
                // dialog on screen.
                loading.dismiss();
                try {
                    // nextValue returns whichever JSON value starts the text: an answer starting
                    // with [ gives a JSONArray used as is, one starting with { gives a JSONObject
                    // whose Constants.JSON_ARRAY entry is used.
                    Object json = new JSONTokener(response).nextValue();
                    rows.show(json instanceof JSONObject
                            ? ((JSONObject) json).getJSONArray(Constants.JSON_ARRAY) : (JSONArray) json);
                } catch (JSONException | ParseException e) {
                    // getLocalClassName tags the log with the subclass's name, so the entry shows
                    // which screen's load failed.
                    Log.e(getLocalClassName(), "ERROR: " + e, e);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                loading.dismiss();
                Log.e(getLocalClassName(), "ERROR: " + error.toString(), error);
            }
        });
        // Created on the first load only; later loads, including ones started from inside a Rows
        // callback, reuse it, and screens that never call load leave it null.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(this);
        }
        requestQueue.add(stringRequest);
    }

    @Override
    protected void onDestroy() {
        // The null check covers screens that never called load.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the main menu into the toolbar; returning true lets it be shown.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Each branch starts a new activity over this one without finishing it, so Back returns
        // here; an id that matches no branch starts nothing but still closes the drawer.
        int id = item.getItemId();

        if (id == R.id.nav_home) {
            startActivity(new Intent(this, Main.class));
        } else if (id == R.id.nav_events) {
            startActivity(new Intent(this, EventList.class));
        } else if (id == R.id.nav_specialEvents) {
            startActivity(new Intent(this, SpecialEventList.class));
        } else if (id == R.id.nav_organizer) {
            startActivity(new Intent(this, OrganizerList.class));
        } else if (id == R.id.nav_nightliner) {
            startActivity(new Intent(this, Nightliner.class));
        } else if (id == R.id.nav_taxis) {
            startActivity(new Intent(this, Taxis.class));
        } else if (id == R.id.nav_dj) {
            startActivity(new Intent(this, DjList.class));
        } else if (id == R.id.nav_facebook) {
            // The page address comes from Facebook.getFacebookPageURL and is opened with a plain
            // view intent.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Facebook.getFacebookPageURL(this))));
        } else if (id == R.id.nav_instagram) {
            // setPackage limits the intent to the Instagram app; when that app is missing,
            // startActivity throws ActivityNotFoundException and the catch opens the web profile
            // with whatever app handles web links.
            Intent likeIng = new Intent(Intent.ACTION_VIEW, Uri.parse("http://instagram.com/_u/nightlifeapp"));
            likeIng.setPackage("com.instagram.android");
            try {
                startActivity(likeIng);
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://instagram.com/nightlifeapp")));
            }
        } else if (id == R.id.nav_email) {
            // ACTION_SEND with type message/rfc822 asks for apps that send mail; the chooser lets
            // the user pick one, and a device with none gets a short toast instead of a crash.
            Intent i = new Intent(Intent.ACTION_SEND);
            i.setType("message/rfc822");
            i.putExtra(Intent.EXTRA_EMAIL, new String[]{"info@nightlife-app.example"});
            i.putExtra(Intent.EXTRA_SUBJECT, "subject of email");
            i.putExtra(Intent.EXTRA_TEXT, "body of email");
            try {
                startActivity(Intent.createChooser(i, "Sende e-mail..."));
            } catch (ActivityNotFoundException ex) {
                Toast.makeText(this, "Keine E-Mail App gefunden", Toast.LENGTH_SHORT).show();
            }
        } else if (id == R.id.nav_impressum) {
            startActivity(new Intent(this, Impressum.class));
        }

        // The drawer closes after every selection, external links included, and returning true
        // marks the selection as handled.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }
}
