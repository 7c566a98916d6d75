/*
 * Robolectric tests for the one-page screens. Each opens Main, reaches its screen by a news slide
 * tap or a drawer item, runs the main looper until a known text appears, and then checks the texts
 * in order.
 */
package com.jalrivik.app.jalrivik;

import static com.jalrivik.app.jalrivik.Screens.next;
import static com.jalrivik.app.jalrivik.Screens.open;
import static com.jalrivik.app.jalrivik.Screens.select;
import static com.jalrivik.app.jalrivik.Screens.texts;
import static com.jalrivik.app.jalrivik.Screens.waitFor;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ImageView;

import com.daimajia.slider.library.SliderLayout;
import com.jalrivik.app.jalrivik.index.Main;
import com.jalrivik.app.jalrivik.news.News;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/**
 * The screens that show one page: the news article from Main's slide, Nightliner, Taxis and the
 * Impressum from Main's drawer, against the backend stand-in's rows.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Before
    public void startBackend() throws Exception {
        // Runs before every test, so the loads the screens start have rows to return.
        Backend.start();
    }

    @Test
    public void newsSlideOpensItsArticleWithPicture() throws Exception {
        final Activity main = open(Main.class);
        final SliderLayout slider = main.findViewById(R.id.sliderNews);
        // Waiting for a title means the slider has its slides before one of them is read.
        waitFor(() -> texts(main).contains("Sommerfest am See"));
        // the slider turns by itself: the article is the one on the slide tapped
        String title = slider.getCurrentSlider().getDescription();
        slider.getCurrentSlider().getView().performClick();
        final Activity news = next(main);
        assertTrue(news instanceof News);
        waitFor(() -> ((ImageView) news.findViewById(R.id.imageViewNews)).getDrawable() != null);
        // Either article may be on the current slide, so the expected text follows the title read
        // before the click.
        assertTrue(texts(news).contains(title.equals("Sommerfest am See")
                ? "Sommerfest am See\nOpen Air mit drei Bühnen und Feuerwerk.\n"
                : "Neuer Club in Meran\nDas Pulse öffnet am Freitag seine Türen.\n"));
    }

    @Test
    public void nightlinerShowsRidesThenStops() throws Exception {
        final Activity nightliner = select(open(Main.class), R.id.nav_nightliner);
        // Auer is the last stop, so once it shows, every ride line and stop line is in place.
        waitFor(() -> texts(nightliner).contains("Auer"));
        assertTrue(texts(nightliner).contains("Abfahrt: 23:15 - Ankunft: 23:50\nAbfahrt: 01:30 - Ankunft: 02:05\n"
                + "Haltestellen:\nBozen Bahnhof\nLeifers\nAuer\n"));
    }

    @Test
    public void taxisShowsEveryTaxi() throws Exception {
        final Activity taxis = select(open(Main.class), R.id.nav_taxis);
        // This text belongs to the second taxi, so both rows have been appended when the wait
        // ends.
        waitFor(() -> texts(taxis).contains("Nachttaxi"));
        assertTrue(texts(taxis).contains("Taxi Bozen\nAnna Huber\n+39 0471 000001\nBozen\nRund um die Uhr\n"
                + "Nachttaxi Meran\nMarco Rossi\n+39 0473 000002\nMeran\nFreitag und Samstag\n"));
    }

    @Test
    public void impressumShowsTheImprint() throws Exception {
        Activity impressum = select(open(Main.class), R.id.nav_impressum);
        // No wait is needed, because the imprint text is in place as soon as the screen is set up.
        assertTrue(texts(impressum).startsWith("Impressum\n\nJalrivik"));
    }
}
