/*
 * Robolectric tests of the home screen, MainActivity, driven by real taps and dialog buttons. The
 * helpers build home and drain the main looper, tap with a pause so debouncing lets each tap
 * through, check the target class of the next started intent, read a TextView, and press a button
 * on the latest AlertDialog. The state these tests set and observe lives in QuestionDatabase, the
 * DeviceUtils preferences and the PlayBilling paid flag. Several tests build home more than once
 * to see how stored preferences change what a launch shows.
 */
package com.solrivo.giaypheplaixe.banglaia1.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.solrivo.giaypheplaixe.banglaia1.R;
import com.solrivo.giaypheplaixe.banglaia1.belronix.LearnQuestCategoryAcitivty;
import com.solrivo.giaypheplaixe.banglaia1.exam.ExamTestCategory;
import com.solrivo.giaypheplaixe.banglaia1.model.Question;
import com.solrivo.giaypheplaixe.banglaia1.model.TestResult;
import com.solrivo.giaypheplaixe.banglaia1.newlaw.LawVioLation;
import com.solrivo.giaypheplaixe.banglaia1.newlaw.NewLawActivity;
import com.solrivo.giaypheplaixe.banglaia1.newlaw.NewLawDetailActivity;
import com.solrivo.giaypheplaixe.banglaia1.tip.TipAcitivty;
import com.solrivo.giaypheplaixe.banglaia1.trafficsigns.TrafficSignsAcitivty;
import com.solrivo.giaypheplaixe.banglaia1.wrong.WrongQuestAcitivty;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import app.database.QuestionDatabase;
import app.traffic.util.DeviceUtils;
import billing.PlayBilling;

