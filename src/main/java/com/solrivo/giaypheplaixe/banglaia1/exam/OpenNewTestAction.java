/*
 * Final step of the random-test chain (RandomTestButtonListener, CreateRandomTestConfirmListener,
 * StartNewTestListener); once the ad step completes, it opens the quiz screen for the last test in
 * the list.
 */
package com.solrivo.giaypheplaixe.banglaia1.exam;

import android.content.Intent;
import android.os.Bundle;

import com.solrivo.giaypheplaixe.banglaia1.main.BaseAdActivity;
import com.solrivo.giaypheplaixe.banglaia1.model.TestResult;

class OpenNewTestAction implements BaseAdActivity.AdCloseCallback {

    final StartNewTestListener parent;

    OpenNewTestAction(StartNewTestListener parent) {
        this.parent = parent;
    }

    @Override
    public void onComplete() {
        // parent.parent.parent walks back up the chain to ExamTestCategory. The last row is taken
        // as the new test, which is the row the list was scrolled to, and selectedIndex marks it
        // for the refresh in onResume.
        TestResult test = parent.parent.parent.category.tests.get(parent.parent.parent.category.tests.size() - 1);
        parent.parent.parent.category.selectedIndex = parent.parent.parent.category.tests.size() - 1;
        Intent intent = new Intent(parent.parent.parent.category, ExamQuestAcitivty.class);
        Bundle b = new Bundle();
        b.putParcelable("test_result", test);
        intent.putExtras(b);
        parent.parent.parent.category.startActivity(intent);

    }
}
