/*
 * Back button listener for ExamTestCategory: each onSafeClick calls the activity's onBackPressed.
 */
package com.solrivo.giaypheplaixe.banglaia1.exam;

import android.view.View;

import com.solrivo.giaypheplaixe.banglaia1.main.BaseAdActivity;

class BackButtonListener extends BaseAdActivity.DebouncedClickListener {
    final ExamTestCategory category;

    BackButtonListener(ExamTestCategory category) {
        // DebouncedClickListener is an inner class of BaseAdActivity, so it needs this activity as
        // its enclosing instance.
        category.super();
        this.category = category;
    }

    @Override
    public void onSafeClick(View v) { category.onBackPressed(); }
}
