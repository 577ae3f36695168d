/*
 * Runs one driving-licence exam for the TestResult passed in: it loads or draws the question set,
 * shows one question per ViewPager page next to a two-column question grid in the right drawer,
 * and counts the remaining time down with an ExamTimer. currentIndex, elapsedSeconds, testRunning,
 * testResult and several views are package-visible, so the click-listener and callback classes in
 * this package read and change them directly. submitExam grades the answers and is called both
 * from the submit confirmation and when the time runs out. Progress is stored through
 * QuestionDatabase, and the result screen's reply comes back through resultLauncher into
 * handleResult.
 */
package com.solrivo.giaypheplaixe.banglaia1.exam;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Point;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.rey.material.widget.FrameLayout;
import com.rey.material.widget.RelativeLayout;
import com.solrivo.giaypheplaixe.banglaia1.R;
import com.solrivo.giaypheplaixe.banglaia1.main.BaseAdActivity;
import com.solrivo.giaypheplaixe.banglaia1.model.License;
import com.solrivo.giaypheplaixe.banglaia1.model.NumberQuestionPerType;
import com.solrivo.giaypheplaixe.banglaia1.model.Question;
import com.solrivo.giaypheplaixe.banglaia1.model.TestQuest;
import com.solrivo.giaypheplaixe.banglaia1.model.TestResult;

import app.quiz.adapter.QuestGridAdapter;
import app.quiz.adapter.TestPagerAdapter;
import app.database.QuestionDatabase;
import app.exam.question.ExamQuestFragment;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import app.traffic.util.AlertDialogHelper;
import app.traffic.util.CountdownTimerBase;
import app.traffic.util.DeviceUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Màn hình làm bài thi bằng lái xe.
 */
public class ExamQuestAcitivty extends BaseAdActivity {
    /**
     * Question list in pager order: index i is both pager page i and grid cell i. loadQuestions
     * fills it, and updateQuestion replaces single entries.
     */
    ArrayList<TestQuest> questions;
    private TextView rightTitleView;
    TestPagerAdapter pagerAdapter;
    private ImageView nextIcon;
    private ImageView previousIcon;
    ViewPager viewPager;
    private android.widget.RelativeLayout rightNavView;
    TextView timeCounterView;
    DrawerLayout drawerLayout;
    /**
     * Zero-based index of the shown question. The page listener, the arrow buttons and the grid
     * and jump actions all write it, and it is saved as the test's current question when the user
     * pauses or submits.
     */
    int currentIndex;
    TextView bottomTitleView;
    TestResult testResult;
    /**
     * True from the moment an ExamTimer is constructed until the time runs out or submitExam runs.
     * The back handlers ask for confirmation only while it is true and the test is unfinished.
     */
    boolean testRunning;
    QuestGridAdapter questGridAdapter;
    private RecyclerView questRecycler;
    /**
     * Null until onResume creates it for an unfinished test. submitExam, restartTest and onDestroy
     * cancel it and set it back to null.
     */
    private ExamTimer timer = null;
    QuestionDatabase database;
    /**
     * Seconds left when the current timer started: the licence time in seconds minus the time
     * already spent that is stored in testResult.
     */
    private int totalSeconds;
    /**
     * Seconds spent, counted from the full licence time. Each tick recomputes it, and it is saved
     * as the test's current time.
     */
    int elapsedSeconds;
    private RelativeLayout rightMenuLayout;
    private boolean activityActive;

    /**
     * Keeps currentIndex, the bottom "Câu x / n" title and the grid highlight in step with the
     * visible page. For a finished test, the time counter shows the question position instead of a
     * time.
     */
    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        public void onPageSelected(int position) {
            currentIndex = position;
            bottomTitleView.setText("Câu " + (position + 1) + " / " + questions.size());
            if (testResult.isFinish()) {
                timeCounterView.setText("Đề Số " + testResult.getNameTest() + " (Câu " + (currentIndex + 1) + " / " + questions.size() + ")");
            }
            questGridAdapter.setCurrentPosition(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }
    };
    /**
     * SubmitConfirmAction opens the result screen through this launcher. Only a RESULT_OK reply
     * reaches handleResult.
     */
    ActivityResultLauncher<Intent> resultLauncher;

