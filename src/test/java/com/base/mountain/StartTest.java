/*
 * Launches the app the way Android would and saves a picture of its first screen. launcher() reads
 * the manifest for the activity whose intent filter has the LAUNCHER category. start() builds that
 * activity with Robolectric, gives background answers about two seconds to arrive, then draws the
 * decor view into a bitmap and writes it as a PNG. Native graphics mode makes the drawing produce
 * real pixels.
 */
package com.base.mountain;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.File;
import java.io.FileOutputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (README: mvn -B test -Pstart): starts the stand-in shop server, launches the activity
 * that the manifest marks MAIN/LAUNCHER, as Android starts the app, and writes its first screen to
 * target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @Test
    public void start() throws Exception {
        // Only ensureStarted is called, without the reset that Jobs.shop also does.
        shop.ShopServer.ensureStarted();
        Activity activity = Robolectric.buildActivity(launcher().asSubclass(Activity.class)).setup().get();
        // Twenty 100 ms sleeps, each followed by an idle, give answers from other threads time to
        // arrive and their callbacks time to run on the main looper, about 2 s in all.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        View decor = activity.getWindow().getDecorView();
        // Bitmap.createBitmap throws IllegalArgumentException for a zero width or height, so the
        // decor view must already have been laid out.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Started " + activity.getClass().getName() + "; first screen: " + png.getAbsolutePath());
    }

    private static Class<?> launcher() throws Exception {
        // The manifest path is relative to the working directory, so the test must run from the
        // module's root.
        NodeList activities = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new File("src/main/AndroidManifest.xml")).getElementsByTagName("activity");
        for (int i = 0; i < activities.getLength(); i++) {
            Element activity = (Element) activities.item(i);
            NodeList categories = activity.getElementsByTagName("category");
            for (int j = 0; j < categories.getLength(); j++) {
                // The first activity with a LAUNCHER category wins. The attribute is looked up by
                // its prefixed name "android:name" because the default DocumentBuilderFactory is
                // not namespace aware.
                if ("android.intent.category.LAUNCHER".equals(((Element) categories.item(j)).getAttribute("android:name"))) {
                    String name = activity.getAttribute("android:name");
                    // A name starting with "." is relative to the package; for example
                    // ".activity.WelcomeActivity" becomes
                    // "com.base.mountain.activity.WelcomeActivity".
                    return Class.forName(name.startsWith(".") ? "com.base.mountain" + name : name);
                }
            }
        }
        // Reached only when no activity in the manifest has a LAUNCHER category.
        throw new IllegalStateException("no launcher activity in the manifest");
    }
}
