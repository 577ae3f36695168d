/*
 * Finds the first question whose answer is null or "" and posts the jump for that index. Nothing
 * happens if every question is answered.
 */
package com.solrivo.giaypheplaixe.banglaia1.exam;

import com.solrivo.giaypheplaixe.banglaia1.model.TestQuest;

import app.traffic.util.AlertDialogHelper;

// Người dùng xác nhận "Chuyển tới câu hỏi chưa làm đầu tiên".
class UnansweredJumpListener implements AlertDialogHelper.ButtonClickListener {
    final SubmitClickListener submitListener;

    UnansweredJumpListener(SubmitClickListener submitListener) {
        this.submitListener = submitListener;
    }

    @Override
    public void onClick() {
        for (int index = 0; index < submitListener.activity.questions.size(); index++) {
            TestQuest testQuest = submitListener.activity.questions.get(index);
            if (testQuest.getzAnswer() == null || testQuest.getzAnswer().equals("")) {
                // Only the first blank question is used, and the loop returns at once, so a single
                // jump is posted.
                submitListener.activity.viewPager.post(new UnansweredJumpRunnable(this, index));
                return;
            }
        }
    }
}
