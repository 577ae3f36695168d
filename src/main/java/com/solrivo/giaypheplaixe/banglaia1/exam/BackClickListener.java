package com.solrivo.giaypheplaixe.banglaia1.exam;

import android.view.View;

import com.solrivo.giaypheplaixe.banglaia1.R;
import com.solrivo.giaypheplaixe.banglaia1.main.BaseAdActivity;

import app.traffic.util.AlertDialogHelper;

/**
 * Nút quay lại (btn_back): nếu bài thi đang chạy và chưa nộp thì hỏi xác nhận
 * "Tạm dừng bài thi"; nếu không thì gọi onBackPressed().
 */
class BackClickListener extends BaseAdActivity.DebouncedClickListener {
    /**
     * The activity whose test state, dialogs and back handling this button uses.
     */
    final ExamQuestAcitivty activity;

    BackClickListener(ExamQuestAcitivty activity) {
        // DebouncedClickListener is an inner class of BaseAdActivity, so its constructor needs
        // this enclosing activity instance.
        activity.super();
        this.activity = activity;
    }

    @Override
    public void onSafeClick(View view) {
        // Uses the same condition and message as the activity's own back handling. Otherwise
        // onBackPressed closes an open drawer or leaves.
        if (activity.testRunning && !activity.testResult.isFinish()) {
            AlertDialogHelper.AlertDialogBuilder builder = new AlertDialogHelper.AlertDialogBuilder(activity);
            builder.setTitle("Đề số " + activity.testResult.getNameTest());
            builder.setMessage("Bạn có muốn tạm dừng bài thi, nếu chọn có bạn có thể quay lại và tiếp tục làm lại sau!");
            builder.setPositiveText(activity.getResources().getString(R.string.ok)).setNegativeText(activity.getResources().getString(R.string.cancel)).setOnPositiveClick(new BackConfirmListener(this)).show();
        } else {
            activity.onBackPressed();
        }
    }
}
