/*
 * Handles taps on question-grid cells by posting a ScrollToItemRunnable for the tapped position to
 * the pager's queue, so the jump runs after the current touch event.
 */
package com.solrivo.giaypheplaixe.banglaia1.wrong;

import android.view.View;

import app.quiz.adapter.QuestionGridAdapter;

class ItemClickListener implements QuestionGridAdapter.OnItemClickListener {
    final WrongQuestAcitivty activity;

    ItemClickListener(WrongQuestAcitivty activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {

        activity.viewPager.postDelayed(new ScrollToItemRunnable(this, position),0);
    }
}
