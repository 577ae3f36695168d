/*
 * Grades one finished test and shows the verdict, score ring, counts and time, then hands the
 * user's next step back to the caller. The verdict comes from the License thresholds and the
 * test's critical flag. The wrong count is rebuilt from QuestionDatabase in countWrong, so it
 * reflects answers that were just saved. Every button builds the same kind of result Intent
 * through ActionClick and then finishes.
 */
package com.solrivo.giaypheplaixe.banglaia1.exam;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.solrivo.giaypheplaixe.banglaia1.R;
import com.solrivo.giaypheplaixe.banglaia1.main.BaseAdActivity;
import com.solrivo.giaypheplaixe.banglaia1.model.License;
import com.solrivo.giaypheplaixe.banglaia1.model.TestQuest;
import com.solrivo.giaypheplaixe.banglaia1.model.TestResult;
import com.solrivo.giaypheplaixe.banglaia1.util.DonutProgress;

import java.util.ArrayList;

import app.database.QuestionDatabase;

/**
 * The result of one finished test, started with it under "test" by the exam screen (after submit)
 * and by the test list (a finished row). Its buttons return RESULT_OK with "action" = review,
 * restart or next and the same test under "test"; back returns nothing.
 */
public class ResultActivity extends BaseAdActivity {

    private TestResult test;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exam_result_screen);
        test = getIntent().getParcelableExtra("test");
        // A missing extra, or a test without a license, closes the screen at once with no result
        // set.
        if (test == null || test.getLicense() == null) {
            finish();
            return;
        }
        License license = test.getLicense();
        int total = license.getTotalQuestion();
        int correct = test.getTotalCorrectQuest();
        // Passed only with enough right answers and no critical question missed (wrong or blank).
        boolean criticalMissed = test.isFailed600();
        // For example, 21 correct against a threshold of 21 passes only if isFailed600 is false,
        // and one critical miss fails even 25 out of 25.
        boolean passed = correct >= license.getNumberCorrectQuestion() && !criticalMissed;
        int wrong = countWrong();
        // Counts whatever is neither right nor wrong: 25 total, 20 right and 3 wrong leaves 2. max
        // keeps the result at 0 if the counts add up to more than the total.
        int unanswered = Math.max(0, total - correct - wrong);

        ((TextView) findViewById(R.id.result_test_name)).setText(
                getString(R.string.exam_result_test_name, test.getNameTest(), license.getLicense()));
        TextView verdict = findViewById(R.id.result_verdict);
        verdict.setText(passed ? R.string.exam_result_passed : R.string.exam_result_failed);
        int colour = getResources().getColor(passed ? R.color.exam_result_pass : R.color.exam_result_fail);
        verdict.setTextColor(colour);
        TextView reason = findViewById(R.id.result_reason);
        // The critical reason takes priority over the low-score reason when both apply; a pass
        // hides the line.
        if (criticalMissed) {
            reason.setText(R.string.exam_result_critical);
        } else if (!passed) {
            reason.setText(getString(R.string.exam_result_low_score, license.getNumberCorrectQuestion()));
        } else {
            reason.setVisibility(View.GONE);
        }
        DonutProgress ring = findViewById(R.id.result_ring);
        ring.setMax(total);
        ring.setProgress(correct);
        ring.setFinishedStrokeColor(colour);
        ring.setText(correct + "/" + total);
        ((TextView) findViewById(R.id.result_correct)).setText(getString(R.string.exam_result_correct, correct, total));
        ((TextView) findViewById(R.id.result_wrong)).setText(getString(R.string.exam_result_wrong, wrong));
        ((TextView) findViewById(R.id.result_unanswered)).setText(getString(R.string.exam_result_unanswered, unanswered));
        // Time used is capped at the limit. A 19-minute test with 1200 seconds stored shows 1140
        // seconds, which is 19:00.
        int used = Math.min(test.getCurrentTime(), license.getTimeTest() * 60);
        ((TextView) findViewById(R.id.result_time)).setText(
                getString(R.string.exam_result_time, used / 60, used % 60, license.getTimeTest()));

        findViewById(R.id.result_review).setOnClickListener(new ActionClick("review"));
        findViewById(R.id.result_restart).setOnClickListener(new ActionClick("restart"));
        findViewById(R.id.result_next).setOnClickListener(new ActionClick("next"));
    }

    /**
     * Answered-but-wrong questions, counted from the stored answers: the count carried by the test
     * is stale right after submit. Without stored answers the carried count stands.
     */
    private int countWrong() {
        // A fresh helper is opened just for this count and closed in finally, even if the query
        // throws.
        QuestionDatabase database = new QuestionDatabase(this);
        try {
            ArrayList<TestQuest> quests = database.getTestQuests(test.getIdTest());
            // No stored rows means the answers are not available, so the test's own count is used
            // instead.
            if (quests.isEmpty()) {
                return test.getTotalFailedQuest();
            }
            int wrong = 0;
            for (TestQuest quest : quests) {
                String answer = quest.getzAnswer();
                // Whitespace-only answers count as unanswered. The key's commas are dropped, so
                // "1,3" matches a stored "13".
                if (answer != null && !answer.trim().isEmpty()
                        && !answer.equals(quest.getQuestion().getQuestionAnswer().replace(",", ""))) {
                    wrong++;
                }
            }
            return wrong;
        } finally {
            database.close();
        }
    }

    private class ActionClick implements View.OnClickListener {
        private final String action;

        ActionClick(String action) {
            this.action = action;
        }

        @Override
        public void onClick(View view) {
            Intent data = new Intent();
            data.putExtra("action", action);
            // The test is sent back with the action so the caller knows which test to review,
            // restart or move past.
            data.putExtra("test", test);
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
