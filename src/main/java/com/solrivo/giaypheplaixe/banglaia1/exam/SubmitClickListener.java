/*
 * Handles the submit area. Before the test is finished, it counts answered questions: with any
 * left blank it offers only a jump to the first blank one, otherwise it asks whether to end the
 * test. After the test is finished, it asks whether to retake. Each choice is carried out by a
 * separate listener class that holds this object to reach the activity.
 */
package com.solrivo.giaypheplaixe.banglaia1.exam;

import android.view.View;

import com.solrivo.giaypheplaixe.banglaia1.R;
import com.solrivo.giaypheplaixe.banglaia1.model.TestQuest;

import app.traffic.util.AlertDialogHelper;

/**
 * Nút "Nộp bài/Kết thúc" (vùng rightMenuLayout): trước khi có kết quả thì kiểm tra câu
 * chưa làm rồi hỏi xác nhận nộp; sau khi đã có kết quả thì hỏi làm lại bài thi.
 */
class SubmitClickListener implements View.OnClickListener {
    final ExamQuestAcitivty activity;

    SubmitClickListener(ExamQuestAcitivty activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AlertDialogHelper.AlertDialogBuilder builder;
        if (!activity.testResult.isFinish()) {
            // A question counts as answered when its answer is neither null nor "". A
            // whitespace-only answer therefore counts as answered here.
            int countSubmitted = 0;
            for (int index = 0; index < activity.questions.size(); index++) {
                TestQuest testQuest = activity.questions.get(index);
                if (testQuest.getzAnswer() != null && !testQuest.getzAnswer().equals("")) {
                    countSubmitted++;
                }
            }
            // With any blank question, the dialog offers only the neutral jump button and cannot
            // be cancelled by back or an outside touch.
            if (countSubmitted < activity.questions.size()) {
                builder = new AlertDialogHelper.AlertDialogBuilder(activity);
                builder.setTitle(activity.getString(R.string.test_result));
                builder.setCancelable(false);
                builder.setCanceledOnTouchOutside(false);
                builder.setMessage("Bạn cần hoàn thành tất cả các câu hỏi để kết thúc bài thi và xem đáp án chi tiết!");
                builder.setNeutralText("Chuyển tới câu hỏi chưa làm");
                builder.setOnNeutralClick(new UnansweredJumpListener(this));
            } else {
                builder = new AlertDialogHelper.AlertDialogBuilder(activity);
                builder.setTitle(activity.getResources().getString(R.string.end_test));

                builder.setMessage("Bạn có muốn kết thúc bài thi và xem đáp án?");

                // OK leads to SubmitConfirmListener, which grades the test and opens the result
                // screen.
                builder.setPositiveText(activity.getResources().getString(R.string.ok)).setNegativeText(activity.getResources().getString(R.string.cancel)).setOnPositiveClick(new SubmitConfirmListener(this));
            }
        } else {
            // A finished test offers a retake instead. OK leads to RetakeConfirmListener and then
            // restartTest.
            builder = new AlertDialogHelper.AlertDialogBuilder(activity);
            builder.setTitle("Làm lại bài thi");

            builder.setMessage("Bạn có muốn làm lại bài thi này không?");

            builder.setPositiveText(activity.getResources().getString(R.string.ok)).setNegativeText(activity.getResources().getString(R.string.cancel)).setOnPositiveClick(new RetakeConfirmListener(this));
        }
        // Shows whichever of the three dialogs was built above.
        builder.show();
    }
}
