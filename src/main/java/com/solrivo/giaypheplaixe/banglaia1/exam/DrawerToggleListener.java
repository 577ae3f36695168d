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
        // Opens the right (END) drawer when it is closed, closes it when it is open.
        // Does nothing while drawerLayout is null.
        if (activity.drawerLayout != null) {
            if (!activity.drawerLayout.isDrawerOpen(GravityCompat.END)) {
                activity.drawerLayout.openDrawer(GravityCompat.END);
            } else {
                activity.drawerLayout.closeDrawer(GravityCompat.END);
            }
        }
    }
}
