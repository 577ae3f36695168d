/*
 * Drives the exam through Robolectric from the test list to the result screen and back, checking
 * screen text, grid cell descriptions and what the database stores. The helpers chain together.
 * openList builds the list and dismisses its first-visit rules dialog, and createAndStart taps the
 * random button and confirms twice. openExam builds the exam from the started intent and closes
 * its guide, answer selects a page and taps an option row, and submit confirms the finish and
 * builds the result screen. choose hands a result back to its caller the way Android delivers
 * activity results. The main looper's simulated clock drives the exam timer, so elapse moves the
 * countdown.
 */
package com.solrivo.giaypheplaixe.banglaia1.exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.solrivo.giaypheplaixe.banglaia1.R;
import com.solrivo.giaypheplaixe.banglaia1.belronix.LearnQuestTest;
import com.solrivo.giaypheplaixe.banglaia1.model.Question;
import com.solrivo.giaypheplaixe.banglaia1.model.TestQuest;
import com.solrivo.giaypheplaixe.banglaia1.model.TestResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import app.database.QuestionDatabase;
import app.exam.question.ExamQuestFragment;

/** The exam as a user goes through it, on the shipped A1 data: 25 questions, 19 minutes, 21 to pass. */
@RunWith(RobolectricTestRunner.class)
public class ExamFlowTest {

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Moves the main looper clock forward, which is what advances the exam countdown in these
     * tests.
     */
    static void elapse(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * Clicks a button on the most recent dialog, which must be an AlertDialog, then runs the work
     * the click posted.
     */
    static void press(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        idle();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /**
     * Lays the list out in a 1080 by 1920 area so its rows exist as children; the position counts
     * laid-out children from the top.
     */
    static View row(ExamTestCategory list, int position) {
        RecyclerView rows = list.findViewById(R.id.list);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        return rows.getChildAt(position);
    }

    /**
     * A tall layout area lets cells down to position 24 get a child view, since the tests read
     * that far.
     */
    static View gridCell(ExamQuestAcitivty exam, int position) {
        RecyclerView grid = exam.findViewById(R.id.list);
        grid.measure(0, 0);
        grid.layout(0, 0, 400, 4000);
        return grid.getChildAt(position);
    }

    /**
     * The content description states the cell's condition in words: question number, answered or
     * not, right or wrong once graded, and whether it is on view.
     */
    static String cell(ExamQuestAcitivty exam, int position) {
        return gridCell(exam, position).getContentDescription().toString();
    }

    static ActivityController<ExamTestCategory> openList() {
        ActivityController<ExamTestCategory> list = Robolectric.buildActivity(ExamTestCategory.class).setup();
        idle();
        // The rules dialog appears only on a first visit; dismissing it here means every later
        // press acts on a dialog the test opened itself.
        Dialog rules = ShadowDialog.getLatestDialog();
        if (rules != null && rules.isShowing()) {
            rules.dismiss();
        }
        return list;
    }

    /** Random test button, confirm, then "start now": the exam screen the list opens. */
    static ActivityController<ExamQuestAcitivty> createAndStart(ExamTestCategory list) {
        list.findViewById(R.id.btn_random).performClick();
        idle();
        // Two confirmations in a row; press idles after each one, so the second dialog is up
        // before it is pressed.
        press(DialogInterface.BUTTON_POSITIVE);
        press(DialogInterface.BUTTON_POSITIVE);
        return openExam(shadowOf(list).getNextStartedActivity());
    }

    static ActivityController<ExamQuestAcitivty> openExam(Intent intent) {
        assertEquals(ExamQuestAcitivty.class.getName(), intent.getComponent().getClassName());
        ActivityController<ExamQuestAcitivty> exam = Robolectric.buildActivity(ExamQuestAcitivty.class, intent).setup();
        idle();
        Dialog guide = ShadowDialog.getLatestDialog();
        // AlertDialogs are left for the caller; only the guide, which is not an AlertDialog, is
        // closed with its OK button.
        if (guide != null && guide.isShowing() && !(guide instanceof AlertDialog)) {
            // A moment to read it, as a user takes: the screen has laid out its grid by then.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            guide.findViewById(R.id.btn_ok).performClick();
            idle();
        }
        return exam;
    }

    static View page(ExamQuestAcitivty exam, int index) {
        // Switching pages without smooth scroll, then idling, makes the pager create that page's
        // fragment.
        exam.viewPager.setCurrentItem(index, false);
        idle();
        for (Fragment f : exam.getSupportFragmentManager().getFragments()) {
            // Neighbouring pages have fragments too, so the match requires both a view and the
            // question_index argument.
            if (f instanceof ExamQuestFragment && f.getView() != null
                    && f.getArguments().getInt("question_index") == index) {
                return f.getView();
            }
        }
        throw new AssertionError("no page " + index);
    }

    static int rightOption(ExamQuestAcitivty exam, int index) {
        // Parses the whole key as one number, so it expects each exam question to have a
        // single-digit key.
        return Integer.parseInt(exam.questions.get(index).getQuestion().getQuestionAnswer());
    }

    static void answer(ExamQuestAcitivty exam, int index, int option) {
        int[] rows = {R.id.rltView1, R.id.rltView2, R.id.rltView3, R.id.rltView4};
        page(exam, index).findViewById(rows[option - 1]).performClick();
        idle();
    }

    /** Answers every question: right, except wrong where asked (critical or not). */
    static void answerAll(ExamQuestAcitivty exam, int wrongPlain, int wrongCritical) {
        for (int i = 0; i < exam.questions.size(); i++) {
            int right = rightOption(exam, i);
            boolean critical = exam.questions.get(i).getQuestion().isQuestionDied();
            // The post-decrement spends one wrong answer per question of that kind until the count
            // runs out; for example, wrongPlain 2 makes the first two non-critical questions
            // wrong.
            boolean wrong = critical ? wrongCritical-- > 0 : wrongPlain-- > 0;
            // A wrong answer is option 2 when the key is 1 and option 1 otherwise, so it never
            // matches the key.
            answer(exam, i, wrong ? (right == 1 ? 2 : 1) : right);
        }
    }

    /** "Kết thúc", confirm: graded, and the result screen it opens. */
    static ActivityController<ResultActivity> submit(ExamQuestAcitivty exam) {
        // While the test runs, the right menu button serves as the finish button.
        exam.findViewById(R.id.rltRightMenu).performClick();
        idle();
        press(DialogInterface.BUTTON_POSITIVE);
        // The result screen is started for a result, so its intent comes from the for-result
        // record.
        return openResult(shadowOf(exam).getNextStartedActivityForResult().intent);
    }

    static ActivityController<ResultActivity> openResult(Intent intent) {
        assertEquals(ResultActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(ResultActivity.class, intent).setup();
    }

    /** Taps a result button and hands its answer back to the screen that asked. */
    static void choose(ResultActivity result, int button, Activity caller, Intent request) {
        result.findViewById(button).performClick();
        ShadowActivity shadow = shadowOf(result);
        // The result screen must set RESULT_OK and finish itself before its answer is passed on.
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertTrue(result.isFinishing());
        // Delivers the result intent to the caller as the system would; request is the intent the
        // result screen was started with.
        shadowOf(caller).receiveResult(request, Activity.RESULT_OK, shadow.getResultIntent());
        idle();
    }

    static TestResult stored(Activity activity, int id) {
        // A new database helper for each lookup, closed after reading; tests are looked up under
        // class A1.
        QuestionDatabase db = new QuestionDatabase(activity);
        TestResult test = db.getTestResultById("A1", id);
        db.close();
        return test;
    }

    static List<TestQuest> storedAnswers(Activity activity, int id) {
        QuestionDatabase db = new QuestionDatabase(activity);
        List<TestQuest> quests = db.getTestQuests(id);
        db.close();
        return quests;
    }

    @Test
    public void randomTestIsListedAndStarts() {
        ExamTestCategory list = openList().get();
        list.findViewById(R.id.btn_random).performClick();
        idle();
        press(DialogInterface.BUTTON_POSITIVE);
        // After the first confirmation, the new test is already listed as the first row, before
        // the start-now dialog is answered.
        View row = row(list, 0);
        assertEquals("Đề số 1", text(row, R.id.textViewTitle));
        assertEquals("Làm bài", text(row, R.id.txtAction));
        assertEquals("25 câu/19 phút", text(row, R.id.textViewSumQuest));
        press(DialogInterface.BUTTON_POSITIVE);
        Intent started = shadowOf(list).getNextStartedActivity();
        assertEquals(ExamQuestAcitivty.class.getName(), started.getComponent().getClassName());
        // The started intent carries the test under test_result: number "1", with the A1 licence's
        // 25 questions.
        TestResult test = started.getParcelableExtra("test_result");
        assertEquals("1", test.getNameTest());
        assertEquals(25, test.getLicense().getTotalQuestion());
    }

    @Test
    public void rulesDialogShowsOnTheFirstVisitOnly() {
        // On a fresh state the first visit shows the rules dialog without any tap.
        Robolectric.buildActivity(ExamTestCategory.class).setup();
        idle();
        Dialog rules = ShadowDialog.getLatestDialog();
        assertTrue(rules.isShowing());
        assertTrue(((TextView) rules.findViewById(R.id.tv_new_feature_des)).getText().toString()
                .contains("A1 gồm 25 câu hỏi làm bài trong thời gian 19 phút"));
        ((AlertDialog) rules).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        ExamTestCategory again = Robolectric.buildActivity(ExamTestCategory.class).setup().get();
        idle();
        // The second list does not show it again: the count of shown dialogs stays at one until
        // the guide button opens it a second time.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        again.findViewById(R.id.btn_guide).performClick();
        idle();
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void startedTestShowsTheLicenceQuestionsAndCountsDown() {
        ExamQuestAcitivty exam = createAndStart(openList().get()).get();
        assertEquals(25, exam.viewPager.getAdapter().getCount());
        assertEquals("Câu 1 / 25", text(exam, R.id.bottomTitle));
        // The counter starts at the licence's full 19 minutes.
        assertEquals("Đề Số 1 (19 : 00)", text(exam, R.id.timeCounter));
        elapse(65);
        // After 65 seconds the counter reads 19:00 minus 1:05, which is 17:55.
        assertEquals("Đề Số 1 (17 : 55)", text(exam, R.id.timeCounter));
        // Position 24 is question 25, still unanswered.
        assertEquals("Câu 25, chưa làm", cell(exam, 24));
        gridCell(exam, 4).performClick();
        idle();
        assertEquals(4, exam.viewPager.getCurrentItem());
        assertEquals("Câu 5 / 25", text(exam, R.id.bottomTitle));
        // "đang xem" appears only on the cell of the page on view.
        assertEquals("Câu 5, chưa làm, đang xem", cell(exam, 4));
        // "Danh sách câu" closes the grid that the rules dialog left open, and opens it again.
        DrawerLayout drawer = exam.findViewById(R.id.drawer_layout);
        // The drawer that the guide left open is settled first, because its open state is reliable
        // only after its slide has run.
        LearnQuestTest.settle(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.END));
        exam.findViewById(R.id.btn_list).performClick();
        LearnQuestTest.settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.END));
        exam.findViewById(R.id.btn_list).performClick();
        LearnQuestTest.settle(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.END));
    }

