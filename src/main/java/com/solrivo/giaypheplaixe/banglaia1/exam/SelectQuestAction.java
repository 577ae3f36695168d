/*
 * Runs as the showInterstitialWithCap callback. It sets currentIndex first, then jumps the pager
 * to the tapped question without animation.
 */
package com.solrivo.giaypheplaixe.banglaia1.exam;

import com.solrivo.giaypheplaixe.banglaia1.main.BaseAdActivity;

// Chuyển ViewPager tới câu được chọn trên lưới.
class SelectQuestAction implements BaseAdActivity.AdCloseCallback {
    final ScrollToQuestRunnable questRunnable;

    SelectQuestAction(ScrollToQuestRunnable questRunnable) {
        this.questRunnable = questRunnable;
    }

    @Override
    public void onComplete() {
        questRunnable.itemListener.activity.currentIndex = questRunnable.index;
        questRunnable.itemListener.activity.viewPager.setCurrentItem(questRunnable.index, false);
    }
}
