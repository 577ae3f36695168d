/*
 * Runs after the interstitial step for the "jump to an unanswered question" choice. It moves the
 * pager to the stored index and refreshes the labels and grid that depend on currentIndex.
 */
package com.solrivo.giaypheplaixe.banglaia1.exam;

import com.solrivo.giaypheplaixe.banglaia1.main.BaseAdActivity;

// Callback của nhánh "chuyển tới câu chưa làm" sau quảng cáo: nhảy ViewPager +
// cập nhật tiêu đề và lưới.
class UnansweredJumpAction implements BaseAdActivity.AdCloseCallback {
    final UnansweredJumpRunnable runnable;

    UnansweredJumpAction(UnansweredJumpRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onComplete() {
        runnable.jumpListener.submitListener.activity.currentIndex = runnable.index;
        // Unlike the grid tap, this jump is animated. currentIndex is set before the jump, so the
        // labels below use the new position.
        runnable.jumpListener.submitListener.activity.viewPager.setCurrentItem(runnable.jumpListener.submitListener.activity.currentIndex, true);
        // Example: index 4 in a 25-question test shows "Câu 5 / 25".
        runnable.jumpListener.submitListener.activity.bottomTitleView.setText("Câu " + (runnable.jumpListener.submitListener.activity.currentIndex + 1) + " / " + runnable.jumpListener.submitListener.activity.questions.size());
        // This dialog is built only for an unfinished test, so this branch runs only if the test
        // finished in between.
        if (runnable.jumpListener.submitListener.activity.testResult.isFinish()) {
            runnable.jumpListener.submitListener.activity.timeCounterView.setText("Đề số " + runnable.jumpListener.submitListener.activity.testResult.getNameTest() + " (Câu " + (runnable.jumpListener.submitListener.activity.currentIndex + 1) + " / " + runnable.jumpListener.submitListener.activity.questions.size() + ")");
        }
        // The grid highlight follows, so the chosen cell is marked even if no page-change event
        // fires.
        runnable.jumpListener.submitListener.activity.questGridAdapter.setCurrentPosition(runnable.jumpListener.submitListener.activity.currentIndex);
    }
}
