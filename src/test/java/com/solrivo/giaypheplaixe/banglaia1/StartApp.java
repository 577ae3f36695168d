/*
 * Drives the app from its launcher entry as a Robolectric test with native graphics, so views
 * really draw into bitmaps. The configured application subclass copies the kept files into its
 * data directory before the real start-up runs. The test then builds each started activity in
 * turn, and its last step copies the data directory back, so the order is restore, run, save. Each
 * final screen is dumped as text by a recursive walk of the view tree and rendered to a numbered
 * PNG under target.
 */
package com.solrivo.giaypheplaixe.banglaia1;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrivo.giaypheplaixe.banglaia1.newlaw.LawVioLationAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;

import app.traffic.util.DeviceUtils;

/**
 * The host's part of the start command (see README): starts the manifest's launcher activity as
 * Android does, follows each screen it opens until one stays, prints what that screen shows and
 * saves a screenshot; on the first-run guide it taps the start button, as a user does, and follows
 * on to home. The app's settings and databases are kept in target/app-state between runs,
 * as a phone keeps them, so the first run opens the guide and later runs open home.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = StartApp.KeptState.class)
public class StartApp {

    /**
     * Relative to the working directory the tests run in; only its shared_prefs and databases
     * subfolders are read or written.
     */
    private static final File STATE = new File("target/app-state");

    /** The manifest's application, started on the data kept from the last run. */
    public static class KeptState extends GPLXApp {
        @Override
        public void onCreate() {
            // The restore comes before super.onCreate so the app's own start-up sees the last
            // run's settings and databases; on the first run the folder holds no files and nothing
            // is copied.
            copy(STATE, getDataDir());
            super.onCreate();
            // Written after super.onCreate so the start-up cannot overwrite it; the loopback
            // address keeps image loads on this machine.
            DeviceUtils.putString(LawVioLationAdapter.IMAGE_ADDRESS_KEY, "http://127.0.0.1:9/");
        }
    }

    @Test
    public void start() throws Exception {
        // The launch intent names the manifest's launcher activity; if it were null the loop would
        // not run and only the state would be saved.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        int shown = 0;
        while (intent != null) {
            // Each intent's component class is loaded by name and taken through create, start and
            // resume with the intent attached.
            Activity screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                    .setup().get();
            // Fifteen simulated seconds let posted and delayed work run, so a screen that forwards
            // after a delay has already done so before the next started activity is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
            // A non-null intent means this screen handed off to another, which the loop follows
            // instead of showing this one.
            intent = shadowOf(screen).getNextStartedActivity();
            if (intent == null) {
                show(screen, ++shown);
                // The first-run guide ends with its start button, which the user taps to go home.
                View begin = screen.findViewById(R.id.beginUsing);
                // Only a visible start button counts, so a screen without it, or with it hidden,
                // ends the loop once shown.
                if (begin != null && begin.getVisibility() == View.VISIBLE) {
                    begin.performClick();
                    intent = shadowOf(screen).getNextStartedActivity();
                }
            }
        }
        // Saved only after the loop ends, so a run that throws leaves the kept state of the
        // previous run untouched.
        copy(RuntimeEnvironment.getApplication().getDataDir(), STATE);
    }

    private static void show(Activity screen, int number) throws Exception {
        // The decor view spans the whole window, so both the text dump and the image cover
        // everything the activity shows.
        View root = screen.getWindow().getDecorView();
        System.out.println("== " + screen.getClass().getSimpleName());
        print(root);
        // Sized from the laid-out decor view; a width or height of zero would make createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screen-" + number + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png);
    }

    private static void print(View view) {
        // A hidden or gone view ends the walk for its whole subtree, so text inside it is never
        // printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static void copy(File from, File to) {
        // Only these two folders are carried over; everything else in the data directory is left
        // behind.
        for (String dir : new String[]{"shared_prefs", "databases"}) {
            File[] files = new File(from, dir).listFiles();
            // A missing source folder lists as null and copies nothing; target folders are made
            // only when there is a file to put in them, and existing files are replaced.
            for (int i = 0; files != null && i < files.length; i++) {
                new File(to, dir).mkdirs();
                try {
                    Files.copy(files[i].toPath(), new File(new File(to, dir), files[i].getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }
        }
    }
}
