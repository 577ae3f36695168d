package com.solrivo.giaypheplaixe.banglaia1.exam;

import android.view.View;

import androidx.core.view.GravityCompat;

import com.solrivo.giaypheplaixe.banglaia1.main.BaseAdActivity;

/**
 * Nút mở/đóng ngăn kéo lưới câu hỏi bên phải (nút chuyển câu hỏi trên toolbar).
 */
class DrawerToggleListener extends BaseAdActivity.DebouncedClickListener {
    final ExamQuestAcitivty activity;

    DrawerToggleListener(ExamQuestAcitivty activity) {
        activity.super();
        this.activity = activity;
    }

    @Override
    public void onSafeClick(View view) {
        // Opens the right (END) drawer unless the START drawer is open, in which case it asks the
        // END drawer to close. Does nothing while drawerLayout is null.
        if (activity.drawerLayout != null) {
            if (!activity.drawerLayout.isDrawerOpen(GravityCompat.START)) {
                activity.drawerLayout.openDrawer(GravityCompat.END);
            } else {
                activity.drawerLayout.closeDrawer(GravityCompat.END);
            }
        }
    }
}
