/*
 * Back button listener for the guide screen that forwards clicks to the screen's own back
 * handling.
 */
package com.solrivo.giaypheplaixe.banglaia1.main;

import android.view.View;

class BackClickListener extends BaseAdActivity.DebouncedClickListener {

    final GuideLineScreen guideScreen;

    BackClickListener(GuideLineScreen guideScreen) {
        // This qualified super call binds the inner base listener to the guide activity as its
        // enclosing instance.
        guideScreen.super();
        this.guideScreen = guideScreen;
    }

    @Override
    public void onSafeClick(View v) {
        guideScreen.onBackPressed();
    }
}
