/*
 * Robolectric tests that open each list through Main's drawer, run the main looper until the
 * expected number of cards exists, and then check the shown texts and, for some lists, the details
 * screen a card opens. inDays builds the dd.MM.yyyy dates the rows should show, counted from
 * today. One test binds both CardAdapter classes directly, to check that a card rebound to another
 * item and straight back keeps its own picture.
 */
package com.jalrivik.app.jalrivik;

import static com.jalrivik.app.jalrivik.Screens.next;
import static com.jalrivik.app.jalrivik.Screens.open;
import static com.jalrivik.app.jalrivik.Screens.select;
import static com.jalrivik.app.jalrivik.Screens.texts;
import static com.jalrivik.app.jalrivik.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View.MeasureSpec;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jalrivik.app.jalrivik.djList.DjDetails;
import com.jalrivik.app.jalrivik.eventlist.EventDetails;
import com.jalrivik.app.jalrivik.index.Main;
import com.jalrivik.app.jalrivik.organizerList.OrganizerDetails;
import com.jalrivik.app.jalrivik.organizerList.OrganizerItem;
import com.jalrivik.app.jalrivik.specialEventList.CustomVolleyRequest;
import com.jalrivik.app.jalrivik.specialEventList.SpecialEventDetails;
import com.jalrivik.app.jalrivik.specialEventList.SpecialEventItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

import backend.Backend;