/** Home: counts, tiles, the law card, the drawer, launch dialogs, back and exit, the upgrade. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @After
    public void unpaid() {
        // The paid flag is static and outlives any activity, so it is reset after every test to
        // keep one test's pro state out of the next.
        PlayBilling.setPaidForTest(false);
    }

    private static MainActivity home() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the tasks posted during setup, such as counts or launch dialogs, before a test
        // reads the screen.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Taps a view; debounced taps need time between them, as a user leaves. */
    private static void tap(Activity activity, int id) {
        // One second of virtual time passes before each tap so the debounced listener does not
        // drop it as a repeat.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent next(Activity from, Class<?> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // If nothing was started, intent is null and this line fails with a NullPointerException
        // instead of an assertion error.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Expects the latest dialog to be an AppCompat AlertDialog; with no dialog, or one of another
     * type, the test fails here.
     */
    private static void press(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsCountsAndAFeaturedViolationThatOpensItsDetail() {
        QuestionDatabase db = new QuestionDatabase(RuntimeEnvironment.getApplication());
        TestResult test = new TestResult();
        test.setNameTest("1");
        test.setNameLicense("A1");
        // One stored test gives the first subtitle a count of 1.
        db.insertTest(test);
        Question question = db.getQuestionsByType(1, "A1").get(0);
        // The home counts below expect this call to leave exactly one wrong question.
        db.updateWrongCount(question, false);

        MainActivity home = home();
        assertEquals("1 đề thi", text(home, R.id.tv_sub_1));
        assertEquals("1 câu hỏi sai", text(home, R.id.tv_sub_3));
        assertFalse(text(home, R.id.tv_law).isEmpty());

        tap(home, R.id.ln_content_law);
        LawVioLation shown = next(home, NewLawDetailActivity.class).getParcelableExtra("LawVioLation");
        // The detail screen gets the same violation whose title the law card shows.
        assertEquals(text(home, R.id.tv_law), shown.getTitle());

        // With a wrong question recorded, the wrong-questions tile opens its screen instead of a
        // notice.
        tap(home, R.id.iconHome3);
        next(home, WrongQuestAcitivty.class);
    }

    @Test
    public void eachTileOpensItsScreen() {
        MainActivity home = home();
        // Tile 3 is left out because what it does depends on recorded wrong answers, which the
        // other tests cover.
        int[] tiles = {R.id.iconHome1, R.id.iconHome2, R.id.iconHome4, R.id.iconHome5, R.id.iconHome6};
        Class<?>[] screens = {ExamTestCategory.class, TrafficSignsAcitivty.class, TipAcitivty.class,
                LearnQuestCategoryAcitivty.class, NewLawActivity.class};
        // The two arrays pair by index: tapping tiles[i] must start screens[i].
        for (int i = 0; i < tiles.length; i++) {
            tap(home, tiles[i]);
            next(home, screens[i]);
        }
    }

    @Test
    public void wrongTileWithNoWrongQuestionsShowsANotice() {
        MainActivity home = home();
        assertEquals("Chưa có câu hỏi sai", text(home, R.id.tv_sub_3));
        tap(home, R.id.iconHome3);
        // With no wrong questions nothing starts, and a dialog shows a message instead.
        assertNull(shadowOf(home).getNextStartedActivity());
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("Bạn chưa có câu sai nào!", message.getText().toString());
        press(DialogInterface.BUTTON_POSITIVE);
        // Confirming the notice only closes it and still starts nothing.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void drawerEntriesStartTheirIntents() {
        MainActivity home = home();
        tap(home, R.id.lnSettings);
        next(home, SettingsActivity.class);

        tap(home, R.id.lnReview);
        // The review entry opens the store page for this app's own package.
        assertEquals("market://details?id=" + home.getPackageName(), shadowOf(home).getNextStartedActivity().getDataString());

        tap(home, R.id.lnGuide);
        assertTrue(next(home, GuideLineScreen.class).getExtras() != null);

        tap(home, R.id.lbShare);
        // Share and email go through a chooser, so the real intent is the EXTRA_INTENT inside the
        // one that was started.
        Intent share = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(home.getPackageName()));

        tap(home, R.id.lnEmail);
        Intent email = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("support@mail.example", email.getData().getSchemeSpecificPart());

        // The stored name fills the other-app dialog, and its install button opens the store page
        // of the stored package.
        DeviceUtils.putString("other_name", "Ôn thi B2");
        DeviceUtils.putString("other_package", "com.example.b2");
        tap(home, R.id.lnOther);
        Dialog more = ShadowDialog.getLatestDialog();
        assertEquals("Ôn thi B2", ((TextView) more.findViewById(R.id.tv_app_name)).getText().toString());
        more.findViewById(R.id.btn_install).performClick();
        assertEquals("market://details?id=com.example.b2", shadowOf(home).getNextStartedActivity().getDataString());
    }

    @Test
    public void launchDialogsFollowTheStoredSettings() {
        // First build: with newapp_redirect on, the new-app dialog shows and the stored
        // current_date stays as it was.
        DeviceUtils.putBoolean("newapp_redirect", true);
        DeviceUtils.putString("newapp_name", "Ứng dụng mới");
        DeviceUtils.putString("current_date", "01-01-2020");
        home();
        Dialog newApp = ShadowDialog.getLatestDialog();
        assertEquals("Ứng dụng mới", ((TextView) newApp.findViewById(R.id.tv_app_name)).getText().toString());
        assertEquals("01-01-2020", DeviceUtils.getString("current_date"));

        DeviceUtils.putBoolean("newapp_redirect", false);
        // Second build: with only other_redirect on, the other-app dialog shows instead.
        DeviceUtils.putBoolean("other_redirect", true);
        DeviceUtils.putString("other_name", "Ôn thi B2");
        ShadowDialog.reset();
        home();
        assertEquals("Ôn thi B2", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_app_name)).getText().toString());

        ShadowDialog.reset();
        // Third build with the same settings: no dialog is due, as the check's "once a day"
        // message says.
        home();
        assertNull("once a day", ShadowDialog.getLatestDialog());

        DeviceUtils.putBoolean("other_redirect", false);
        // An old current_date brings back a launch dialog, now the upgrade prompt, and
        // current_date is rewritten to today in dd-MM-yyyy.
        DeviceUtils.putString("current_date", "01-01-2020");
        home();
        TextView title = ShadowDialog.getLatestDialog().findViewById(R.id.alertTitle);
        assertEquals("Nâng cấp VIP", title.getText().toString());
        assertEquals(new SimpleDateFormat("dd-MM-yyyy").format(new Date()), DeviceUtils.getString("current_date"));
    }

    @Test
    public void backAsksToRateOrExitAndExitSaysGoodbye() {
        MainActivity home = home();
        // The first back press asks the user to rate the app, and the positive button opens the
        // store page.
        home.onBackPressed();
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("market://details?id=" + home.getPackageName(), shadowOf(home).getNextStartedActivity().getDataString());
        // Once the user has rated, back finishes home without a prompt.
        home.onBackPressed();
        assertTrue("rated: back leaves at once", home.isFinishing());

        // Clearing rated_app brings the prompt back. The negative button then exits home and
        // starts ThankYouActivity.
        DeviceUtils.putBoolean("rated_app", false);
        MainActivity again = home();
        again.onBackPressed();
        press(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(again.isFinishing());
        ThankYouActivity bye = Robolectric.buildActivity(ThankYouActivity.class, next(again, ThankYouActivity.class)).setup().get();
        assertFalse(bye.isFinishing());
        // ThankYouActivity finishes by itself within three seconds of virtual time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(bye.isFinishing());
    }

    @Test
    public void upgradeStaysUnpaidAndAProUserSeesNoAdsNorTheButton() {
        MainActivity home = home();
        assertEquals(View.VISIBLE, home.findViewById(R.id.btn_remove_ads).getVisibility());
        // Without a real purchase the positive button leaves the user unpaid: a toast says so, and
        // a new home still shows the button.
        tap(home, R.id.btn_remove_ads);
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(home.getString(R.string.vip_unpaid), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, home().findViewById(R.id.btn_remove_ads).getVisibility());

        // With paid forced on, home hides both the upgrade button and the native ad container.
        PlayBilling.setPaidForTest(true);
        MainActivity pro = home();
        assertEquals(View.GONE, pro.findViewById(R.id.btn_remove_ads).getVisibility());
        assertEquals(View.GONE, pro.findViewById(R.id.container_ads_native).getVisibility());
    }
}
