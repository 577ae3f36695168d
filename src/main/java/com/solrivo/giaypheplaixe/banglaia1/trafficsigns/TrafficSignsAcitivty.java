/*
 * Builds a portrait-only tabbed screen of traffic signs. Each category read from SignsDatabase
 * becomes one SignsFragment page, titled with the category name and given the category id and name
 * as arguments. A SmartTabLayout is bound to the ViewPager, and the first four tab views get a
 * fixed background drawable in place of their ripple. The database is opened in onCreate and
 * closed in onDestroy.
 */
package com.solrivo.giaypheplaixe.banglaia1.trafficsigns;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.content.res.ColorStateList;
import android.graphics.drawable.RippleDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.rey.material.widget.FrameLayout;
import com.solrivo.giaypheplaixe.banglaia1.R;
import com.solrivo.giaypheplaixe.banglaia1.main.BaseAdActivity;
import com.solrivo.giaypheplaixe.banglaia1.model.SignsCategory;

import app.database.SignsDatabase;
import fragment.SignsFragment;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;

import java.util.ArrayList;

public class TrafficSignsAcitivty extends BaseAdActivity {

    private ArrayList<SignsCategory> categories;
    private SignsDatabase signsDatabase;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    @SuppressLint("SourceLockedOrientationActivity")
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the base class already sees it during its own onCreate.
        autoInit = false;
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); // lock for portrait mode.
        setContentView(R.layout.b2_traffic_signs);
        signsDatabase = new SignsDatabase(this);
        categories = signsDatabase.getCategories();

        FrameLayout btnBack = findViewById(R.id.btn_back);

        setRippleBackground(btnBack);
        btnBack.setOnClickListener(new BackButtonListener(this));

        TextView timeCounter = findViewById(R.id.timeCounter);
        timeCounter.setText("Biển Báo Giao thông");

        ViewPager viewPager = findViewById(R.id.viewpager);
        SmartTabLayout viewPagerTab = findViewById(R.id.tabLayout);

        FragmentPagerItems list = new FragmentPagerItems(this);
        // Pages follow the order returned by getCategories. An empty list yields a pager with no
        // pages and no tabs.
        for (int i = 0; i < categories.size(); i++) {
            Bundle args = new Bundle();

            args.putInt("categoryId", categories.get(i).getIndexCategory());
            args.putString("categoryName", categories.get(i).getNameCategory());
            list.add(FragmentPagerItem.of(categories.get(i).getNameCategory(), SignsFragment.class, args));
        }

        // A simple pager
        FragmentPagerItemAdapter pagerAdapter =
                new FragmentPagerItemAdapter(getSupportFragmentManager(), list);
        viewPager.setAdapter(pagerAdapter);
        // setViewPager comes after setAdapter so the tab layout can build one tab view per page
        // from the adapter.
        viewPagerTab.setViewPager(viewPager);

        // Child 0 of the tab layout holds the tab views. Only tabs 0 to 3 are visited, and when
        // there are fewer than four categories, getChildAt returns null for the missing indexes,
        // which the null check skips.
        for (int i = 0; i < 4; i++) {
            ViewGroup vg = (ViewGroup) viewPagerTab.getChildAt(0);
            View tabView = vg.getChildAt(i);
            if (tabView != null && tabView.getBackground() instanceof RippleDrawable) {
                RippleDrawable rd = (RippleDrawable) tabView.getBackground();
                if (rd != null) {
                    rd.setColor(ColorStateList.valueOf(getResources().getColor(R.color.transparent))); // Set the color here
                    tabView.setBackground(getDrawable(R.drawable.bg_tab));
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        try {
            // Close errors are ignored, including the NullPointerException if onCreate failed
            // before signsDatabase was assigned.
            signsDatabase.close();
        } catch (Exception ignored) {
        }
    }
}
