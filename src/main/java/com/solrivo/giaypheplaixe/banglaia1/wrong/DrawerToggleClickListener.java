/*
 * Click handler for the list button that opens or closes the end-side drawer holding the question
 * grid. It does nothing while the activity has no drawer layout.
 */
package com.solrivo.giaypheplaixe.banglaia1.wrong;

import android.view.Gravity;
import android.view.View;

import com.solrivo.giaypheplaixe.banglaia1.main.BaseAdActivity;

class DrawerToggleClickListener extends BaseAdActivity.DebouncedClickListener {
    final WrongQuestAcitivty activity;
    DrawerToggleClickListener(WrongQuestAcitivty activity) {
        // The superclass is an inner class of BaseAdActivity, so this qualified super call binds
        // it to the given activity as its enclosing instance.
        activity.super();
        this.activity = activity;
    }
    @Override
    public void onSafeClick(View v) {
        if (activity.drawerLayout != null) {
            // Opens the end (grid) drawer when it is closed, closes it when it is open.
            if (!activity.drawerLayout.isDrawerOpen(Gravity.END)) {
                activity.drawerLayout.openDrawer(Gravity.END);
            } else {
                activity.drawerLayout.closeDrawer(Gravity.END);
            }
        }
    }
}
