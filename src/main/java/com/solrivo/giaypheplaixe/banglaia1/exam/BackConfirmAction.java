package com.solrivo.giaypheplaixe.banglaia1.exam;

import com.solrivo.giaypheplaixe.banglaia1.main.BaseAdActivity;

// Callback của confirm dialog "Tạm dừng bài thi" (chọn Có):
// lưu tiến độ (câu hiện tại + thời gian đã qua) rồi đóng bài thi.
class BackConfirmAction implements BaseAdActivity.AdCloseCallback {
    final BackConfirmListener confirmListener;

    BackConfirmAction(BackConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @Override
    public void onComplete() {
        // The index and elapsed seconds are written to testResult before updateTest, so the saved
        // row holds both. finish comes last, after the save.
        confirmListener.backListener.activity.testResult.setCurrentQuest(confirmListener.backListener.activity.currentIndex);
        confirmListener.backListener.activity.testResult.setCurrentTime(confirmListener.backListener.activity.elapsedSeconds);
        confirmListener.backListener.activity.database.updateTest(confirmListener.backListener.activity.testResult);
        confirmListener.backListener.activity.finish();
    }
}