    public TestResult getTestResult() {
        return testResult;
    }

    @Override
    @SuppressLint("SourceLockedOrientationActivity")
    public void onCreate(Bundle savedInstanceState) {
        bannerEnabled = false;
        activityActive = true;
        super.onCreate(savedInstanceState);
        // Registered in onCreate because AndroidX requires activity-result registration before the
        // activity reaches STARTED.
        resultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // Any other result code leaves the test as it is.
                        if (result.getResultCode() == RESULT_OK) {
                            handleResult(result.getData());
                        }
                    }
                }
        );
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.b2_quest_exam_screen);
        // The caller must pass a TestResult parcel under "test_result"; every later step reads it.
        testResult = getIntent().getExtras().getParcelable("test_result");
        bottomTitleView = findViewById(R.id.bottomTitle);
        viewPager = findViewById(R.id.viewpager);
        questRecycler = findViewById(R.id.list);
        nextIcon = findViewById(R.id.icon_next);
        previousIcon = findViewById(R.id.icon_previous);

        // Remaining seconds. For example, a 20-minute licence with 300 s already spent gives 1200
        // - 300 = 900.
        totalSeconds = testResult.getLicense().getTimeTest() * 60 - testResult.getCurrentTime();
        rightMenuLayout = findViewById(R.id.rltRightMenu);
        database = new QuestionDatabase(this);
        // loadQuestions needs database and testResult to be set. It must run before bindViews and
        // the adapters, which read questions.size().
        loadQuestions();
        bindViews();
        viewPager.addOnPageChangeListener(pageChangeListener);
        pagerAdapter = new TestPagerAdapter(getSupportFragmentManager(), 0);
        pagerAdapter.setQuestions(questions);
        pagerAdapter.setTestResult(testResult);
        viewPager.setAdapter(pagerAdapter);

        // Resumes a paused test at its saved question. The jump is posted, so it runs after
        // onCreate has attached the adapter. Saved index 0 needs no jump, and a finished test
        // always starts at question 1.
        if (testResult.getCurrentQuest() > 0 && !testResult.isFinish()) {
            viewPager.postDelayed(new Runnable() {

                @Override
                public void run() {
                    currentIndex = testResult.getCurrentQuest();
                    viewPager.setCurrentItem(testResult.getCurrentQuest(), false);
                }
            }, 0);
        }
        drawerLayout = findViewById(R.id.drawer_layout);
        drawerLayout.setScrimColor(getResources().getColor(R.color.transparent));

        int screenHeight = getScreenHeight();
        // Fits 13 grid rows between two 80 dp bars and 14 gaps of 5 dp. For example, at 1920 px
        // height and density 3: (1920 - 480 - 210) / 13 = 94 px after integer division.
        int itemSize = (screenHeight - dpToPx(this, 80) * 2 - dpToPx(this, 5) * 14) / 13;
        rightNavView = findViewById(R.id.nav_view_right);
        // Set up right drawer
        rightNavView.postDelayed(new Runnable() {

            @Override
            public void run() {
                ViewGroup.LayoutParams lp = rightNavView.getLayoutParams();
                // The drawer width is two grid columns plus 10 dp, e.g. 2 * 94 + 30 = 218 px at
                // density 3.
                lp.width = itemSize * 2 + dpToPx(ExamQuestAcitivty.this, 10);
                rightNavView.requestLayout();
            }
        }, 10);

        questRecycler.setLayoutManager(new GridLayoutManager(this, 2));
        // The grid adapter shares the same questions list and sizes its cells with itemSize.
        questGridAdapter = new QuestGridAdapter(questions, this, itemSize);
        questGridAdapter.setFinished(testResult.isFinish());
        questGridAdapter.setOnItemClickListener(new QuestItemClickListener(this));
        questRecycler.setAdapter(questGridAdapter);

        nextIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bound check keeps currentIndex within 0..size-1. currentIndex changes at
                // once, and the animated page change follows 10 ms later.
                if (currentIndex < questions.size() - 1) {
                    currentIndex++;
                    viewPager.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            viewPager.setCurrentItem(currentIndex, true);
                        }
                    }, 10);
                }
            }
        });

        previousIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Mirror of the next button: nothing happens on the first question.
                if (currentIndex > 0) {
                    currentIndex--;
                    viewPager.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            viewPager.setCurrentItem(currentIndex, true);
                        }
                    }, 10);
                }
            }
        });

        // SubmitClickListener checks testResult.isFinish() at click time to choose between
        // submitting and retaking.
        rightMenuLayout.setOnClickListener(new SubmitClickListener(this));

        // A finished test opens on question 1, and an unfinished one shows its saved position,
        // matching the pager jump above.
        if (testResult.isFinish())
            bottomTitleView.setText("Câu 1 / " + questions.size());
        else
            bottomTitleView.setText("Câu " + (testResult.getCurrentQuest() + 1) + " / " + questions.size());
        // When reviewing a finished test, the drawer is sized as above and then opened, so the
        // answer grid is visible straight away.
        if (testResult.isFinish()) {
            if (drawerLayout != null) {
                rightNavView = findViewById(R.id.nav_view_right);
                // Set up right drawer
                rightNavView.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        ViewGroup.LayoutParams lp = rightNavView.getLayoutParams();
                        lp.width = itemSize * 2 + dpToPx(ExamQuestAcitivty.this, 10);
                        rightNavView.requestLayout();
                        drawerLayout.postDelayed(new Runnable() {

                            @Override
                            public void run() {
                                drawerLayout.openDrawer(GravityCompat.END);
                            }
                        }, 10);
                    }
                }, 10);
            }
        }

        // Shown last, on top of the prepared screen. It appears only while the guide flag has not
        // been saved.
        showGuideDialog();
    }

    /**
     * Reuses the stored question set when its size matches the licence's total. Otherwise it draws
     * a new set, creates the test row if needed, replaces the stored questions and rebuilds the
     * list. For example, a licence that needs 25 questions but has only 20 stored gets a complete
     * new draw.
     */
    public void loadQuestions() {
        questions = database.getTestQuests(testResult.getIdTest());
        if (questions.size() != testResult.getLicense().getTotalQuestion()) {
            questions = new ArrayList<TestQuest>();
            License lc = testResult.getLicense();
            ArrayList<Question> quests = new ArrayList<Question>();
            List<NumberQuestionPerType> numbers = lc.getLstQuestionPerType();
            int intFixPointFirst = -1;
            int intFixPointSecond = -1;
            for (int i = 0; i < numbers.size(); i++) {
                NumberQuestionPerType number = numbers.get(i);
                // Entries with a count other than 1000 draw that many random questions from their
                // category for this licence. Entries with count 1000 draw nothing in the loop;
                // only their positions are kept.
                if (number.getNumberQuest() != 1000) {
                    quests.addAll(database.getRandomQuestions(number.getQuestCategory(),
                            number.getNumberQuest(), lc.getLicense()));
                } else {
                    // intFixPointFirst keeps the first such entry. intFixPointSecond keeps the
                    // second: with entries at indices 2 and 5, index 2 sets both, and index 5
                    // replaces the second because it still equals the first, giving 2 and 5. With
                    // a single such entry, both stay on it.
                    if (intFixPointFirst == -1) {
                        intFixPointFirst = i;
                    }
                    if (intFixPointSecond == -1 || intFixPointSecond == intFixPointFirst) {
                        intFixPointSecond = i;
                    }
                }
            }
            Random rand = new Random();
            if (intFixPointFirst > -1 && intFixPointSecond > -1) {
                NumberQuestionPerType number = null;
                // A coin flip chooses which of the two recorded entries supplies exactly one extra
                // question. When only one entry was found, both choices are the same.
                if (rand.nextInt(2) % 2 == 0) {
                    number = numbers.get(intFixPointFirst);
                } else {
                    number = numbers.get(intFixPointSecond);
                }
                quests.addAll(database.getRandomQuestions(number.getQuestCategory(),
                        1, lc.getLicense()));
            }
            // An id of -1 means the test has no database row yet. insertTest supplies the id,
            // which the new test questions then reference.
            if (testResult.getIdTest() == -1) {
                testResult.setIdTest(database.insertTest(testResult));
            }
            // Old stored questions are deleted before the new set is inserted, so a test keeps
            // only one stored set.
            database.deleteTestQuests(testResult.getIdTest());
            String log = "";
            for (int i = 0; i < quests.size(); i++) {
                log += quests.get(i).getQuestionID() + ",";
            }
            Log.e("nguyen.an", log);
            for (int j = 0; j < quests.size(); j++) {
                TestQuest question = new TestQuest();
                question.setQuestion(quests.get(j));
                question.setTestId(testResult.getIdTest());
                question.setzQuestionId(quests.get(j).getQuestionID());
                // Each TestQuest keeps the row id returned by insertTestQuest.
                question.setTestQuestID(database.insertTestQuest(question));
                questions.add(question);
            }
        }
    }

    public boolean isTestRunning() {
        return testRunning;
    }

    /**
     * Height of the default display in pixels, used only for the grid cell size.
     */
    public int getScreenHeight() {
        Display display = getWindowManager().getDefaultDisplay();
        Point p = new Point();
        display.getSize(p);
        return p.y;
    }

    /**
     * Counts the remaining test time down once per second. The constructor sets testRunning, so
     * the test counts as running as soon as a timer is created, even before start().
     */
    private class ExamTimer extends CountdownTimerBase {

        public ExamTimer(long countDownInterval, long millisInFuture) {
            super(countDownInterval, millisInFuture);
            testRunning = true;
        }

        @Override
        protected void onTimerFinish() {
            // Time is up: the counter shows 00:00 and submitExam grades the test, which also
            // cancels and clears the timer.
            testRunning = false;
            timeCounterView.setText("Đề Số " + testResult.getNameTest() + " (00:00)");
            Toast.makeText(ExamQuestAcitivty.this, "Đã hết thời gian thi, bạn vui lòng xem kết quả thi", Toast.LENGTH_LONG).show();
            submitExam();
        }

        @Override
        protected void onTimerTick() {
            if (timer != null) {
                // Example: totalSeconds 900 and 100 s on this timer give secondsLeft 800.
                // elapsedSeconds is then 1200 - 800 = 400, the 300 s spent earlier plus the 100 s
                // just run.
                long secondsLeft = (totalSeconds) - timer.getElapsedMillis() / 1000;
                elapsedSeconds = testResult.getLicense().getTimeTest() * 60 - (int) secondsLeft;
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        if (timeCounterView != null) {
                            // Minutes and seconds are zero-padded, e.g. 605 s shows as "10 : 05".
                            int minutes = (int) (secondsLeft) / 60;
                            int seconds = (int) (secondsLeft) - minutes * 60;
                            String time = (minutes < 10 ? "0" + minutes : minutes) + " : " + (seconds < 10 ? "0" + seconds : seconds);
                            timeCounterView.setText("Đề Số " + testResult.getNameTest() + " (" + time + ")");
                            // The one-minute warning appears only on the tick where exactly 60
                            // seconds remain.
                            if (secondsLeft == 60) {
                                Toast.makeText(ExamQuestAcitivty.this, "Thời gian thi sắp hết bạn vui lòng kiểm tra lại các đáp án!", Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Handles the result screen's reply. "next" passes the returned test back to this activity's
     * caller with RESULT_OK and closes; "restart" resets the test here; "review" keeps the
     * finished test on screen.
     */
    public void handleResult(Intent result) {
        String action = result.getStringExtra("action");
        if (action.equals("next")) {
            TestResult test = result.getExtras().getParcelable("test");
            Intent data = new Intent();
            data.putExtra("action", "next");
            Bundle bundle = new Bundle();
            bundle.putParcelable("test", test);
            data.putExtras(bundle);
            setResult(RESULT_OK, data);
            finish();
        } else if (action.equals("restart")) {
            restartTest();
        } else if (action.equals("review")) {
            // "review" needs no extra handling here
        }
    }

    /**
     * Converts dp to pixels and truncates toward zero, e.g. 5 dp at density 2.625 gives 13.
     */
    public int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Resets the test to a fresh attempt: it clears the stored score, flags, time and answers,
     * starts a full-length timer and rebuilds the pages. It is called from handleResult and
     * RetakeAction.
     */
    public void restartTest() {
        testResult.setFinish(false);
        testResult.setCurrentQuest(0);
        testResult.setCurrentTime(0);
        testResult.setTotalCorrectQuest(0);
        // Resets the stored wrong-answer count. The key is the "package" value (default 600), then
        // "_" and the test id, e.g. "600_12".
        DeviceUtils.putInt(DeviceUtils.getInt("package", 600) + "_" + String.valueOf(testResult.getIdTest()), 0);
        testResult.setFailed(false);
        testResult.setFailed600(false);
        testResult.setTotalFailedQuest(0);
        database.updateTest(testResult);
        elapsedSeconds = 0;
        currentIndex = 0;
        for (int i = 0; i < questions.size(); i++) {
            questions.get(i).setzAnswer("");
        }
        database.clearTestQuestAnswers(testResult);
        // With the current time reset to 0, the new timer gets the full licence time, e.g. 1200 s
        // for 20 minutes.
        int totalTime = testResult.getLicense().getTimeTest() * 60;
        totalSeconds = totalTime - testResult.getCurrentTime();
        // Any earlier timer is cancelled first, so only one ExamTimer ticks.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timer == null && !testResult.isFinish()) {
            timer = new ExamTimer(1000L, 1000L * totalSeconds);
            timer.start();
        }
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                if (questGridAdapter != null) {
                    questGridAdapter.setFinished(false);
                    questGridAdapter.notifyDataSetChanged();
                }
            }
        });
        if (testResult.isFinish()) {
            timeCounterView.setText("Đề số " + testResult.getNameTest() + " (Câu " + (currentIndex + 1) + " / " + questions.size() + ")");
            rightTitleView.setText(getResources().getString(R.string.do_again));
        } else {
            rightTitleView.setText(getResources().getString(R.string.end_test));
        }
        if (testResult.isFinish())
            bottomTitleView.setText("Câu 1 / " + questions.size());
        else
            bottomTitleView.setText("Câu " + (testResult.getCurrentQuest() + 1) + " / " + questions.size());
        // The pager gets a fresh set of ExamQuestFragment pages. Each page receives its question,
        // its index and the reset test result, so no page keeps the previous attempt's answers.
        FragmentPagerItems list = new FragmentPagerItems(this);
        for (int i = 0; i < questions.size(); i++) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("question", questions.get(i));
            bundle.putInt("question_index", i);
            bundle.putParcelable("test_result", testResult);
            list.add(FragmentPagerItem.of(String.valueOf(i), ExamQuestFragment.class, bundle));
        }
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), list);
        viewPager.addOnPageChangeListener(pageChangeListener);
        viewPager.setAdapter(adapter);
        // The grid highlight goes back to the first question, matching currentIndex 0.
        questGridAdapter.setCurrentPosition(currentIndex);
    }

    /**
     * Sets the header labels according to the finish state and wires the back and list buttons. It
     * reads questions.size(), so it must run after loadQuestions.
     */
    public void bindViews() {
        rightTitleView = findViewById(R.id.rightTitle);
        timeCounterView = findViewById(R.id.timeCounter);
        if (testResult.isFinish()) {
            timeCounterView.setText("Đề Số " + testResult.getNameTest() + " (Câu " + (currentIndex + 1) + " / " + questions.size() + ")");
            rightTitleView.setText(getResources().getString(R.string.do_again));
        } else {
            rightTitleView.setText(getResources().getString(R.string.end_test));
        }

        FrameLayout backButton = findViewById(R.id.btn_back);
        setRippleBackground(backButton);
        backButton.setOnClickListener(new BackClickListener(this));

        FrameLayout leftButton = findViewById(R.id.btn_list);
        setRippleBackground(leftButton);
        leftButton.setOnClickListener(new DrawerToggleListener(this));
    }

    /**
     * Shows the guide only while the DIALOG_EXAM_GUIDE flag is unset. The dialog can be closed
     * only with OK, which saves the flag and then opens the question drawer.
     */
    public void showGuideDialog() {
        if (!DeviceUtils.getBoolean("DIALOG_EXAM_GUIDE")) {
            final Dialog guideDialog = new Dialog(ExamQuestAcitivty.this);
            guideDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            guideDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            guideDialog.setCanceledOnTouchOutside(false);
            guideDialog.setCancelable(false);
            guideDialog.setContentView(R.layout.dialog_guide);
            guideDialog.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    guideDialog.cancel();
                    guideDialog.dismiss();
                    DeviceUtils.putBoolean("DIALOG_EXAM_GUIDE",
                            true);
                    if (drawerLayout != null) {
                        drawerLayout.postDelayed(new Runnable() {

                            @Override
                            public void run() {
                                drawerLayout.openDrawer(GravityCompat.END);
                            }
                        }, 10);
                    }
                }
            });
            guideDialog.show();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing keeps the timer object, so onResume continues it instead of starting over.
        if (timer != null)
            timer.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first timer is created here rather than in onCreate, using the remaining
        // totalSeconds. Later resumes continue the existing timer, and a finished test never gets
        // one.
        if (timer == null && !testResult.isFinish()) {
            timer = new ExamTimer(1000L, 1000L * totalSeconds);
            timer.start();
        } else if (timer != null) {
            timer.resume();
        }
    }

    /**
     * Grades the test. It marks the test finished, stores the position and time spent, counts
     * correct and wrong answers, sets the pass and fail flags, stops the timer, saves everything,
     * and then switches the screen into review mode.
     */
    public void submitExam() {
        testResult.setFinish(true);
        testResult.setCurrentQuest(currentIndex);
        testResult.setCurrentTime(elapsedSeconds);
        JSONArray finalResult = new JSONArray();
        int correctNumber = 0;
        int failedNumber = 0;
        int numberFailed600 = 0;
        for (int i = 0; i < questions.size(); i++) {
            JSONObject itemResult = new JSONObject();
            try {
                // Question ids above 4227 are reported minus 4227, e.g. 4230 becomes 3.
                itemResult.put("question_id", questions.get(i).getQuestion().getQuestionID() > 4227 ? (questions.get(i).getQuestion().getQuestionID() - 4227) : questions.get(i).getQuestion().getQuestionID());
            } catch (Exception e) {
            }
            // An answer is correct only if it equals the key with commas removed, e.g. the key
            // "1,3" needs the answer "13".
            if (questions.get(i).getzAnswer() != null && questions.get(i).getzAnswer().equals(questions.get(i).getQuestion().getQuestionAnswer().replace(",", ""))) {
                correctNumber++;
                try {
                    itemResult.put("question_result", true);
                } catch (Exception e) {
                }
            } else {
                // Only non-blank wrong answers count as failed; unanswered questions count as
                // neither correct nor failed.
                if (questions.get(i).getzAnswer() != null && !questions.get(i).getzAnswer().trim().isEmpty()
                        && !questions.get(i).getzAnswer().equals(questions.get(i).getQuestion().getQuestionAnswer().replace(",", ""))) {
                    failedNumber++;
                }
                // Any question not answered correctly and flagged by isQuestionDied sets the
                // failed600 flag, whether it was left blank or answered wrongly.
                if (questions.get(i).getQuestion().isQuestionDied())
                    numberFailed600 = 1;
                try {
                    itemResult.put("question_result", false);
                } catch (Exception e) {
                }
            }
            finalResult.put(itemResult);
        }
        // The test passes when the correct count reaches the licence threshold, e.g. 21 correct
        // against a threshold of 21 passes.
        if (correctNumber >= testResult.getLicense().getNumberCorrectQuestion()) {
            testResult.setFailed(false);
        } else
            testResult.setFailed(true);
        if (numberFailed600 != 0)
            testResult.setFailed600(true);
        else
            testResult.setFailed600(false);
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        testRunning = false;
        testResult.setTotalCorrectQuest(correctNumber);
        // Stores the failed count under the same key that restartTest resets to 0.
        DeviceUtils.putInt(DeviceUtils.getInt("package", 600) + "_" + String.valueOf(testResult.getIdTest()), failedNumber);
        database.updateTest(testResult);
        // finish was set to true at the top, so this takes the review branch: the question
        // position is shown and the button reads "do again".
        if (testResult.isFinish()) {
            timeCounterView.setText("Đề Số " + testResult.getNameTest() + " (Câu " + (currentIndex + 1) + " / " + questions.size() + ")");
            rightTitleView.setText(getResources().getString(R.string.do_again));
        } else {
            rightTitleView.setText(getResources().getString(R.string.end_test));
        }
        if (testResult.isFinish()) {
            if (drawerLayout != null) {
                drawerLayout.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        int screenHeight = getScreenHeight();
                        int itemHeight = (screenHeight - dpToPx(ExamQuestAcitivty.this, 80) * 2 - dpToPx(ExamQuestAcitivty.this, 5) * 14) / 13;
                        rightNavView = findViewById(R.id.nav_view_right);
                        // Set up right drawer
                        rightNavView.postDelayed(new Runnable() {

                            @Override
                            public void run() {
                                ViewGroup.LayoutParams lp = rightNavView.getLayoutParams();
                                lp.width = itemHeight * 2 + dpToPx(ExamQuestAcitivty.this, 10);
                                rightNavView.requestLayout();
                            }
                        }, 10);
                        drawerLayout.openDrawer(GravityCompat.END);
                    }
                }, 10);
            }
        }
        // The grid switches to finished mode, so it can show the results.
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                if (questGridAdapter != null) {
                    questGridAdapter.setFinished(true);
                    questGridAdapter.notifyDataSetChanged();
                }
            }
        });
        // Visible pages refresh to show their results. Then each answered question updates its
        // statistics: true for a correct answer, false for a non-empty wrong one; unanswered
        // questions are skipped.
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                List<Fragment> fragments = getSupportFragmentManager().getFragments();
                for (Fragment fragment : fragments) {
                    if (fragment instanceof ExamQuestFragment) {
                        ((ExamQuestFragment) fragment).refresh();
                    }
                }
                for (int i = 0; i < questions.size(); i++) {
                    TestQuest question = questions.get(i);
                    if (question.getzAnswer() != null && question.getzAnswer().equals(question.getQuestion().getQuestionAnswer().replace(",", ""))) {
                        database.updateWrongCount(question.getQuestion(), true);
                    } else if (question.getzAnswer() != null && !question.getzAnswer().equals("")) {
                        database.updateWrongCount(question.getQuestion(), false);
                    }
                }
            }
        });
    }

    /**
     * Stores a changed answer: it replaces the list entry, saves it, and redraws only that grid
     * cell on the UI thread.
     */
    public void updateQuestion(TestQuest testQuest, final int index) {
        questions.set(index, testQuest);
        database.updateTestQuest(testQuest);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (questGridAdapter != null)
                    questGridAdapter.notifyItemChanged(index);
            }
        });
    }

    /**
     * Back first closes an open drawer, left before right. It then asks to pause a running,
     * unfinished test; otherwise it leaves normally.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else if (drawer.isDrawerOpen(GravityCompat.END)) {
            drawer.closeDrawer(GravityCompat.END);
        } else {
            if (testRunning && !testResult.isFinish()) {
                new AlertDialogHelper.AlertDialogBuilder(this)
                        .setTitle("Đề số " + testResult.getNameTest())
                        .setMessage("Bạn có muốn tạm dừng bài thi, nếu chọn có bạn có thể quay lại và tiếp tục làm lại sau!")
                        .setPositiveText(getResources().getString(R.string.ok))
                        .setNegativeText(getResources().getString(R.string.cancel))
                        .setOnPositiveClick(new AlertDialogHelper.ButtonClickListener() {

                            @Override
                            public void onClick() {
                                showInterstitialWithCap(new AdCloseCallback() {
                                    @Override
                                    public void onComplete() {
                                        // Same save as BackConfirmAction: the position and time
                                        // spent are stored so the test can resume later at the
                                        // same question and time.
                                        testResult.setCurrentQuest(currentIndex);
                                        testResult.setCurrentTime(elapsedSeconds);
                                        database.updateTest(testResult);
                                        finish();
                                    }
                                });
                            }
                        })
                        .show();
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Errors while closing the database are ignored. The timer is cancelled so it stops
        // ticking after the activity is gone.
        activityActive = false;
        super.onDestroy();
        try {
            database.close();
        } catch (Exception e) {
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