    @Test
    public void answerIsSavedAndTheGridShowsIt() {
        ExamQuestAcitivty exam = createAndStart(openList().get()).get();
        answer(exam, 2, 3);
        // An answer is saved at once: the third question stores option "3".
        assertEquals("3", storedAnswers(exam, exam.testResult.getIdTest()).get(2).getzAnswer());
        assertEquals("Câu 3, đã làm, đang xem", cell(exam, 2));
        assertEquals("Câu 1, chưa làm", cell(exam, 0));
        // A second tap on the chosen option takes the answer back.
        answer(exam, 2, 3);
        // Taking the answer back stores an empty string.
        assertEquals("", storedAnswers(exam, exam.testResult.getIdTest()).get(2).getzAnswer());
        assertEquals("Câu 3, chưa làm, đang xem", cell(exam, 2));
    }

    @Test
    public void submitWithAQuestionUnansweredOffersTheJumpToIt() {
        ExamQuestAcitivty exam = createAndStart(openList().get()).get();
        answer(exam, 0, 1);
        exam.findViewById(R.id.rltRightMenu).performClick();
        idle();
        // The neutral button of the finish dialog jumps to the first unanswered question, here
        // question 2 at index 1, and leaves the test unfinished.
        press(DialogInterface.BUTTON_NEUTRAL);
        assertEquals(1, exam.viewPager.getCurrentItem());
        assertEquals("Câu 2 / 25", text(exam, R.id.bottomTitle));
        assertFalse(exam.testResult.isFinish());
    }

