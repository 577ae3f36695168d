/*
 * Forwards clicks on the tip screen's back button to TipAcitivty.onBackPressed.
 */
package com.solrivo.giaypheplaixe.banglaia1.tip;

import android.view.View;

import com.solrivo.giaypheplaixe.banglaia1.main.BaseAdActivity;

class BackButtonListener extends BaseAdActivity.DebouncedClickListener {
    
    final TipAcitivty tipActivity;

    BackButtonListener(TipAcitivty actv) {
        // The qualified super call binds the inner DebouncedClickListener to actv as its enclosing
        // BaseAdActivity.
        actv.super();
        tipActivity = actv;
    }

    @Override
    public void onSafeClick(View v) {
        tipActivity.onBackPressed();
    }
    
}
