/*
 * Click handler for the back button; its onSafeClick forwards to the activity's onBackPressed,
 * which closes an open drawer before leaving.
 */
package com.solrivo.giaypheplaixe.banglaia1.wrong;

import android.view.View;

import com.solrivo.giaypheplaixe.banglaia1.main.BaseAdActivity;

class BackClickListener extends BaseAdActivity.DebouncedClickListener {
    final WrongQuestAcitivty activity;
    BackClickListener(WrongQuestAcitivty activity) {
        activity.super();
        this.activity = activity;
    }
    @Override
    public void onSafeClick(View v) {
        activity.onBackPressed();
    }
}
