/*
 * Posted on the pager with the first blank index. It runs UnansweredJumpAction through
 * showInterstitialThenRun.
 */
package com.solrivo.giaypheplaixe.banglaia1.exam;

class UnansweredJumpRunnable implements Runnable {
    final UnansweredJumpListener jumpListener;
    final int index;

    UnansweredJumpRunnable(UnansweredJumpListener jumpListener, int index) {
        this.jumpListener = jumpListener;
        this.index = index;
    }

    @Override
    public void run() {
        jumpListener.submitListener.activity.showInterstitialThenRun(new UnansweredJumpAction(this));
    }
}
