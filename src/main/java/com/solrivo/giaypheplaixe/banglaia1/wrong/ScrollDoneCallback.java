/*
 * Final step of a grid jump: once the capped interstitial flow finishes, it stores the target
 * index in the activity and switches the pager there without animation.
 */
package com.solrivo.giaypheplaixe.banglaia1.wrong;

import com.solrivo.giaypheplaixe.banglaia1.main.BaseAdActivity;

class ScrollDoneCallback implements BaseAdActivity.AdCloseCallback {
    final ScrollToItemRunnable runnable;
    ScrollDoneCallback(ScrollToItemRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onComplete() {


        runnable.itemClickListener.activity.currentIndex = runnable.index;
        runnable.itemClickListener.activity.viewPager.setCurrentItem(runnable.index, false);
    }
}
