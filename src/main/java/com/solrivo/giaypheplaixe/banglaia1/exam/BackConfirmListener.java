package com.solrivo.giaypheplaixe.banglaia1.exam;

import app.traffic.util.AlertDialogHelper;

/**
 * Người dùng xác nhận "Tạm dừng bài thi": lưu trạng thái hiện tại rồi đóng màn hình.
 */
class BackConfirmListener implements AlertDialogHelper.ButtonClickListener {
    final BackClickListener backListener;

    BackConfirmListener(BackClickListener backListener) {
        this.backListener = backListener;
    }

    @Override
    public void onClick() {
        // The pause is saved only after the interstitial calls back, in BackConfirmAction.
        backListener.activity.showInterstitialWithCap(new BackConfirmAction(this));
    }
}
