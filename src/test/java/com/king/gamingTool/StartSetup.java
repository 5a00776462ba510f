/*
 * Renders SetupActivity as a launching app would start it, for looking at rather than asserting.
 * The single test builds the launch intent and sets up the activity on a 360 by 640 dp screen. It
 * drains the main looper, then draws the window's decor view into a bitmap and writes it as a PNG.
 * NATIVE graphics mode is what makes draw() produce real pixels.
 */
package com.king.gamingTool;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: does the launching app's part. Builds the Intent from -Dname and -Dpackage, starts
 * SetupActivity with it and saves a picture of the screen to target/SetupActivity.png.
 * Run: mvn -q test -Dtest=StartSetup -Dname="Some Game" -Dpackage=com.some.game
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class StartSetup {

    @Test
    public void start() throws Exception {
        // Missing properties fall back to the values SetupActivityTest uses, so a plain run still
        // shows a filled-in screen.
        Intent intent = new Intent(Intent.ACTION_MAIN)
                .putExtra("Name", System.getProperty("name", "Some Game"))
                .putExtra("Package", System.getProperty("package", "com.some.game"));
        SetupActivity activity = Robolectric.buildActivity(SetupActivity.class, intent).setup().get();
        // Idling before drawing lets posted work finish, so the picture shows the settled screen.
        shadowOf(Looper.getMainLooper()).idle();

        View screen = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size; a zero width or height would make
        // createBitmap throw.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        File file = new File("target/SetupActivity.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 has no effect.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The printed absolute path tells where the picture was written.
        System.out.println(file);
    }
}
