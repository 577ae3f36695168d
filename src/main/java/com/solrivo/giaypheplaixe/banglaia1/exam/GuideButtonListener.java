/*
 * Guide button listener: onSafeClick runs the activity's showInterstitialThenRun with a
 * ShowNewFeatureAction, which reopens the exam rules dialog after the ad step.
 */
package com.solrivo.giaypheplaixe.banglaia1.exam;

import android.view.View;

import com.solrivo.giaypheplaixe.banglaia1.main.BaseAdActivity;

class GuideButtonListener extends BaseAdActivity.DebouncedClickListener {
    final ExamTestCategory category;

    GuideButtonListener(ExamTestCategory category) {
        category.super();
        this.category = category;
    }

    @Override
    public void onSafeClick(View v) {
        category.showInterstitialThenRun(new ShowNewFeatureAction(this));
    }
}
