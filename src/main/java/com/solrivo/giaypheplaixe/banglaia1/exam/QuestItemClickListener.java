package com.solrivo.giaypheplaixe.banglaia1.exam;

import android.view.View;

import app.quiz.adapter.QuestGridAdapter;

/**
 * Chọn một câu trong lưới câu hỏi: nhảy tới câu đó.
 */
class QuestItemClickListener implements QuestGridAdapter.ItemClickListener {
    final ExamQuestAcitivty activity;

    QuestItemClickListener(ExamQuestAcitivty activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Posted rather than run inline. The jump itself waits for the interstitial in
        // ScrollToQuestRunnable.
        activity.viewPager.postDelayed(new ScrollToQuestRunnable(this, position), 0);
    }
}
