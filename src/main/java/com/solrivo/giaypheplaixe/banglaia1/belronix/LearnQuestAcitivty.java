/*
 * Shows the questions of one category for study, one per page in a ViewPager, with a two-column
 * grid of question cells in the right-hand drawer for jumping to any question. The category
 * arrives as a parcelable extra, and its questions are loaded from QuestionDatabase. Both the
 * pager adapter and the grid adapter are built from that same list. Page changes from swiping,
 * from the next/previous arrows and from grid taps all reach onPageSelected when the pager settles
 * on a different page. onPageSelected keeps currentPosition, the grid highlight, the two counters
 * and the stored category index in step. updateQuestion saves a question's progress and refreshes
 * its grid cell.
 */
package com.solrivo.giaypheplaixe.banglaia1.belronix;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.database.QuestionDatabase;
import app.quiz.adapter.QuestionGridAdapter;
import app.quiz.adapter.QuestionPagerAdapter;
import app.traffic.util.AppHelper;
import app.traffic.util.DeviceUtils;

import com.rey.material.widget.FrameLayout;
import com.solrivo.giaypheplaixe.banglaia1.R;
import com.solrivo.giaypheplaixe.banglaia1.main.BaseAdActivity;
import com.solrivo.giaypheplaixe.banglaia1.model.Question;
import com.solrivo.giaypheplaixe.banglaia1.model.QuestionCategory;

import java.util.ArrayList;

