package com.solrivo.giaypheplaixe.banglaia1.exam;

import com.solrivo.giaypheplaixe.banglaia1.main.BaseAdActivity;

// Callback của nhánh "làm lại bài thi" sau quảng cáo: gọi restartTest() để reset
// toàn bộ câu trả lời + timer về 0.
class RetakeAction implements BaseAdActivity.AdCloseCallback {
    final RetakeConfirmListener confirmListener;

    RetakeAction(RetakeConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @Override
    public void onComplete() {
        // Resets the answers, time and stored result, then rebuilds the pages. The timer restarts
        // from the full test time.
        confirmListener.submitListener.activity.restartTest();
    }
}
