/*
 * Carries a tapped grid position and, when run, asks the activity for a capped interstitial,
 * continuing the jump through ScrollDoneCallback once that completes.
 */
package com.solrivo.giaypheplaixe.banglaia1.wrong;

class ScrollToItemRunnable implements Runnable{
    final ItemClickListener itemClickListener;
    final int index;
    ScrollToItemRunnable(ItemClickListener itemClickListener, int index){
        this.itemClickListener = itemClickListener;
        this.index = index;
    }
    @Override
    public void run() {
        itemClickListener.activity.showInterstitialWithCap(new ScrollDoneCallback(this));
    }
}