/**
 * Each list screen as Main's drawer opens it, against the backend stand-in's rows, and the details
 * screen that a tap on a card opens, on a screen tall enough for every card.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h640dp")
public class ListsTest {

    /**
     * Runs before each test, ahead of any screen opening, because every list loads its rows when
     * it is created.
     */
    @Before
    public void startBackend() throws Exception {
        Backend.start();
    }

    /** Opens the list from Main's drawer, waits for its cards and taps the card at the position. */
    private static Activity tapCard(int drawerItem, int cards, int position) throws Exception {
        final Activity list = select(open(Main.class), drawerItem);
        final RecyclerView recyclerView = list.findViewById(R.id.recyclerView);
        // RecyclerView lays out only the cards that fit, so this count relies on the tall screen
        // configuration. The wait also covers the rows arriving.
        waitFor(() -> recyclerView.getChildCount() == cards);
        recyclerView.getChildAt(position).performClick();
        // next builds the activity that the card's click started, using the click's intent.
        return next(list);
    }

    private static String inDays(int days) {
        // The L makes the product a long: as an int, 25 days would be 2,160,000,000 and overflow.
        // inDays(0) is today's date and inDays(2) the date two days from now.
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
        // Position 1 is the multi-day event, whose details show both of its dates.
        Activity details = tapCard(R.id.nav_specialEvents, 2, 1);
        assertTrue(details instanceof SpecialEventDetails);
        assertTrue(texts(details).contains("Festival am Berg\nVom " + inDays(10) + " - \n" + inDays(12) + "\n"
                + "Uhrzeit: 14:00 - 03:00\nLocation: Festwiese\nStraße: Almweg - 7\nPLZ: 39042\n"));
    }

    @Test
    public void specialEventCardDates() throws Exception {
        final Activity list = select(open(Main.class), R.id.nav_specialEvents);
        waitFor(() -> ((RecyclerView) list.findViewById(R.id.recyclerView)).getChildCount() == 2);
        // The single-day card shows one date, while the multi-day card joins its two dates with
        // "bis".
        assertTrue(texts(list).contains("Stadtfest\n" + inDays(3) + "\nWaltherplatz\nFestival am Berg\nVom "
                + inDays(10) + " bis " + inDays(12) + "\nFestwiese\n"));
    }

    /**
     * A card bound to another item and straight back keeps its own picture, also when the other
     * item's picture (id 39, which the backend lacks) fails after that.
     */
    @Test
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void aRecycledCardKeepsItsOwnPicture() throws Exception {
        // a loader left from an earlier test can wait for ever for a batch that the looper's reset dropped
        Field loader = CustomVolleyRequest.class.getDeclaredField("customVolleyRequest");
        loader.setAccessible(true);
        // The field is static, so the target object is null; the next getInstance builds a fresh
        // loader.
        loader.set(null, null);
        Context app = RuntimeEnvironment.getApplication();
        OrganizerItem club = new OrganizerItem(), noLogo = new OrganizerItem();
        club.setImage("31");
        noLogo.setImage("39");
        SpecialEventItem fest = new SpecialEventItem(), noPicture = new SpecialEventItem();
        // Only multiDay, date and image are set on the events; their other fields stay null.
        for (SpecialEventItem event : new SpecialEventItem[]{fest, noPicture}) {
            event.setMultiDay("0");
            event.setDate("");
        }
        fest.setImage("21");
        noPicture.setImage("39");
        // Both classes are named CardAdapter, so full names tell them apart; raw types let one
        // array hold both adapters.
        RecyclerView.Adapter[] adapters = {
                new com.jalrivik.app.jalrivik.organizerList.CardAdapter(Arrays.asList(club, noLogo), app),
                new com.jalrivik.app.jalrivik.specialEventList.CardAdapter(Arrays.asList(fest, noPicture), app)};
        // pictures[i] is the id of the image view in the card layout of adapters[i].
        int[] pictures = {R.id.imageViewOrganizer, R.id.imageViewSpecialEvent};
        for (int i = 0; i < adapters.length; i++) {
            // Built directly under a throwaway FrameLayout parent with view type 0, with no
            // RecyclerView around it.
            RecyclerView.ViewHolder card = adapters[i].createViewHolder(new FrameLayout(app), 0);
            // Measured and laid out at 320 by 240 pixels before any binding, so the picture view
            // already has a nonzero size.
            card.itemView.measure(MeasureSpec.makeMeasureSpec(320, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(240, MeasureSpec.EXACTLY));
            card.itemView.layout(0, 0, 320, 240);
            ImageView picture = card.itemView.findViewById(pictures[i]);
            // First binding to position 0, then settle so that this item's picture has finished
            // loading.
            adapters[i].bindViewHolder(card, 0);
            settle();
            // Rebinding to position 1 starts the request for picture 39. Rebinding to 0 right
            // after brings the card back while that request is still in flight.
            adapters[i].bindViewHolder(card, 1);
            adapters[i].bindViewHolder(card, 0);
            // The drawable shown right after returning must still be the same object once the
            // pending request for 39 has ended.
            Drawable own = picture.getDrawable();
            settle();
            assertSame(own, picture.getDrawable());
        }
    }

    /** Lets every request in flight end. */
    private static void settle() throws InterruptedException {
        // waitFor returns once a full second of wall time has passed. Its 50 ms steps of looper
        // idling plus sleep make about 20 rounds, well under its 200-round limit.
        long until = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > until);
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
        // Four DJ cards; the expected texts pair each DJ's name and genre with the location line
        // the list shows for that DJ.
        waitFor(() -> ((RecyclerView) list.findViewById(R.id.recyclerView)).getChildCount() == 4);
        assertTrue(texts(list).contains("DJ Nova\nTechno\nClub Pulse\nDJ Sol\nLatin\nBar Sol, Forum\n"
                + "DJ Wander\nHouse\nVerschiedene\nDJ Lido\nPop\nLido\n"));
    }

    @Test
    public void djCardOpensDjDetailsWithItsLinksPictureAndOnlyItsTourDates() throws Exception {
        final Activity details = tapCard(R.id.nav_dj, 4, 0);
        assertTrue(details instanceof DjDetails);
        final LinearLayout tours = details.findViewById(R.id.djTours);
        // The tours and the picture load after the screen opens, so both are awaited before the
        // texts are read.
        waitFor(() -> tours.getChildCount() > 0 && ((ImageView) details.findViewById(R.id.imageViewDjDetails)).getDrawable() != null);
        assertEquals(2, tours.getChildCount());
        assertTrue(texts(details).contains("DJ Nova\nTechno\nClub Pulse\nWebsite\nSpotify\nResident im Club Pulse.\nTourdaten\n"
                + "Techno Night\nBozen - " + inDays(0) + "\nWarehouse\nTrient - " + inDays(9) + "\n"));

        LinearLayout links = details.findViewById(R.id.djLinks);
        // The third child of the links row must open the given address with ACTION_VIEW.
        links.getChildAt(2).performClick();
        Intent opened = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://spotify.example/nova", opened.getDataString());
    }
}
