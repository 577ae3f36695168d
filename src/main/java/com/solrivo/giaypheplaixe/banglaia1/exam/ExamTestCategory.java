/*
 * Shows the exam tests for the license class stored under "classoflicense" and routes each tap to
 * a start, resume or result screen. onCreate loads the License and its TestResult rows from
 * QuestionDatabase into tests, which the adapter displays. The listener classes in this package
 * (random test, back, guide) read and replace that list through the package-private fields. A tap
 * on a finished test opens ResultActivity through resultLauncher, and an OK result goes to
 * handleAction, which can restart, review or just select a test. selectedIndex records the last
 * row touched, and onResume reloads that row from the database so the list shows progress made in
 * the opened screen.
 */
package com.solrivo.giaypheplaixe.banglaia1.exam;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.solrivo.giaypheplaixe.banglaia1.R;
import com.solrivo.giaypheplaixe.banglaia1.main.BaseAdActivity;
import com.solrivo.giaypheplaixe.banglaia1.model.License;
import com.solrivo.giaypheplaixe.banglaia1.model.TestResult;

import app.database.QuestionDatabase;
import app.quiz.adapter.TestResultAdapter;
import app.traffic.util.AlertDialogHelper;
import app.traffic.util.DeviceUtils;

import java.util.ArrayList;

public class ExamTestCategory extends BaseAdActivity {

    /**
     * Lottie view whose animation resource is chosen by the theme in onCreate.
     */
    private LottieAnimationView animView;

    /**
     * Opened in onCreate and closed in onDestroy; every load, insert, update and answer clearing
     * in these classes goes through this one instance.
     */
    QuestionDatabase database;
    /**
     * CreateRandomTestConfirmListener replaces this list after inserting a test, so the click
     * handlers read the field at the moment they run rather than holding an earlier list.
     */
    ArrayList<TestResult> tests;
    RecyclerView testList;
    TestResultAdapter adapter;
    /**
     * Loaded once in onCreate and attached to every test, because the dialogs read the question
     * total, pass mark and time limit through test.getLicense().
     */
    License license;

    /**
     * Position of the last test tapped, opened or matched by handleAction; -1 means none, so
     * onResume skips the reload.
     */
    int selectedIndex = -1;
    /**
     * Used only to open ResultActivity, so that its result comes back to handleAction.
     */
    private ActivityResultLauncher<Intent> resultLauncher;