    /** Pass, fail on score, fail on a critical question: the result screen and the list row agree. */
    @Test
    public void submitScoresTheTestWithTheRightVerdict() {
        ActivityController<ExamTestCategory> controller = openList();
        ExamTestCategory list = controller.get();
        String[][] expected = {
                // wrong plain, wrong critical, verdict, reason, row label, row text
                {"0", "0", "ĐẠT", "", "Đạt", "Đúng 25/25 câu"},
                {"5", "0", "KHÔNG ĐẠT", "Cần đúng ít nhất 21 câu", "Trượt", "Đúng 20/25 câu"},
                {"0", "1", "KHÔNG ĐẠT", "Sai câu điểm liệt", "Trượt", "Sai câu điểm liệt"},
        };
        for (int n = 0; n < expected.length; n++) {
            String[] e = expected[n];
            ActivityController<ExamQuestAcitivty> examController = createAndStart(list);
            ExamQuestAcitivty exam = examController.get();
            // The total wrong sets the expected counts; for example, five plain wrong gives 20 of
            // 25 right, one short of the 21 needed to pass.
            int wrong = Integer.parseInt(e[0]) + Integer.parseInt(e[1]);
            answerAll(exam, Integer.parseInt(e[0]), Integer.parseInt(e[1]));
            ResultActivity result = submit(exam).get();
            Intent request = result.getIntent();
            // Each pass makes a new random test, so pass n shows test number n + 1.
            assertEquals("Đề số " + (n + 1) + " · Hạng A1", text(result, R.id.result_test_name));
            assertEquals(e[2], text(result, R.id.result_verdict));
            assertEquals(e[3], text(result, R.id.result_reason));
            assertEquals("Đúng: " + (25 - wrong) + " / 25 câu", text(result, R.id.result_correct));
            assertEquals("Sai: " + wrong + " câu", text(result, R.id.result_wrong));
            assertEquals("Chưa trả lời: 0 câu", text(result, R.id.result_unanswered));
            // Next closes the result screen and then the exam.
            choose(result, R.id.result_next, exam, request);
            assertTrue(exam.isFinishing());
            // The exam is taken down and the list paused and resumed, so the list reads the
            // finished test back before its row is checked.
            examController.pause().stop().destroy();
            controller.pause().resume();
            idle();
            // Row n is the test made in pass n.
            View row = row(list, n);
            assertEquals(e[4], text(row, R.id.txtAction));
            assertEquals(e[5], text(row, R.id.textViewSumQuest));
        }
        // The list opens a finished test's result, read back from the database.
        row(list, 2).findViewById(R.id.rltClick).performClick();
        idle();
        // The finished test's result is built from the stored data, so the critical-question
        // reason shows again.
        ResultActivity again = openResult(shadowOf(list).getNextStartedActivityForResult().intent).get();
        assertEquals("Sai câu điểm liệt", text(again, R.id.result_reason));
        assertEquals("Sai: 1 câu", text(again, R.id.result_wrong));
        // Retake from there: the row is reset and the exam opens on it.
        choose(again, R.id.result_restart, list, again.getIntent());
        // Restart goes back to the list, which opens the exam on the same test, now unfinished
        // both on screen and in storage, with its answers emptied.
        TestResult reset = openExam(shadowOf(list).getNextStartedActivity()).get().testResult;
        assertFalse(reset.isFinish());
        assertFalse(stored(list, reset.getIdTest()).isFinish());
        assertEquals("", storedAnswers(list, reset.getIdTest()).get(0).getzAnswer());
    }

