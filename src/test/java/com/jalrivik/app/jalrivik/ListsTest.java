package com.jalrivik.app.jalrivik;

import static com.jalrivik.app.jalrivik.Screens.next;
import static com.jalrivik.app.jalrivik.Screens.open;
import static com.jalrivik.app.jalrivik.Screens.select;
import static com.jalrivik.app.jalrivik.Screens.texts;
import static com.jalrivik.app.jalrivik.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jalrivik.app.jalrivik.djList.DjDetails;
import com.jalrivik.app.jalrivik.eventlist.EventDetails;
import com.jalrivik.app.jalrivik.index.Main;
import com.jalrivik.app.jalrivik.organizerList.OrganizerDetails;
import com.jalrivik.app.jalrivik.specialEventList.SpecialEventDetails;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Date;

import backend.Backend;

/**
 * Each list screen as Main's drawer opens it, against the backend stand-in's rows, and the details
 * screen that a tap on a card opens, on a screen tall enough for every card.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h640dp")
public class ListsTest {

    @Before
    public void startBackend() throws Exception {
        Backend.start();
    }

    /** Opens the list from Main's drawer, waits for its cards and taps the card at the position. */
    private static Activity tapCard(int drawerItem, int cards, int position) throws Exception {
        final Activity list = select(open(Main.class), drawerItem);
        final RecyclerView recyclerView = list.findViewById(R.id.recyclerView);
        waitFor(() -> recyclerView.getChildCount() == cards);
        recyclerView.getChildAt(position).performClick();
        return next(list);
    }

    private static String inDays(int days) {
        return new SimpleDateFormat("dd.MM.yyyy").format(new Date(System.currentTimeMillis() + days * 86400000L));
    }

    @Test
    public void eventCardOpensEventDetails() throws Exception {
        Activity details = tapCard(R.id.nav_events, 3, 1);
        assertTrue(details instanceof EventDetails);
        assertTrue(texts(details).contains("Latin Party\nBar Sol\n" + inDays(2) + "\n21:30 - \n - \nLocation:  - \n"
                + "Bezirk: Meran\nEintritt: 8 €\nAlter: -\nSalsa und Bachata."));
    }

    @Test
    public void specialEventCardsShowSingleAndMultiDayAndOpenTheMultiDayLayout() throws Exception {
        Activity details = tapCard(R.id.nav_specialEvents, 2, 1);
        assertTrue(details instanceof SpecialEventDetails);
        assertTrue(texts(details).contains("Festival am Berg\nVom " + inDays(10) + " - \n" + inDays(12) + "\n"
                + "Uhrzeit: 14:00 - 03:00\nLocation: Festwiese\nStraße: Almweg - 7\nPLZ: 39042\n"));
    }

    @Test
    public void specialEventCardDates() throws Exception {
        final Activity list = select(open(Main.class), R.id.nav_specialEvents);
        waitFor(() -> ((RecyclerView) list.findViewById(R.id.recyclerView)).getChildCount() == 2);
        assertTrue(texts(list).contains("Stadtfest\n" + inDays(3) + "\nWaltherplatz\nFestival am Berg\nVom "
                + inDays(10) + " bis " + inDays(12) + "\nFestwiese\n"));
    }

    @Test
    public void organizerCardOpensOrganizerDetailsWithOpeningHours() throws Exception {
        Activity details = tapCard(R.id.nav_organizer, 2, 0);
        assertTrue(details instanceof OrganizerDetails);
        assertTrue(texts(details).contains("Club Pulse\nBozen - \nClub Pulse\nLand: Italien\nGeöffnet: \n22:00 - \n05:00\n"
                + "Alter: 18 Jahre\nElektronische Musik jedes Wochenende."));
    }

    @Test
    public void djCardsFollowTheLocationRule() throws Exception {
        final Activity list = select(open(Main.class), R.id.nav_dj);
        waitFor(() -> ((RecyclerView) list.findViewById(R.id.recyclerView)).getChildCount() == 4);
        assertTrue(texts(list).contains("DJ Nova\nTechno\nClub Pulse\nDJ Sol\nLatin\nBar Sol, Forum\n"
                + "DJ Wander\nHouse\nVerschiedene\nDJ Lido\nPop\nLido\n"));
    }

    @Test
    public void djCardOpensDjDetailsWithItsLinksPictureAndOnlyItsTourDates() throws Exception {
        final Activity details = tapCard(R.id.nav_dj, 4, 0);
        assertTrue(details instanceof DjDetails);
        final LinearLayout tours = details.findViewById(R.id.djTours);
        waitFor(() -> tours.getChildCount() > 0 && ((ImageView) details.findViewById(R.id.imageViewDjDetails)).getDrawable() != null);
        assertEquals(2, tours.getChildCount());
        assertTrue(texts(details).contains("DJ Nova\nTechno\nClub Pulse\nWebsite\nSpotify\nResident im Club Pulse.\nTourdaten\n"
                + "Techno Night\nBozen - " + inDays(0) + "\nWarehouse\nTrient - " + inDays(9) + "\n"));

        LinearLayout links = details.findViewById(R.id.djLinks);
        links.getChildAt(2).performClick();
        Intent opened = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://spotify.example/nova", opened.getDataString());
    }
}
