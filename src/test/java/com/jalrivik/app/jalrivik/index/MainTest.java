package com.jalrivik.app.jalrivik.index;

import static com.jalrivik.app.jalrivik.Screens.next;
import static com.jalrivik.app.jalrivik.Screens.open;
import static com.jalrivik.app.jalrivik.Screens.texts;
import static com.jalrivik.app.jalrivik.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.android.volley.NetworkDispatcher;
import com.jalrivik.app.jalrivik.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

    @Before
    public void startBackend() throws Exception {
        // Backend.start returns at once while its servers already run, so only the first test pays
        // for it.
        Backend.start();
    }

    @Test
    public void homeShowsSlidesAndPostersAndAPosterOpensItsEvent() throws Exception {
        final Main main = open(Main.class);
        // Loading is asynchronous, so the checks below wait until all three lists hold their
        // expected sizes.
        waitFor(() -> main.eventItemList.size() == 3 && main.newsItemList.size() == 2 && main.specialEventItemList.size() == 2);

        LinearLayout posters = main.findViewById(R.id.linearHorizontal);
        assertEquals(3, posters.getChildCount());
        // Two days ahead is now plus 2 × 86400000 ms as dd.MM.yyyy; the regex keeps only the first
        // "Heute" line and the line after it.
        String inTwoDays = new SimpleDateFormat("dd.MM.yyyy").format(new Date(System.currentTimeMillis() + 2 * 86400000L));
        assertEquals("Heute\n" + inTwoDays + "\n", texts(main).replaceAll("(?s).*?(Heute\n.*?\n).*", "$1"));

        ((ViewGroup) posters.getChildAt(0)).getChildAt(0).performClick();
        final Activity details = next(main);
        // The details are read only after the image has arrived, so the screen has settled.
        waitFor(() -> ((ImageView) details.findViewById(R.id.textViewEventImage)).getDrawable() != null);
        String shown = texts(details);
        assertTrue(shown, shown.contains("Techno Night\nClub Pulse\nHeute\n22:00 - \n04:00\nLocation: Club Pulse\nBezirk: Bozen\nEintritt: -\nAlter: 18 Jahre"));
    }

    @Test
    public void leavingTheHomeScreenEndsItsRequestThreads() throws Exception {
        // Counted before building the screen, so threads left by earlier tests form the baseline.
        long threads = requestThreads();
        Robolectric.buildActivity(Main.class).setup().pause().stop().destroy();
        waitFor(() -> requestThreads() == threads);
    }

    private static long requestThreads() {
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof NetworkDispatcher).count();
    }

    @Test
    public void stoppedBackendShowsTheNewsToast() throws Exception {
        Backend.stop();
        try {
            ActivityController<Main> main = Robolectric.buildActivity(Main.class).setup();
            waitFor(() -> ShadowToast.getLatestToast() != null);
            assertEquals("Für diese Anwendung wird eine Internetverbinung benötigt", ShadowToast.getTextOfLatestToast());
            // leaving the screen ends the App Indexing action through its stand-in
            main.pause().stop().destroy();
        } finally {
            // In finally so later tests find the servers running even when an assert fails.
            Backend.start();
        }
    }
}
