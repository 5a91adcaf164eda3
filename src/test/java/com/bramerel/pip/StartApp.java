package com.bramerel.pip;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Starts the app under Robolectric; not a test (mvn -B test -Dtest=StartApp). From the manifest's
 * LAUNCHER activity it runs the splash countdown, closes the splash ad when one shows, prints the
 * activity on screen and writes that screen to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        Intent launch = Screens.app().getPackageManager().getLaunchIntentForPackage(Screens.app().getPackageName());
        Activity activity = Screens.start(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch);
        // The splash counts down one second at a time, then opens the next screen.
        for (int second = 0; second < 10; second++) {
            Screens.wait(1000);
            Activity next = Screens.next();
            if (next != null) {
                activity = next;
                break;
            }
        }
        System.out.println("On screen: " + activity.getClass().getName());

        // Glide decodes the pictures on its own threads: give them a moment to arrive.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            Screens.wait(100);
        }

        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to target/screen.png");
    }
}
