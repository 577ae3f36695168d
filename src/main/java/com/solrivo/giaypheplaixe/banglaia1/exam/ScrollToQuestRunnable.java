/*
 * Posted by QuestItemClickListener with the tapped grid position. It routes through
 * showInterstitialWithCap, after which SelectQuestAction moves the pager.
 */
package com.solrivo.giaypheplaixe.banglaia1.exam;

class ScrollToQuestRunnable implements Runnable {
    final QuestItemClickListener itemListener;
    final int index;

    ScrollToQuestRunnable(QuestItemClickListener itemListener, int index) {
        this.itemListener = itemListener;
        this.index = index;
    }

    @Override
    public void run() {
        itemListener.activity.showInterstitialWithCap(new SelectQuestAction(this));
    }
}