    /**
     * Explains the exam rules for the current license class and marks them as seen; onCreate shows
     * the dialog when the flag is unset, and the guide button shows it again after an ad.
     */
    public void showNewFeatureDialog() {
        // Stored before the dialog is built, so the next onCreate does not show it automatically,
        // whether or not the button is pressed.
        DeviceUtils.putBoolean("DIALOG_NEW_FEATURE", true);
        View view = getLayoutInflater().inflate(R.layout.dialog_new_feature, null);
        TextView tvNewFeatureDes = view.findViewById(R.id.tv_new_feature_des);

        // Each class gets its own text on question count, time and pass mark; for example, B2 has
        // 35 questions in 22 minutes, needing 32 correct and no critical question wrong. Any other
        // class value leaves the text view as inflated.
        if (DeviceUtils.getString("classoflicense").equals("B1")) {
            tvNewFeatureDes.setText("Mỗi đề thi điều có câu hỏi điểm liệt, nếu thí sinh chỉ cần trả lời sai câu hỏi điểm liệt coi như bị rớt. Đề thi bằng lái hạng B1 gồm 30 câu hỏi làm bài trong thời gian 20 phút." +
                    "\n\nĐể vượt qua bài thi, thí sinh cần trả lời đúng 27/30 câu hỏi và không sai câu điểm liệt nào.");
        } else if (DeviceUtils.getString("classoflicense").equals("B2")) {
            tvNewFeatureDes.setText("Mỗi đề thi điều có câu hỏi điểm liệt, nếu thí sinh chỉ cần trả lời sai câu hỏi điểm liệt coi như bị rớt. Đề thi bằng lái hạng B2 gồm 35 câu hỏi làm bài trong thời gian 22 phút." +
                    "\n\nĐể vượt qua bài thi, thí sinh cần trả lời đúng 32/35 câu hỏi và không sai câu điểm liệt nào.");
        } else if (DeviceUtils.getString("classoflicense").equals("C")) {
            tvNewFeatureDes.setText("Mỗi đề thi điều có câu hỏi điểm liệt, nếu thí sinh chỉ cần trả lời sai câu hỏi điểm liệt coi như bị rớt. Đề thi bằng lái hạng C gồm 40 câu hỏi làm bài trong thời gian 24 phút." +
                    "\n\nĐể vượt qua bài thi, thí sinh cần trả lời đúng 36/40 câu hỏi và không sai câu điểm liệt nào.");
        } else if (DeviceUtils.getString("classoflicense").equals("D")) {
            tvNewFeatureDes.setText("Mỗi đề thi điều có câu hỏi điểm liệt, nếu thí sinh chỉ cần trả lời sai câu hỏi điểm liệt coi như bị rớt. Đề thi bằng lái hạng D gồm 45 câu hỏi làm bài trong thời gian 26 phút." +
                    "\n\nĐể vượt qua bài thi, thí sinh cần trả lời đúng 41/45 câu hỏi và không sai câu điểm liệt nào.");
        } else if (DeviceUtils.getString("classoflicense").equals("E")) {
            tvNewFeatureDes.setText("Mỗi đề thi điều có câu hỏi điểm liệt, nếu thí sinh chỉ cần trả lời sai câu hỏi điểm liệt coi như bị rớt. Đề thi bằng lái hạng E gồm 45 câu hỏi làm bài trong thời gian 26 phút." +
                    "\n\nĐể vượt qua bài thi, thí sinh cần trả lời đúng 41/45 câu hỏi và không sai câu điểm liệt nào.");
        } else if (DeviceUtils.getString("classoflicense").equals("F")) {
            tvNewFeatureDes.setText("Mỗi đề thi điều có câu hỏi điểm liệt, nếu thí sinh chỉ cần trả lời sai câu hỏi điểm liệt coi như bị rớt. Đề thi bằng lái hạng F gồm 45 câu hỏi làm bài trong thời gian 26 phút." +
                    "\n\nĐể vượt qua bài thi, thí sinh cần trả lời đúng 41/45 câu hỏi và không sai câu điểm liệt nào.");
        }
        // The single button runs a capped interstitial whose callback is empty, so nothing else
        // follows the ad.
        new AlertDialogHelper.AlertDialogBuilder(this)
                .setView(view)
                .setPositiveText("Đã hiểu").setOnPositiveClick(new AlertDialogHelper.ButtonClickListener() {
                    @Override
                    public void onClick() {
                        showInterstitialWithCap(new AdCloseCallback() {
                            @Override
                            public void onComplete() {}
                        });
                    }
                }).show();
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fixed to portrait; the SuppressLint annotation above silences the lint check for this
        // call.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.b2_exam_test);

        // Registered in onCreate because AndroidX requires launchers to be registered before the
        // activity is started. Only RESULT_OK results reach handleAction, and other result codes
        // are ignored.
        resultLauncher =registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        if (result.getResultCode() == Activity.RESULT_OK) {
                            // Handle the result
                            handleAction(result.getData());
                        }
                    }
                }
        );
        // Opened before the license and tests below are read from it.
        database = new QuestionDatabase(this);
        testList = findViewById(R.id.list);
        testList.setLayoutManager(new LinearLayoutManager(this));
        animView=findViewById(R.id.animView);
        // The info animation resource matches the current theme.
        if(DeviceUtils.isLightTheme()){
            animView.setAnimation(R.raw.info_icon_light);
        }else{
            animView.setAnimation(R.raw.info_icon);
        }

        // Each button gets a ripple and one of the package's listener classes, which keep this
        // activity so that they can reach its fields.
        setRippleBackground(findViewById(R.id.btn_random));
        findViewById(R.id.btn_random).setOnClickListener(new RandomTestButtonListener(this));
        setRippleBackground(findViewById(R.id.btn_back));
        findViewById(R.id.btn_back).setOnClickListener(new BackButtonListener(this));

        setRippleBackground(findViewById(R.id.btn_guide));
        findViewById(R.id.btn_guide).setOnClickListener(new GuideButtonListener(this));

        // Shown on first entry only, because the flag stays false until showNewFeatureDialog
        // stores true.
        if (!DeviceUtils.getBoolean("DIALOG_NEW_FEATURE")) {
            showNewFeatureDialog();
        }

        // The license row for the stored class supplies the test count, question total, pass mark
        // and time limit used below and in the dialogs.
        license = database.getLicense(DeviceUtils.getString("classoflicense"));
        tests = new ArrayList<>();

        // A stored "package" value of 450 selects a fixed set: tests named "1" through
        // getNumberTest() are fetched one by one. Any other value (600 when unset) loads whatever
        // getTestResults returns for the license.
        int VERSION_APP = DeviceUtils.getInt("package", 600);

        if (VERSION_APP == 450) {
            for (int i = 0; i < license.getNumberTest(); i++) {
                TestResult test = database.getTestResult(String.valueOf(i + 1), license.getLicense());
                // The dialogs read limits through test.getLicense(), so each loaded test is given
                // the shared license.
                test.setLicense(license);
                tests.add(test);
            }
        }else {
            tests = database.getTestResults(license.getLicense());
            for (int i = 0; i < tests.size(); i++) {
                tests.get(i).setLicense(license);
            }
        }
        // The adapter receives the list together with the license's question total.
        adapter = new TestResultAdapter(tests, this, license.getTotalQuestion());
        testList.setAdapter(adapter);
        adapter.setOnItemClickListener(new TestResultAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                // Recorded before either branch, so onResume refreshes this row when the user
                // returns from the opened screen.
                selectedIndex = position;
                final TestResult test = tests.get(position);

                // Finished tests go to the result screen; unfinished ones get a start or resume
                // dialog.
                if (test.isFinish() == true) {

                    // ResultActivity is opened only from the ad callback and through
                    // resultLauncher, so its OK result carries an action back to handleAction.
                    showInterstitialWithCap(new AdCloseCallback() {
                        @Override
                        public void onComplete() {
                            Intent action = new Intent(ExamTestCategory.this, ResultActivity.class);

                            Bundle b = new Bundle();

                            b.putParcelable("test", test);
                            action.putExtras(b);
                            resultLauncher.launch(action);
                        }
                    });


                } else {
                    AlertDialogHelper.ButtonClickListener positiveListener = null;
                    AlertDialogHelper.AlertDialogBuilder builder;

                    // A positive saved time means the test was left part way, so the dialog offers
                    // to continue and shows the time left.
                    if (test.getCurrentTime() > 0) {
                        View infoView = getLayoutInflater().inflate(R.layout.info_test_layout, null);
                        TextView tvNumberQuest = infoView.findViewById(R.id.tvNumberQuest);
                        TextView tvPassingScore = infoView.findViewById(R.id.tvPassingScore);
                        TextView tvPercentPass = infoView.findViewById(R.id.tvPercentPass);
                        TextView tvPercentPassTitle = infoView.findViewById(R.id.tvPercentPassTitle);

                        tvNumberQuest.setText(test.getLicense().getTotalQuestion() + "");
                        tvPassingScore.setText(test.getLicense().getNumberCorrectQuestion() + "");
                        tvPercentPassTitle.setText("Thời gian\ncòn lại");

                        // The limit is in minutes and currentTime is in seconds. For example, a
                        // 20-minute limit with 125 s used leaves 1075 s, which is 17 min 55 s and
                        // is shown as "17p : 55s"; 545 s left is shown as "09p : 05s".
                        int remainingTime = test.getLicense().getTimeTest() * 60 - test.getCurrentTime();
                        int minutes = remainingTime / 60;
                        int seconds = remainingTime - minutes * 60;

                        // The four branches pad minutes and seconds below 10 with a leading zero.
                        if(minutes < 10 && seconds < 10){
                            tvPercentPass.setText("0" + minutes + "p : 0" + seconds + "s");
                        }else if(minutes < 10 && seconds >= 10){
                            tvPercentPass.setText("0" + minutes + "p : " + seconds + "s");
                        } else if (minutes >= 10 && seconds < 10) {
                            tvPercentPass.setText(minutes + "p : 0" + seconds + "s");
                        }else {
                            tvPercentPass.setText(minutes + "p : " + seconds + "s");
                        }

                        // Gives the same rules as the guide dialog in shorter wording, appended
                        // after the continue question. D, E and F share one text, and any other
                        // class adds nothing.
                        String newFeatureDes = "";
                        if (DeviceUtils.getString("classoflicense").equals("B1")) {
                            newFeatureDes = "Đề thi gồm 30 câu hỏi làm bài trong thời gian 20 phút." +
                                    "\n\nĐể vượt qua bài thi, bạn cần trả lời đúng 27/30 câu hỏi và không sai câu điểm liệt nào.";
                        } else if (DeviceUtils.getString("classoflicense").equals("B2")) {
                            newFeatureDes = "Đề thi gồm 35 câu hỏi làm bài trong thời gian 22 phút." +
                                    "\n\nĐể vượt qua bài thi, bạn cần trả lời đúng 32/35 câu hỏi và không sai câu điểm liệt nào.";
                        } else if (DeviceUtils.getString("classoflicense").equals("C")) {
                            newFeatureDes = "Đề thi gồm 40 câu hỏi làm bài trong thời gian 24 phút." +
                                    "\n\nĐể vượt qua bài thi, bạn cần trả lời đúng 36/40 câu hỏi và không sai câu điểm liệt nào.";
                        } else if (DeviceUtils.getString("classoflicense").equals("D") || DeviceUtils.getString("classoflicense").equals("E") || DeviceUtils.getString("classoflicense").equals("F")) {
                            newFeatureDes = "Đề thi gồm 45 câu hỏi làm bài trong thời gian 26 phút." +
                                    "\n\nĐể vượt qua bài thi, bạn cần trả lời đúng 41/45 câu hỏi và không sai câu điểm liệt nào.";
                        }

                        builder = new AlertDialogHelper.AlertDialogBuilder(ExamTestCategory.this)
                                .setTitle("TIẾP TỤC LÀM BÀI")
                                .setMessage("Bạn có muốn tiếp tục làm đề thi." + newFeatureDes)
                                .setView(infoView)
                                .setPositiveText("Tiếp tục làm bài");
                        // Reads tests.get(position) again when the ad closes, from the field as it
                        // is at that moment. It then opens the quiz with that test under
                        // "test_result" through plain startActivity, so no result returns here,
                        // and onResume reloads the row afterwards.
                        positiveListener = new AlertDialogHelper.ButtonClickListener() {
                            @Override
                            public void onClick() {
                                showInterstitialThenRun(new AdCloseCallback() {
                                    @Override
                                    public void onComplete() {
                                        TestResult test = tests.get(position);
                                        Intent action = new Intent(ExamTestCategory.this, ExamQuestAcitivty.class);
                                        Bundle b = new Bundle();

                                        b.putParcelable("test_result", test);
                                        action.putExtras(b);
                                        startActivity(action);
                                    }
                                });
                            }
                        };
                    } else {
                        // No time has been used yet, so the dialog shows the full limit instead of
                        // the time left.
                        View infoView = getLayoutInflater().inflate(R.layout.info_test_layout, null);
                        TextView tvNumberQuest = infoView.findViewById(R.id.tvNumberQuest);
                        TextView tvPassingScore = infoView.findViewById(R.id.tvPassingScore);
                        TextView tvPercentPass = infoView.findViewById(R.id.tvPercentPass);
                        TextView tvPercentPassTitle = infoView.findViewById(R.id.tvPercentPassTitle);

                        tvNumberQuest.setText(test.getLicense().getTotalQuestion() + "");
                        tvPassingScore.setText(test.getLicense().getNumberCorrectQuestion() + "");
                        tvPercentPassTitle.setText("Thời gian\nlàm bài");

                        // With currentTime at 0 this is the whole limit: 22 minutes gives 1320 s,
                        // which is 22 min 0 s, and only the minutes are displayed, as "22 phút".
                        int remainingTime = test.getLicense().getTimeTest() * 60 - test.getCurrentTime();
                        int minutes = remainingTime / 60;
                        int seconds = remainingTime - minutes * 60;

                        String sminutes = "";
                        String sseconds = "";
                        // Minutes below 10 are padded, so 9 becomes "09".
                        if(minutes < 10 && seconds < 10){
                            sminutes = "0" + minutes;
                            sseconds = "0" + seconds;
                        }else if(minutes < 10 && seconds >= 10){
                            sminutes = "0" + minutes;
                            sseconds = seconds + "";
                        }else if(minutes >= 10 && seconds < 10) {
                            sminutes = minutes + "";
                            sseconds = "0" + seconds;
                        }else {
                            sminutes = minutes + "";
                            sseconds = seconds + "";
                        }

                        tvPercentPass.setText(sminutes + " phút");

                        // Per-class text, this time naming the class; an unknown class leaves the
                        // message empty.
                        String newFeatureDes = "";
                        if (DeviceUtils.getString("classoflicense").equals("B1")) {
                            newFeatureDes = "Đề thi bằng lái hạng B1 gồm 30 câu hỏi làm bài trong thời gian 20 phút." +
                                    "\n\nĐể vượt qua bài thi, bạn cần trả lời đúng 27/30 câu hỏi và không sai câu điểm liệt nào.";
                        } else if (DeviceUtils.getString("classoflicense").equals("B2")) {
                            newFeatureDes = "Đề thi bằng lái hạng B2 gồm 35 câu hỏi làm bài trong thời gian 22 phút." +
                                    "\n\nĐể vượt qua bài thi, bạn cần trả lời đúng 32/35 câu hỏi và không sai câu điểm liệt nào.";
                        } else if (DeviceUtils.getString("classoflicense").equals("C")) {
                            newFeatureDes = "Đề thi bằng lái hạng C gồm 40 câu hỏi làm bài trong thời gian 24 phút." +
                                    "\n\nĐể vượt qua bài thi, bạn cần trả lời đúng 36/40 câu hỏi và không sai câu điểm liệt nào.";
                        } else if (DeviceUtils.getString("classoflicense").equals("D")) {
                            newFeatureDes = "Đề thi bằng lái hạng D gồm 45 câu hỏi làm bài trong thời gian 26 phút." +
                                    "\n\nĐể vượt qua bài thi, bạn cần trả lời đúng 41/45 câu hỏi và không sai câu điểm liệt nào.";
                        } else if (DeviceUtils.getString("classoflicense").equals("E")) {
                            newFeatureDes = "Đề thi bằng lái hạng E gồm 45 câu hỏi làm bài trong thời gian 26 phút." +
                                    "\n\nĐể vượt qua bài thi, bạn cần trả lời đúng 41/45 câu hỏi và không sai câu điểm liệt nào.";
                        } else if (DeviceUtils.getString("classoflicense").equals("F")) {
                            newFeatureDes = "Đề thi bằng lái hạng F gồm 45 câu hỏi làm bài trong thời gian 26 phút." +
                                    "\n\nĐể vượt qua bài thi, bạn cần trả lời đúng 41/45 câu hỏi và không sai câu điểm liệt nào.";
                        }

                        builder = new AlertDialogHelper.AlertDialogBuilder(ExamTestCategory.this)
                                .setTitle("BẮT ĐẦU LÀM BÀI")
                                .setMessage(newFeatureDes)
                                .setView(infoView)
                                .setPositiveText("Bắt đầu làm bài");
                        // Works like the resume listener: after the ad it opens the quiz for the
                        // row at position as it stands in the current list.
                        positiveListener = new AlertDialogHelper.ButtonClickListener() {
                            @Override
                            public void onClick() {
                                showInterstitialThenRun(new AdCloseCallback() {
                                    @Override
                                    public void onComplete() {
                                        TestResult test = tests.get(position);
                                        Intent action = new Intent(ExamTestCategory.this, ExamQuestAcitivty.class);
                                        Bundle b = new Bundle();

                                        b.putParcelable("test_result", test);
                                        action.putExtras(b);
                                        startActivity(action);
                                    }
                                });
                            }
                        };

                    }
                    // Both branches set builder and positiveListener, so this one call shows
                    // either the start dialog or the resume dialog.
                    builder.setOnPositiveClick(positiveListener).show();
                }
            }
        });
    }

    /**
     * Acts on the "action" extra that ResultActivity returns along with the test under "test".
     * Each known action first finds the list row with the same id and stores its position in
     * selectedIndex, so that onResume refreshes it; without a match, selectedIndex keeps its old
     * value. An action other than "restart", "review" or "next" does nothing.
     */
    public void handleAction(Intent data){
        String action = data.getStringExtra("action");
        if (action.equals("restart")) {
            TestResult test = data.getExtras().getParcelable("test");
            for (int i = 0; i < tests.size(); i++) {
                if (tests.get(i).getIdTest() == test.getIdTest()) {
                    selectedIndex = i;
                    break;
                }
            }

            // Restart wipes the progress on the returned copy: the finished flag, position,
            // elapsed time, score and both failure flags.
            test.setFinish(false);
            test.setCurrentQuest(0);
            test.setCurrentTime(0);
            test.setTotalCorrectQuest(0);
            test.setFailed(false);
            test.setFailed600(false);

            // The reset row is saved and its stored answers are cleared before the quiz is started
            // with the reset copy.
            database.updateTest(test);
            database.clearTestQuestAnswers(test);

            Intent intent = new Intent(this, ExamQuestAcitivty.class);
            Bundle b = new Bundle();
            // The quiz receives the action as a separate string extra alongside the test parcel.
            intent.putExtra("action", "restart");

            b.putParcelable("test_result", test);

            intent.putExtras(b);
            startActivity(intent);

        } else if (data.getStringExtra("action").equals("review")) {
            TestResult test = data.getExtras().getParcelable("test");
            for (int i = 0; i < tests.size(); i++) {
                if (tests.get(i).getIdTest() == test.getIdTest()) {
                    selectedIndex = i;
                    break;
                }
            }

            // Review opens the quiz with the test unchanged, marked with the "review" action.
            Intent intent = new Intent(this, ExamQuestAcitivty.class);
            Bundle b = new Bundle();
            intent.putExtra("action", "review");

            b.putParcelable("test_result", test);

            intent.putExtras(b);
            startActivity(intent);
        }else if(data.getStringExtra("action").equals("next")){
            // "next" only selects the matching row for onResume to refresh; nothing is opened from
            // here.
            TestResult test = data.getExtras().getParcelable("test");
            for (int i = 0; i < tests.size(); i++) {
                if (tests.get(i).getIdTest() == test.getIdTest()) {
                    selectedIndex = i;
                    return;
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The database is closed after super.onDestroy, and any exception from close is swallowed.
        super.onDestroy();
        try {
            database.close();
        } catch (Exception ex) {
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        // Reloads the selected row by id, so the list shows the current state of a test that was
        // played, restarted or created elsewhere. The range check covers the -1 default and a list
        // that has been replaced by a shorter one. selectedIndex is not reset, so every later
        // resume reloads the same row.
        super.onResume();
        if (selectedIndex > -1 && selectedIndex < tests.size()) {
            TestResult test = database.getTestResultById(license.getLicense(), tests.get(selectedIndex).getIdTest());
            // The freshly read test is given the shared license, like the rows loaded in onCreate.
            test.setLicense(license);

            tests.set(selectedIndex, test);
            // Only the changed row is redrawn.
            adapter.notifyItemChanged(selectedIndex);
        }
    }
}
