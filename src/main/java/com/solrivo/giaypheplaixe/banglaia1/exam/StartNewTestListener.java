/*
 * OK handler of the created-test dialog: it runs the activity's ad step, after which
 * OpenNewTestAction opens the new test.
 */
package com.solrivo.giaypheplaixe.banglaia1.exam;

import app.traffic.util.AlertDialogHelper;

class StartNewTestListener implements AlertDialogHelper.ButtonClickListener {
    final CreateRandomTestConfirmListener parent;

    StartNewTestListener(CreateRandomTestConfirmListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick() {
        parent.parent.category.showInterstitialThenRun(new OpenNewTestAction(this));
    }
}
