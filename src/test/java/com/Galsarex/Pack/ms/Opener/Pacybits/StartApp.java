/*
 * Launches one activity the way Android would: LogoLoad by default, or the class in this package
 * named by the "entry" system property. After two simulated seconds, if that activity has started
 * another and is finishing, the next activity is built and run for one more second, so a splash
 * screen gives way to the screen after it. The decor view is then laid out at 1080x1920, drawn
 * into an ARGB_8888 bitmap and written as a PNG under target, named after the activity shown.
 */
package com.Galsarex.Pack.ms.Opener.Pacybits;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app in Robolectric as Android would and writes a PNG of the screen it shows:
 * mvn -B test -Dtest=StartApp [-Dentry=squadChallengeMenu]. Not a test: surefire runs it only
 * when named.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        String entry = System.getProperty("entry", "LogoLoad");
        Activity shown = Robolectric.buildActivity(
                Class.forName(getClass().getPackage().getName() + "." + entry).asSubclass(Activity.class)).setup().get();
        // idleFor advances Robolectric's clock, so delayed posts such as a splash timer run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(shown).getNextStartedActivity();
        // The hand-over is followed only when a next activity was started and the current one is
        // finishing.
        if (next != null && shown.isFinishing()) {
            shown = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        View root = shown.getWindow().getDecorView();
        // 1080x1920 pixels matches the configured 360x640 dp at xxhdpi, which is 3 pixels per dp.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap screen = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(screen));
        // The path is relative, so the file lands under target in the working directory the test
        // runs in.
        File out = new File("target/screen-" + shown.getClass().getSimpleName() + ".png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // PNG is lossless, so the quality argument has no effect.
            screen.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Showing: " + shown.getClass().getSimpleName() + ", screen written to " + out.getAbsolutePath());
    }
}