    @Test
    public void leavingMidTestSavesPositionAndTimeAndReopeningResumes() {
        ActivityController<ExamTestCategory> controller = openList();
        ExamTestCategory list = controller.get();
        ActivityController<ExamQuestAcitivty> examController = createAndStart(list);
        ExamQuestAcitivty exam = examController.get();
        answer(exam, 0, rightOption(exam, 0));
        // Back to the first page; three taps on next, 20 ms apart, then land on index 3.
        exam.viewPager.setCurrentItem(0, false);
        idle();
        for (int i = 0; i < 3; i++) {
            exam.findViewById(R.id.icon_next).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        // 550 seconds plus the few milliseconds already spent leave about 1140 - 550 = 590
        // seconds, that is 9 minutes 50.
        elapse(550);
        String left = text(exam, R.id.timeCounter);
        // Time away from the screen is not counted.
        examController.pause();
        elapse(120);
        examController.resume();
        idle();
        assertEquals(left, text(exam, R.id.timeCounter));
        // The remaining time is the 19-minute limit minus the exam's own count of seconds used.
        int used = exam.elapsedSeconds;
        int rest = 19 * 60 - used;
        assertEquals(9, rest / 60);
        assertEquals(String.format("Đề Số 1 (%02d : %02d)", rest / 60, rest % 60), left);
        exam.findViewById(R.id.btn_back).performClick();
        idle();
        // Confirming leave saves the current page and the seconds used, then finishes the exam
        // screen.
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(exam.isFinishing());
        TestResult saved = stored(exam, exam.testResult.getIdTest());
        assertEquals(3, saved.getCurrentQuest());
        assertEquals(used, saved.getCurrentTime());
        examController.pause().stop().destroy();

        controller.pause().resume();
        idle();
        View row = row(list, 0);
        assertEquals("Làm tiếp", text(row, R.id.txtAction));
        // The row shows the same remaining time as the exam's counter, in minutes and seconds.
        assertEquals(String.format("Còn %02dp : %02ds", rest / 60, rest % 60), text(row, R.id.textViewSumQuest));
        row.findViewById(R.id.rltClick).performClick();
        idle();
        // Continuing asks for a confirmation; the exam then reopens on the saved page and clock.
        press(DialogInterface.BUTTON_POSITIVE);
        ExamQuestAcitivty resumed = openExam(shadowOf(list).getNextStartedActivity()).get();
        assertEquals(3, resumed.viewPager.getCurrentItem());
        assertEquals(left, text(resumed, R.id.timeCounter));
        assertEquals("Câu 1, đã làm", cell(resumed, 0));
    }

    @Test
    public void timeRunningOutGradesTheTest() {
        ActivityController<ExamTestCategory> controller = openList();
        ExamTestCategory list = controller.get();
        ActivityController<ExamQuestAcitivty> examController = createAndStart(list);
        ExamQuestAcitivty exam = examController.get();
        answer(exam, 0, rightOption(exam, 0));
        // A full 19 minutes runs the clock out, and the test is graded without any tap.
        elapse(19 * 60);
        assertTrue(exam.testResult.isFinish());
        // Once the test is graded, the right menu reads "Làm lại" instead of "Kết thúc".
        assertEquals("Làm lại", text(exam, R.id.rightTitle));
        assertEquals("Câu 1, đúng, đang xem", cell(exam, 0));
        // Once graded, unanswered questions show as left blank.
        assertEquals("Câu 2, bỏ trống", cell(exam, 1));
        TestResult saved = stored(exam, exam.testResult.getIdTest());
        assertTrue(saved.isFinish());
        // Only the one answered question counts as right.
        assertEquals(1, saved.getTotalCorrectQuest());
        examController.pause().stop().destroy();
        controller.pause().resume();
        idle();
        // Blank critical questions count as missed.
        assertEquals("Sai câu điểm liệt", text(row(list, 0), R.id.textViewSumQuest));
    }

    @Test
    public void reviewShowsRightAndWrongAnswersAndTheExplanation() {
        ExamQuestAcitivty exam = createAndStart(openList().get()).get();
        answerAll(exam, 1, 0);
        int wrongAt = 0;
        // Finds the first non-critical question, which is where answerAll put its single wrong
        // answer.
        while (exam.questions.get(wrongAt).getQuestion().isQuestionDied()) {
            wrongAt++;
        }
        ResultActivity result = submit(exam).get();
        // Review keeps the exam screen open, in graded mode.
        choose(result, R.id.result_review, exam, result.getIntent());
        assertFalse(exam.isFinishing());
        assertEquals("Câu " + (wrongAt + 1) + ", sai", cell(exam, wrongAt));
        assertEquals("Câu " + (wrongAt + 2) + ", đúng", cell(exam, wrongAt + 1));
        View page = page(exam, wrongAt);
        Question question = exam.questions.get(wrongAt).getQuestion();
        int right = rightOption(exam, wrongAt);
        int[] options = {R.id.textOption1, R.id.textOption2, R.id.textOption3};
        assertEquals(exam.getResources().getColor(R.color.colorPrimary),
                ((TextView) page.findViewById(options[right - 1])).getCurrentTextColor());
        assertEquals(exam.getResources().getColor(R.color.colorRedPrimary),
                ((TextView) page.findViewById(options[right == 1 ? 1 : 0])).getCurrentTextColor());
        assertEquals(View.VISIBLE, page.findViewById(R.id.lnResult).getVisibility());
        assertEquals(question.getQuestionDes(exam), text(page, R.id.textDesAnswer));
        // Answers can no longer change.
        answer(exam, wrongAt, right);
        assertEquals("Câu " + (wrongAt + 1) + ", sai, đang xem", cell(exam, wrongAt));
    }

    @Test
    public void retakeClearsTheAnswersAndRestartsTheClock() {
        ExamQuestAcitivty exam = createAndStart(openList().get()).get();
        answerAll(exam, 0, 0);
        elapse(100);
        ResultActivity result = submit(exam).get();
        // The seconds used are read from the graded test and are at least the 100 just elapsed.
        int used = exam.testResult.getCurrentTime();
        assertTrue(used >= 100);
        // The seconds used are shown as minutes and seconds; for example, 105 gives 01:45.
        assertEquals(String.format("Thời gian làm bài: %02d:%02d / 19 phút", used / 60, used % 60),
                text(result, R.id.result_time));
        // Restart clears every stored answer, marks the test unfinished and resets the counter to
        // 19:00, all on the same exam screen.
        choose(result, R.id.result_restart, exam, result.getIntent());
        assertFalse(exam.testResult.isFinish());
        assertEquals("Kết thúc", text(exam, R.id.rightTitle));
        assertEquals("Đề Số 1 (19 : 00)", text(exam, R.id.timeCounter));
        for (TestQuest quest : storedAnswers(exam, exam.testResult.getIdTest())) {
            assertEquals("", quest.getzAnswer());
        }
        assertEquals("Câu 1, chưa làm, đang xem", cell(exam, 0));
        // After the restart a new pick is held on the question, while the stored test stays
        // unfinished with no correct answers counted.
        answer(exam, 0, 1);
        assertEquals("1", exam.questions.get(0).getzAnswer());
        TestResult saved = stored(exam, exam.testResult.getIdTest());
        assertFalse(saved.isFinish());
        assertEquals(0, saved.getTotalCorrectQuest());
    }
}
