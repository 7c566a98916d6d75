/*
 * Robolectric tests that press drawer items by id on both Main and Impressum and read the intent
 * each one started. tap performs the menu action and then takes the next started intent, so
 * consecutive taps on one screen each see only their own intent. canOpen registers a handler for
 * an intent. With checkActivities on, an intent that nothing resolves fails to start, and the
 * e-mail test relies on that.
 */
package com.jalrivik.app.jalrivik;

import static com.jalrivik.app.jalrivik.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.design.widget.NavigationView;

import com.jalrivik.app.jalrivik.djList.DjList;
import com.jalrivik.app.jalrivik.eventlist.EventList;
import com.jalrivik.app.jalrivik.impressum.Impressum;
import com.jalrivik.app.jalrivik.index.Main;
import com.jalrivik.app.jalrivik.nightliner.Nightliner;
import com.jalrivik.app.jalrivik.organizerList.OrganizerList;
import com.jalrivik.app.jalrivik.specialEventList.SpecialEventList;
import com.jalrivik.app.jalrivik.taxi.Taxis;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/**
 * The drawer on the home screen and on a screen added beside it (Impressum): each item starts its
 * screen or opens its link, and e-mail without a mail app shows a toast.
 */
@RunWith(RobolectricTestRunner.class)
public class DrawerTest {

    @Before
    public void startBackend() throws Exception {
        Backend.start();
        // With this on, Robolectric makes startActivity fail when no activity resolves the intent,
        // instead of recording every intent.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
    }

    private static Intent tap(Activity screen, int item) {
        ((NavigationView) screen.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        // Returns null when the item started nothing.
        return shadowOf(screen).getNextStartedActivity();
    }

    private static void canOpen(Intent intent) {
        // An empty ResolveInfo is enough for the package manager to report a match for exactly
        // this intent.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(intent, new ResolveInfo());
    }

    @Test
    public void itemsStartTheirScreens() {
        // items and screens are paired by index: items[i] must start screens[i].
        int[] items = {R.id.nav_events, R.id.nav_specialEvents, R.id.nav_organizer, R.id.nav_nightliner,
                R.id.nav_taxis, R.id.nav_dj, R.id.nav_impressum, R.id.nav_home};
        Class<?>[] screens = {EventList.class, SpecialEventList.class, OrganizerList.class, Nightliner.class,
                Taxis.class, DjList.class, Impressum.class, Main.class};
        for (Activity screen : new Activity[]{open(Main.class), open(Impressum.class)}) {
            for (int i = 0; i < items.length; i++) {
                Intent started = tap(screen, items[i]);
                // Home on Main starts nothing, while home on Impressum starts Main.
                if (screen instanceof Main && items[i] == R.id.nav_home) {
                    assertNull(started);
                } else {
                    assertEquals(screens[i].getName(), started.getComponent().getClassName());
                }
            }
        }
    }

    @Test
    public void linksOpenTheAppElseTheWeb() {
        Intent instagramApp = new Intent(Intent.ACTION_VIEW, Uri.parse("http://instagram.com/_u/nightlifeapp"))
                .setPackage("com.instagram.android");
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://instagram.com/nightlifeapp"));
        // First round: only the web addresses resolve and no app package is installed, so both
        // items must fall back to the web.
        canOpen(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/sampleeventpage")));
        canOpen(web);
        for (Activity screen : new Activity[]{open(Main.class), open(Impressum.class)}) {
            assertEquals("https://www.facebook.com/sampleeventpage", tap(screen, R.id.nav_facebook).getDataString());
            // Compared by URI, because the web intent carries no package.
            assertEquals(web.getData(), tap(screen, R.id.nav_instagram).getData());
        }

        // Second round: installing the package and registering the app-style intents must switch
        // both items to their apps. The web registrations from the first round stay in place.
        PackageInfo facebook = new PackageInfo();
        facebook.packageName = "com.facebook.katana";
        facebook.versionCode = 3002850;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(facebook);
        canOpen(new Intent(Intent.ACTION_VIEW, Uri.parse("fb://facewebmodal/f?href=https://www.facebook.com/sampleeventpage")));
        canOpen(instagramApp);
        for (Activity screen : new Activity[]{open(Main.class), open(Impressum.class)}) {
            assertEquals("fb://facewebmodal/f?href=https://www.facebook.com/sampleeventpage",
                    tap(screen, R.id.nav_facebook).getDataString());
            assertEquals("com.instagram.android", tap(screen, R.id.nav_instagram).getPackage());
        }
    }

    @Test
    public void emailWithoutMailAppShowsToast() {
        for (Activity screen : new Activity[]{open(Main.class), open(Impressum.class)}) {
            // Cleared for each screen so that the latest toast is the one this tap caused.
            ShadowToast.reset();
            // No canOpen call covers e-mail, so the start fails and no intent is recorded.
            assertNull(tap(screen, R.id.nav_email));
            assertEquals("Keine E-Mail App gefunden", ShadowToast.getTextOfLatestToast());
        }
    }
}
