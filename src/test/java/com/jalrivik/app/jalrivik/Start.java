package com.jalrivik.app.jalrivik;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.view.View;

import com.jalrivik.app.jalrivik.index.Main;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;
import java.io.OutputStream;

import backend.Backend;

/**
 * The start (README): the backend stand-in up, the launcher screen Main in Robolectric; with
 * -Ditem=ID it selects that drawer item and shows what it opens. Prints the texts on the screen and
 * writes target/screen.png. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        Backend.start();
        Main main = Screens.open(Main.class);
        settle();
        Activity screen = main;
        String item = System.getProperty("item");
        if (item != null) {
            NavigationView navigationView = main.findViewById(R.id.nav_view);
            navigationView.getMenu().performIdentifierAction(main.getResources().getIdentifier(item, "id", main.getPackageName()), 0);
            Intent started = shadowOf(main).peekNextStartedActivity();
            if (started == null || started.getComponent() == null) {
                System.out.println(item + " opens outside the app: " + started);
                return;
            }
            screen = Screens.next(main);
            settle();
        }
        System.out.println("== " + screen.getLocalClassName() + "\n" + Screens.texts(screen));
        View decor = screen.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: target/screen.png");
    }

    /** Lets the screen's requests and pictures arrive. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }
}
