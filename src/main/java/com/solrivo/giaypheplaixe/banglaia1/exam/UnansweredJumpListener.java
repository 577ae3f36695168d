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
        // Jumps to the first question whose answer is null or empty. If every question is
        // answered, nothing happens.
        for (int index1 = 0; index1 < submitListener.activity.questions.size(); index1++) {
            TestQuest testQuest1 = submitListener.activity.questions.get(index1);
            if (testQuest1.getzAnswer() == null || testQuest1.getzAnswer().equals("")) {
                submitListener.activity.viewPager.post(new UnansweredJumpRunnable(this, index1));
                return;
            }
        }
    }
}
