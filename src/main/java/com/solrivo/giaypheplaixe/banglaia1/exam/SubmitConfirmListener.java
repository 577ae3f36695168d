package com.solrivo.giaypheplaixe.banglaia1.exam;

import app.traffic.util.AlertDialogHelper;

/**
 * Người dùng xác nhận "Nộp bài": chấm điểm rồi mở màn hình kết quả.
 */
class SubmitConfirmListener implements AlertDialogHelper.ButtonClickListener {
    final SubmitClickListener submitListener;

    SubmitConfirmListener(SubmitClickListener submitListener) {
        this.submitListener = submitListener;
    }

    @Override
    public void onClick() {
        submitListener.activity.showInterstitialThenRun(new SubmitConfirmAction(this));
    }
}
