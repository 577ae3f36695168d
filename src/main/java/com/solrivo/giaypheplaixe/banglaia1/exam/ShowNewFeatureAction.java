/*
 * Ad callback for the guide button: on completion, it shows the exam rules dialog of
 * ExamTestCategory, reached through the GuideButtonListener.
 */
package com.solrivo.giaypheplaixe.banglaia1.exam;

import com.solrivo.giaypheplaixe.banglaia1.main.BaseAdActivity;

class ShowNewFeatureAction implements BaseAdActivity.AdCloseCallback {
    final GuideButtonListener parent;

    ShowNewFeatureAction(GuideButtonListener parent) {
        this.parent = parent;
    }

    @Override
    public void onComplete() { parent.category.showNewFeatureDialog(); }
}
