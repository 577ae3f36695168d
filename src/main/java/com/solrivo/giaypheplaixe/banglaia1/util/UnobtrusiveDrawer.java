/*
 * DrawerLayout whose touch interception follows screen-position rules for the drawer at child
 * index 1. While closed, it intercepts only touches in a 40-pixel strip at the right screen edge.
 * While open, touches outside the drawer or in its top or bottom bands close it.
 */
package com.solrivo.giaypheplaixe.banglaia1.util;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import app.traffic.util.ThemeUtils;

public class UnobtrusiveDrawer extends DrawerLayout {

    public UnobtrusiveDrawer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getHeightScreen() {
        DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
        return displayMetrics.heightPixels;
    }

    public int getWidhtScreen() {
        DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
        return displayMetrics.widthPixels;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        View drawerContent = getChildAt(1);

        if (!isDrawerOpen(drawerContent)) {
            // Raw coordinates are screen-relative, matching the display-metrics width. On a
            // 1080-pixel screen, x=1050 is intercepted and x=1000 goes to the children.
            return event.getRawX() < (getWidhtScreen() - 40) ? false : true;

        } else {
            // With a 1080-pixel screen and an 800-pixel drawer, this is x < 280. The drawer
            // closes, but the touch still reaches the view beneath.
            if (event.getRawX() < (getWidhtScreen() - drawerContent.getWidth())) {
                //touch any screen to close
                closeDrawer(drawerContent);
                return false;
            } else if (event.getRawX() > getWidhtScreen() - drawerContent.getWidth() && (event.getRawY() < ThemeUtils.scaleByDensity(getContext(), 80))) {
                closeDrawer(drawerContent);
                return true;
            } else if (event.getRawX() > getWidhtScreen() - drawerContent.getWidth() && (event.getRawY() > getHeightScreen() - ThemeUtils.scaleByDensity(getContext(), 80))) {
                closeDrawer(drawerContent);
                return false;
            } else {
                return false;
            }
        }
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }
}
