/*
 * Forwards clicks on the traffic-signs back button to TrafficSignsAcitivty.onBackPressed.
 */
package com.solrivo.giaypheplaixe.banglaia1.trafficsigns;

import android.view.View;

import com.solrivo.giaypheplaixe.banglaia1.main.BaseAdActivity;

class BackButtonListener extends BaseAdActivity.DebouncedClickListener {

    final TrafficSignsAcitivty trafficSignsActivity;

    BackButtonListener(TrafficSignsAcitivty actv) {
        // The qualified super call makes actv the enclosing BaseAdActivity instance of the inner
        // DebouncedClickListener.
        actv.super();
        trafficSignsActivity = actv;
    }

    @Override
    public void onSafeClick(View v) {
        trafficSignsActivity.onBackPressed();
    }
}
