/*
 * Boots the app from the launcher intent and saves a PNG of its first screen under target, named
 * after the activity's class.
 */
package com.dalmeno.Pregnancy;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app as the launcher would, under Robolectric, and writes a screenshot of the first
 * screen. Not a test: run it with mvn test -Dtest=Launch (add -Dscreen=pageCalendar for another).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void start() throws Exception {
        Intent launch = PregnancyTest.launcherIntent();
        // The property holds a simple class name in the app package; without it, the launcher
        // activity is used.
        String screen = System.getProperty("screen");
        if (screen != null)
            launch.setClassName(RuntimeEnvironment.getApplication(), "com.dalmeno.Pregnancy." + screen);
        Activity activity = PregnancyTest.start(launch);

        View root = activity.getWindow().getDecorView();
        // The size comes from the decor view as laid out by setup. A zero width or height makes
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // The class's NATIVE graphics mode is what makes draw put real pixels into the bitmap.
        root.draw(new Canvas(bitmap));
        File out = new File("target", activity.getClass().getSimpleName() + ".png").getAbsoluteFile();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // PNG is lossless, so the quality of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Screenshot: " + out);
    }
}