public class LearnQuestAcitivty extends BaseAdActivity {
    /**
     * Only onPageSelected does any work; it brings every other view of the position in line with
     * the page now shown, and the scroll callbacks are left empty.
     */
    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Needed because swipes move the pager without going through the arrow handlers, which
            // otherwise keep currentPosition themselves.
            currentPosition = position;
            gridAdapter.setSelectedPosition(position);
            if (DeviceUtils.getInt("package", 600) == 450) {
                // Counters are 1-based for display: position 0 of 40 questions shows "Câu 1 / 40".
                rightTitleView.setText("Câu " + (position + 1) + " / " + questions.size());
                bottomTitleView.setText("Câu " + (position + 1) + " / " + questions.size());
            } else {
                rightTitleView.setText("Câu " + (position + 1) + " / " + questions.size());
                bottomTitleView.setText("Câu " + (position + 1) + " / " + questions.size());
            }
            // The index is saved both on the in-memory category and in the database, so a later
            // visit reopens at this page through the currentIndex check in onCreate.
            category.setCurrentIndex(position);
            database.updateCategoryIndex(category, position);

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };
    private QuestionCategory category;
    private RelativeLayout navViewRight;
    private ViewPager viewPager;
    private RecyclerView recyclerView;
    private QuestionGridAdapter gridAdapter;
    private TextView bottomTitleView;
    private ImageView nextButton;
    private ImageView previousButton;
    private ArrayList<Question> questions;
    private QuestionDatabase database;
    private TextView rightTitleView;
    /**
     * The page being shown. The arrow handlers change it before moving the pager, and
     * onPageSelected overwrites it after each settled page change.
     */
    private int currentPosition;

    DrawerLayout drawerLayout;

    /**
     * Returns the height of the default display in pixels; onCreate uses it to size the grid
     * cells.
     */
    public int getScreenHeight() {
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size.y;
    }

    /**
     * Multiplies by the display density and truncates, e.g. 5 dp at density 2.625 gives 13.125, so
     * 13 px.
     */
    public int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density);
    }

    /**
     * Must run after category and questions are set, since the counter and title read both;
     * onCreate calls it right after loading the questions.
     */
    public void initViews() {
        rightTitleView = findViewById(R.id.rightTitle);
        TextView titleView = findViewById(R.id.timeCounter);
        if (DeviceUtils.getInt("package", 600) == 450) {
            rightTitleView.setText("Câu " + (category.getCurrentIndex() + 1) + " / " + questions.size());
        } else
            rightTitleView.setText("Câu " + (category.getCurrentIndex() + 1) + " / " + questions.size());
        // The header shows the category's description when the package setting is 450 and its name
        // otherwise, converted to title case.
        titleView.setText(AppHelper.toTitleCase(DeviceUtils.getInt("package", 600) == 450 ? category.getQuestDes() : category.getQuestName()));
        FrameLayout backFrame = findViewById(R.id.btn_back);
        setRippleBackground(backFrame);
        backFrame.setOnClickListener(new BackClickListener(this));

        FrameLayout btnList = findViewById(R.id.btn_list);
        setRippleBackground(btnList);
        btnList.setOnClickListener(new DrawerToggleClickListener(this));
    }

    /**
     * Skipped once DIALOG_LEARN_GUIDE has been saved as true, which happens only when the user
     * taps OK.
     */
    public void showGuideDialog() {
        if (DeviceUtils.getBoolean("DIALOG_LEARN_GUIDE"))
            return;
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        // Back and outside taps are disabled, so the OK button is the only way out and the flag is
        // always recorded on close.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_guide);
        dialog.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.cancel();
                dialog.dismiss();
                DeviceUtils.putBoolean("DIALOG_LEARN_GUIDE", true);
                if (drawerLayout != null) {
                    // After OK, the right-hand grid drawer is opened through a 10 ms post rather
                    // than immediately.
                    drawerLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            drawerLayout.openDrawer(Gravity.END);
                        }
                    }, 10);
                }
            }
        });

        dialog.show();
    }

    /**
     * The question is replaced in the list only when the database reports at least one updated
     * row. The grid cell is redrawn either way, on the UI thread, so callers need not be on it.
     */
    public void updateQuestion(Question question, final int position) {
        int updated = database.updateQuestionProgress(question);
        if (updated > 0) {
            questions.set(position, question);
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (gridAdapter != null)
                    gridAdapter.notifyItemChanged(position);
            }
        });
    }

    /**
     * Back closes an open drawer first, the left before the right, one drawer per press; only with
     * both closed does it fall through to the default handling.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawer(Gravity.START);
            return;
        }
        if (drawer.isDrawerOpen(Gravity.END)) {
            drawer.closeDrawer(Gravity.END);
            return;
        }

        super.onBackPressed();

    }

    @Override
    @SuppressLint("SourceLockedOrientationActivity")
    public void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so the flag is already set while the base onCreate runs.
        this.bannerEnabled = false;
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.b2_quest_learn_screen);
        category = getIntent().getExtras().getParcelable("question_category");
        bottomTitleView = findViewById(R.id.bottomTitle);
        viewPager = findViewById(R.id.viewpager);
        recyclerView = findViewById(R.id.list);
        nextButton = findViewById(R.id.icon_next);
        previousButton = findViewById(R.id.icon_previous);
        drawerLayout = findViewById(R.id.drawer_layout);

        // A transparent scrim keeps the question page undimmed while the grid drawer is open.
        drawerLayout.setScrimColor(getResources().getColor(R.color.transparent));

        // Grid cell size so that the question grid fits the screen height
        int itemSize = (getScreenHeight() - dpToPx(this, 80) * 2 - dpToPx(this, 5) * 14) / 13;

        database = new QuestionDatabase(this);

        // Questions are filtered by both the category ID and the saved license class setting.
        questions = database.getQuestionsByType(category.getQuestionCategoryID(), DeviceUtils.getString("classoflicense"));
        initViews();

        viewPager.addOnPageChangeListener(pageChangeListener);

        QuestionPagerAdapter pagerAdapter = new QuestionPagerAdapter(getSupportFragmentManager(), 0);
        pagerAdapter.setQuestions(questions);
        pagerAdapter.setCategory(category);
        viewPager.setAdapter(pagerAdapter);
        // Position 0 is skipped because the pager starts there. The jump is posted to run after
        // the adapter is attached, and it sets currentPosition too, so the arrows start from the
        // restored page.
        if (category.getCurrentIndex() > 0) {
            viewPager.postDelayed(new Runnable() {
                @Override
                public void run() {
                    currentPosition = category.getCurrentIndex();
                    viewPager.setCurrentItem(category.getCurrentIndex(), false);

                }
            }, 0);
        }


        // Two columns, which is why the drawer width below is two cell sizes plus a margin.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));

        gridAdapter = new QuestionGridAdapter(questions, this, itemSize);
        gridAdapter.setOnItemClickListener(new QuestionGridAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                // A grid tap jumps straight to that question without animation, then offers a
                // capped interstitial whose close callback has nothing to do.
                viewPager.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        currentPosition = position;
                        viewPager.setCurrentItem(position, false);

                        showInterstitialWithCap(new AdCloseCallback() {
                            @Override
                            public void onComplete() {
                            }
                        });
                    }
                }, 0);
            }
        });
        recyclerView.setAdapter(gridAdapter);

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // currentPosition is advanced at once, before the posted pager move, so quick
                // repeated taps each count. With an empty list, size - 1 is -1 and nothing moves.
                if (currentPosition < questions.size() - 1) {
                    currentPosition++;

                    viewPager.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            viewPager.setCurrentItem(currentPosition, true);
                        }
                    }, 10);
                }
            }
        });
        previousButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirror of the next button, stopping at index 0.
                if (currentPosition > 0) {
                    currentPosition--;
                    viewPager.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            viewPager.setCurrentItem(currentPosition, true);
                        }
                    }, 10);
                }
            }
        });
        if (DeviceUtils.getInt("package", 600) == 450) {
            bottomTitleView.setText("Câu " + (category.getCurrentIndex() + 1) + " / " + questions.size());
        } else
            bottomTitleView.setText("Câu " + (category.getCurrentIndex() + 1) + " / " + questions.size());
        navViewRight = findViewById(R.id.nav_view_right);
        navViewRight.postDelayed(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams params = navViewRight.getLayoutParams();
                // The drawer fits two grid cells plus 10 dp. For example, a 1920 px screen at
                // density 3 gives (1920 - 240*2 - 15*14) / 13 = 1230 / 13 = 94 px per cell, so the
                // drawer is 94*2 + 30 = 218 px wide.
                params.width = itemSize * 2 + dpToPx(LearnQuestAcitivty.this, 10);
                navViewRight.requestLayout();
            }
        }, 10);
        // Called last, after drawerLayout is assigned, which the guide's OK handler needs to open
        // the grid drawer.
        showGuideDialog();

    }


    @Override
    public void onDestroy() {
        // Closes the database this activity opened; any exception from closing is ignored.
        super.onDestroy();
        try {
            if (database != null)
                database.close();
        } catch (Exception e) {
        }
    }

    /**
     * A static nested listener holds the activity explicitly. activity.super() supplies the
     * enclosing instance that DebouncedClickListener, an inner class, requires.
     */
    static class BackClickListener extends DebouncedClickListener {
        private final LearnQuestAcitivty activity;
        BackClickListener(LearnQuestAcitivty activity) {
            activity.super();
            this.activity = activity;
        }
        @Override
        public void onSafeClick(View v) {
            // Goes through onBackPressed, so the on-screen back button follows the same
            // drawer-closing rules.
            activity.onBackPressed();
        }
    }

    static class DrawerToggleClickListener extends DebouncedClickListener {
        private final LearnQuestAcitivty activity;
        DrawerToggleClickListener(LearnQuestAcitivty activity) {
            activity.super();
            this.activity = activity;
        }
        @Override
        public void onSafeClick(View v) {
            // Toggles only the right-hand grid drawer; the left one is not touched here.
            if (activity.drawerLayout != null) {
                if (!activity.drawerLayout.isDrawerOpen(Gravity.END)) {
                    activity.drawerLayout.openDrawer(Gravity.END);
                } else {
                    activity.drawerLayout.closeDrawer(Gravity.END);
                }
            }
        }
    }

}
