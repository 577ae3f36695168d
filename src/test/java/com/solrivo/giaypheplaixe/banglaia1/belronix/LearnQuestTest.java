/*
 * UI tests that open the category list and question screens through Robolectric at a fixed
 * small-phone size. They act on the screens with taps, then check both what is drawn and what the
 * question database stores. The public static helpers here (looper idling, drawer settling, option
 * lookup and grid cell access) are shared with the exam tests. A question screen is only reached
 * the way the list launches it: the test taps a row, takes the started intent and builds the
 * screen from it.
 */
package com.solrivo.giaypheplaixe.banglaia1.belronix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.solrivo.giaypheplaixe.banglaia1.R;
import com.solrivo.giaypheplaixe.banglaia1.model.Question;
import com.solrivo.giaypheplaixe.banglaia1.model.QuestionCategory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import app.database.QuestionDatabase;
import app.quiz.adapter.QuestionGridAdapter;
import app.traffic.util.DeviceUtils;

/** Learning by category on the shipped 600 bank, class A1, the way a user goes. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LearnQuestTest {

    /**
     * Runs every task already due on the main looper without moving the clock.
     */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Advances the simulated clock, running delayed work and animation steps that fall due.
     */
    public static void idleFor(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(seconds));
    }

    /** Runs the drawer's slide to its end (nothing draws frames here). */
    public static void settle(DrawerLayout drawer) {
        // Forty steps of 25 ms make one simulated second; computeScroll after each step moves the
        // drawer's scroller forward, work that drawing normally drives.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(25));
            drawer.computeScroll();
        }
    }

    /**
     * Returns a new helper on each call; callers never close it.
     */
    public static QuestionDatabase db() {
        return new QuestionDatabase(RuntimeEnvironment.getApplication());
    }

    /** The stored picks of a question, read back through the data layer. */
    public static String storedPicks(int type, int questionId) {
        // Scans the A1 questions of that type for the id and returns the picks the screen saved
        // for it.
        for (Question q : db().getQuestionsByType(type, "A1")) {
            if (q.getQuestionID() == questionId) return q.getQuestionAnswerUser();
        }
        throw new AssertionError("no question " + questionId);
    }

    /** The option row (1-4) that the key of the question on screen marks right, or the first other one. */
    public static int option(Question q, boolean right) {
        for (int i = 1; i <= 4; i++) {
            // The key is a string of option digits, so contains tests membership; for example, key
            // "13" gives row 1 for right and row 2 for wrong.
            boolean inKey = q.getQuestionAnswer().contains(String.valueOf(i));
            if (inKey == right) return i;
        }
        // Reached only when all four rows fall on the same side of the key.
        throw new AssertionError();
    }

    public static View row(View page, int option) {
        // Index 0 is filler, so option numbers 1 to 4 map straight to their row ids.
        return page.findViewById(new int[]{0, R.id.rltView1, R.id.rltView2, R.id.rltView3, R.id.rltView4}[option]);
    }

    public static int textColour(View page, int option) {
        int id = new int[]{0, R.id.textOption1, R.id.textOption2, R.id.textOption3, R.id.textOption4}[option];
        return ((TextView) page.findViewById(id)).getCurrentTextColor();
    }

    /** Whether the explanation under the options has opened (once its animation has run). */
    public static boolean explained(View page) {
        // The explanation's height stays 0 until its opening animation has run, so a second of
        // clock passes before the height is read.
        idleFor(1);
        return page.findViewById(R.id.lnResult).getHeight() > 0;
    }

    /** A cell of the question grid in the drawer. */
    public static View cell(RecyclerView grid, int position) {
        // Measuring and laying the grid out in a 400 by 2000 area binds holders for the cells that
        // fit, so the lookup finds one; a cell beyond that area gives null and a
        // NullPointerException.
        grid.measure(0, 0);
        grid.layout(0, 0, 400, 2000);
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The resource drawn behind a grid cell's number. */
    public static int cellBackground(RecyclerView grid, int position) {
        // Reads which drawable resource Robolectric recorded as the source of the background, so
        // it can be compared with R.drawable ids.
        return shadowOf(cell(grid, position).findViewById(R.id.grid_cell_number).getBackground()).getCreatedFromResId();
    }

    public static Fragment page(ViewPager pager) {
        // Asks the pager's adapter for the item at the current position; the tests read this
        // fragment's view and its question argument.
        return (Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
    }

    private LearnQuestCategoryAcitivty openList() {
        // Built through create, start and resume; idling then runs any work the screen posted
        // while starting.
        LearnQuestCategoryAcitivty list = Robolectric.buildActivity(LearnQuestCategoryAcitivty.class).setup().get();
        idle();
        return list;
    }

    /** Taps the list row of the category with this id and opens the screen it starts. */
    private LearnQuestAcitivty openCategory(LearnQuestCategoryAcitivty list, int categoryId) {
        ListView listView = list.findViewById(R.id.listview);
        for (int i = 0; i < listView.getAdapter().getCount(); i++) {
            Object item = listView.getAdapter().getItem(i);
            // Items that are not categories are skipped, and only the matching row is clicked.
            if (item instanceof QuestionCategory && ((QuestionCategory) item).getQuestionCategoryID() == categoryId) {
                // A fresh row view comes from getView and is clicked directly, so the row need not
                // be on screen.
                listView.getAdapter().getView(i, null, listView).performClick();
            }
        }
        // The tap only records an intent; the test checks that it targets the question screen and
        // then builds that screen from it.
        Intent started = shadowOf(list).getNextStartedActivity();
        assertEquals(LearnQuestAcitivty.class.getName(), started.getComponent().getClassName());
        LearnQuestAcitivty screen = Robolectric.buildActivity(LearnQuestAcitivty.class, started).setup().get();
        idleFor(1);
        return screen;
    }

    @Test
    public void categoryListShowsTheA1TypesWithCountsCriticalFirst() {
        ListView listView = openList().findViewById(R.id.listview);
        ArrayList<QuestionCategory> shown = new ArrayList<>();
        for (int i = 0; i < listView.getAdapter().getCount(); i++) {
            Object item = listView.getAdapter().getItem(i);
            if (item instanceof QuestionCategory) shown.add((QuestionCategory) item);
        }
        // Category 8 is listed first, ahead of types 1 to 5, which follow in order at positions 1
        // to 5.
        assertEquals(8, shown.get(0).getQuestionCategoryID());
        assertEquals(6, shown.size());
        // The whole list fits: the spacer above the first row sits there, not in the one below.
        assertEquals(8, listView.getChildCount());
        // Row 0 must end at or above where row 1 starts, so the two never overlap.
        assertTrue(listView.getChildAt(0).getBottom() <= listView.getChildAt(1).getTop());
        for (int type = 1; type <= 5; type++) {
            QuestionCategory c = shown.get(type);
            assertEquals(type, c.getQuestionCategoryID());
            // Each row's total must equal the number of A1 questions of that type, with zero right
            // and zero wrong on an untouched store.
            int count = db().getQuestionsByType(type, "A1").size();
            assertTrue(count > 0);
            // Adapter positions start after the header views, so the row for type t sits at header
            // count plus t.
            View row = listView.getAdapter().getView(listView.getHeaderViewsCount() + type, null, listView);
            assertEquals(c.getQuestName(), ((TextView) row.findViewById(R.id.category_name)).getText().toString());
            assertEquals("Đúng 0 · Sai 0 · Tổng " + count + " câu",
                    ((TextView) row.findViewById(R.id.category_counts)).getText().toString());
        }
    }

    @Test
    public void aTappedCategoryOpensItsQuestionsAtTheSavedPage() {
        QuestionCategory saved = new QuestionCategory();
        saved.setQuestionCategoryID(4);
        // Saving index 2 for category 4 makes the screen open on the third question, shown as "Câu
        // 3" because titles count from 1.
        db().updateCategoryIndex(saved, 2);
        LearnQuestAcitivty screen = openCategory(openList(), 4);
        ViewPager pager = screen.findViewById(R.id.viewpager);
        int n = db().getQuestionsByType(4, "A1").size();
        assertEquals(n, pager.getAdapter().getCount());
        assertEquals(2, pager.getCurrentItem());
        assertEquals("Câu 3 / " + n, ((TextView) screen.findViewById(R.id.rightTitle)).getText().toString());
        assertEquals("Câu 3 / " + n, ((TextView) screen.findViewById(R.id.bottomTitle)).getText().toString());

        screen.findViewById(R.id.icon_next).performClick();
        idleFor(1);
        assertEquals(3, pager.getCurrentItem());
        // After one tap on next, the saved index of category 4, read at list position 3, follows
        // the pager to 3.
        assertEquals("the page reached is saved", 3, db().getQuestionCategories().get(3).getCurrentIndex());
    }

    @Test
    public void aRightAnswerIsGradedOpensTheExplanationAndIsStoredAWrongOneIsMarked() {
        LearnQuestAcitivty screen = openCategory(openList(), 1);
        ViewPager pager = screen.findViewById(R.id.viewpager);
        View page = page(pager).getView();
        // The page's question comes from its fragment arguments under the key "question".
        Question q = page(pager).getArguments().getParcelable("question");
        // One row inside the key and one outside it, so the grading of each tap is known in
        // advance.
        int right = option(q, true), wrong = option(q, false);
        int primary = screen.getResources().getColor(R.color.colorPrimary);
        int red = screen.getResources().getColor(R.color.colorRedPrimary);
        RecyclerView grid = screen.findViewById(R.id.list);

        // A wrong pick alone turns its text red, opens no explanation, is saved as that option's
        // digit and gives the first grid cell the wrong background.
        row(page, wrong).performClick();
        idle();
        assertEquals(red, textColour(page, wrong));
        assertFalse("no explanation after a wrong pick", explained(page));
        assertEquals(String.valueOf(wrong), storedPicks(1, q.getQuestionID()));
        // Grid position 0 is this first question.
        assertEquals(R.drawable.bg_learn_grid_cell_wrong, cellBackground(grid, 0));

        row(page, right).performClick();
        idle();
        assertEquals(primary, textColour(page, right));
        // After the right pick, the earlier wrong one is no longer red, and the saved picks hold
        // only the right digit.
        assertNotEquals("a single-answer key drops the wrong pick", red, textColour(page, wrong));
        assertTrue(explained(page));
        assertEquals(String.valueOf(right), storedPicks(1, q.getQuestionID()));
        assertEquals(R.drawable.bg_learn_grid_cell_right, cellBackground(grid, 0));
        // The second cell keeps the plain background because that question was never touched.
        assertEquals(R.drawable.bg_learn_grid_cell, cellBackground(grid, 1));

        // Reopened, the stored answer comes back graded.
        LearnQuestAcitivty again = openCategory(openList(), 1);
        // A new screen reads the picks back from the database, so the grading and the explanation
        // come back without any tap.
        View restored = page((ViewPager) again.findViewById(R.id.viewpager)).getView();
        assertEquals(primary, textColour(restored, right));
        assertTrue(explained(restored));
    }

    @Test
    public void resetClearsTheProgress() {
        LearnQuestAcitivty screen = openCategory(openList(), 1);
        ViewPager pager = screen.findViewById(R.id.viewpager);
        Question q = page(pager).getArguments().getParcelable("question");
        // Answers the first question right, then finishes the screen so the newly opened list
        // reads the updated correct count.
        row(page(pager).getView(), option(q, true)).performClick();
        screen.finish();

        LearnQuestCategoryAcitivty list = openList();
        ListView listView = list.findViewById(R.id.listview);
        // Type 1 sits one place after the headers, behind the category listed first.
        assertEquals(1, ((QuestionCategory) listView.getAdapter().getItem(listView.getHeaderViewsCount() + 1)).getNumberQuestCorrect());
        list.findViewById(R.id.btn_reset).performClick();
        idle();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(0, ((QuestionCategory) listView.getAdapter().getItem(listView.getHeaderViewsCount() + 1)).getNumberQuestCorrect());
        // Reset writes the saved picks back as an empty string, not null.
        assertEquals("", storedPicks(1, q.getQuestionID()));
    }

    @Test
    public void theGuideShowsOnceAndTheGridJumpsToAQuestion() {
        LearnQuestAcitivty screen = openCategory(openList(), 1);
        DrawerLayout drawer = screen.findViewById(R.id.drawer_layout);
        // The guide flag is still unset while the guide dialog is up, and that dialog is the
        // latest one shown.
        assertFalse(DeviceUtils.getBoolean("DIALOG_LEARN_GUIDE"));
        // OK dismisses the guide and opens the grid drawer on the end side.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        settle(drawer);
        assertTrue("OK opens the grid", drawer.isDrawerOpen(Gravity.END));

        screen.findViewById(R.id.btn_list).performClick();
        settle(drawer);
        assertFalse("the list button closes the open grid", drawer.isDrawerOpen(Gravity.END));

        RecyclerView grid = screen.findViewById(R.id.list);
        // Tapping the fifth cell moves the pager to position 4 and marks that cell as selected in
        // the adapter.
        cell(grid, 4).performClick();
        idle();
        ViewPager pager = screen.findViewById(R.id.viewpager);
        assertEquals(4, pager.getCurrentItem());
        assertEquals(4, ((QuestionGridAdapter) grid.getAdapter()).getSelectedPosition());

        // Clears the recorded dialogs so the check below sees only those shown by the next screen.
        ShadowDialog.reset();
        openCategory(openList(), 2);
        // The once-only guide is not tied to a category: after category 1 showed it, category 2
        // shows none.
        assertNull("no guide on the second visit", ShadowDialog.getLatestDialog());
    }
}
