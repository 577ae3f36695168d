/*
 * When OK is tapped in the retake dialog, RetakeAction is passed to showInterstitialThenRun; that
 * callback then calls restartTest on the activity.
 */
package com.solrivo.giaypheplaixe.banglaia1.exam;

import app.traffic.util.AlertDialogHelper;

// Người dùng xác nhận "Làm lại bài thi".
class RetakeConfirmListener implements AlertDialogHelper.ButtonClickListener {
    final SubmitClickListener submitListener;

    RetakeConfirmListener(SubmitClickListener submitListener) {
        this.submitListener = submitListener;
    }

    @Override
    public void onClick() {
        submitListener.activity.showInterstitialThenRun(new RetakeAction(this));
    }
}
