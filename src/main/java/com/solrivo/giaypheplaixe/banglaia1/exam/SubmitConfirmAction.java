/*
 * Grades the test and opens the result screen through resultLauncher.
 */
package com.solrivo.giaypheplaixe.banglaia1.exam;

import android.content.Intent;
import android.os.Bundle;

import com.solrivo.giaypheplaixe.banglaia1.main.BaseAdActivity;

// Chấm điểm bài thi rồi mở ResultActivity.
class SubmitConfirmAction implements BaseAdActivity.AdCloseCallback {
    final SubmitConfirmListener confirmListener;

    SubmitConfirmAction(SubmitConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @Override
    public void onComplete() {
        // submitExam runs before the bundle is filled, so the parcel carries the finish flag,
        // score and fail flags.
        confirmListener.submitListener.activity.submitExam();
        Intent intent = new Intent(confirmListener.submitListener.activity, ResultActivity.class);
        Bundle b = new Bundle();
        b.putParcelable("test", confirmListener.submitListener.activity.testResult);
        intent.putExtras(b);
        // The reply returns through resultLauncher's callback, and only RESULT_OK reaches
        // handleResult.
        confirmListener.submitListener.activity.resultLauncher.launch(intent);
    }
}
