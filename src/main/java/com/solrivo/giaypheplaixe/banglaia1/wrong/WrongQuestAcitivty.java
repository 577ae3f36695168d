/*
 * Shows the user's wrongly answered questions for the saved license class as swipeable pages, with
 * a two-column grid of the same questions in an end-side drawer for jumping. onCreate loads the
 * list from QuestionDatabase, builds one WrongQuestionFragment per question, and wires the pager,
 * the grid and the previous/next arrows. All of these share currentIndex, which the page-change
 * listener keeps in step with the pager and the title texts. Grid taps go through
 * ItemClickListener, ScrollToItemRunnable and ScrollDoneCallback, passing an interstitial before
 * the pager moves. refreshQuestion saves one question's progress and redraws its grid cell.
 */
package com.solrivo.giaypheplaixe.banglaia1.wrong;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Point;
import android.os.Bundle;
import android.util.Log;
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

import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;

import app.database.QuestionDatabase;
import app.quiz.adapter.QuestionGridAdapter;
import app.traffic.util.DeviceUtils;
import wrong.question.review.WrongQuestionFragment;

import com.rey.material.widget.FrameLayout;
import com.solrivo.giaypheplaixe.banglaia1.R;
import com.solrivo.giaypheplaixe.banglaia1.main.BaseAdActivity;
import com.solrivo.giaypheplaixe.banglaia1.model.Question;

import java.util.ArrayList;

public class WrongQuestAcitivty extends BaseAdActivity {

    private QuestionDatabase questionDb;
    ViewPager viewPager;
    QuestionGridAdapter adapter;
    private RecyclerView listView;
    DrawerLayout drawerLayout;
    private RelativeLayout navViewRight;
    /**
     * Index of the current page; the arrow buttons change it before the pager moves, and
     * onPageSelected sets it again from the pager, so for a moment it can be ahead of the pager.
     */
    int currentIndex;
    private TextView rightTitleView;
    private TextView bottomTitleView;
    private ArrayList<Question> questions;
    private ImageView nextIcon, previousIcon;

    /**
     * Keeps currentIndex, both titles and the grid highlight in step with the selected page,
     * whether the arrows, a swipe or a grid jump caused the change.
     */
    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(final int position) {
            currentIndex = position;
            // Position is zero-based, so with 12 questions page 0 reads Câu 1 / 12.
            rightTitleView.setText("Câu " + (position + 1) + " / " + questions.size());
            bottomTitleView.setText("Câu " + (position + 1) + " / " + questions.size());
            adapter.setSelectedPosition(position);

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    /**
     * Full display height in pixels; onCreate uses it to size the grid cells.
     */
    public int getScreenHeight() {
        Display display = getWindowManager().getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        return point.y;
    }

    /**
     * Multiplies by the display density and truncates; at density 2.75, 10 dp gives 27.5 and so 27
     * px.
     */
    public int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Must run after questions is loaded because the title reads its size. The back button goes
     * through onBackPressed and the list button toggles the grid drawer.
     */
    public void setupViews() {
        rightTitleView = findViewById(R.id.rightTitle);
        rightTitleView.setText("Câu " + (currentIndex + 1) + " / " + questions.size());
        TextView timerTextView = findViewById(R.id.timeCounter);
        timerTextView.setText("Các Câu Hay Sai");
        FrameLayout buttonBack = findViewById(R.id.btn_back);
        setRippleBackground(buttonBack);
        buttonBack.setOnClickListener(new BackClickListener(this));

        FrameLayout buttonList = findViewById(R.id.btn_list);
        setRippleBackground(buttonList);
        buttonList.setOnClickListener(new DrawerToggleClickListener(this));
    }

    public void showGuideDialog() {
        // The dialog appears only until the user confirms it once; after that the flag stored
        // under DIALOG_WRONG_GUIDE hides it on later visits.
        if (!DeviceUtils.getBoolean("DIALOG_WRONG_GUIDE")) {
            final Dialog dialog = new Dialog(WrongQuestAcitivty.this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            // Neither outside taps nor the back key close it, so leaving goes through the OK
            // button, which records the flag.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.dialog_guide);

            dialog.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.cancel();
                    dialog.dismiss();
                    DeviceUtils.putBoolean("DIALOG_WRONG_GUIDE", true);
                    // After the guide closes, the grid drawer is opened 10 ms later.
                    if (drawerLayout != null)
                        drawerLayout.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                drawerLayout.openDrawer(Gravity.END);
                            }
                        }, 10);
                }
            });

            dialog.show();
        }
    }

    public void refreshQuestion(Question question, final int position) {

        // The list entry is replaced only when the database reports at least one updated row, but
        // the grid cell is redrawn either way.
        int nRowUpdated = questionDb.updateQuestionProgress(question);
        if (nRowUpdated > 0) {
            questions.set(position, question);
        }
        Log.e("sam.lee", "" + questions.size());
        // The redraw is posted to the UI thread so this method can be called from another thread;
        // the null check covers calls made before onCreate builds the adapter.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (adapter != null) {
                    adapter.notifyItemChanged(position);
                }
            }
        });

    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer, the start side if both are open; only with both closed
        // does it fall through to the default back handling.
        if (drawerLayout.isDrawerOpen(Gravity.START) || drawerLayout.isDrawerOpen(Gravity.END)) {
            drawerLayout.closeDrawer(drawerLayout.isDrawerOpen(Gravity.START) ? Gravity.START : Gravity.END);
        } else {
            super.onBackPressed();
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The flag is cleared before the base onCreate runs, so it is already in place for any
        // setup the base class does there.
        bannerEnabled = false;
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.b2_quest_learn_screen);
        bottomTitleView = findViewById(R.id.bottomTitle);
        viewPager = findViewById(R.id.viewpager);
        listView = findViewById(R.id.list);
        drawerLayout = findViewById(R.id.drawer_layout);
        // A transparent scrim leaves the page fully visible behind an open drawer.
        drawerLayout.setScrimColor(getResources().getColor(R.color.transparent));
        nextIcon = findViewById(R.id.icon_next);
        previousIcon = findViewById(R.id.icon_previous);

        // Cell size derived from the screen height, used for the question grid in the drawer
        int itemWidth = (getScreenHeight() - dpToPx(WrongQuestAcitivty.this, 80) * 2 - dpToPx(WrongQuestAcitivty.this, 70 / 14) * 14) / 13;


        questionDb = new QuestionDatabase(this);
        // The order of this list sets the page, grid and bundle index of each question.
        questions = questionDb.getWrongQuestions(DeviceUtils.getString("classoflicense"));

        // Runs only after questions is assigned, because setupViews reads its size.
        setupViews();
        FragmentPagerItems fragmentList = new FragmentPagerItems(this);

        // Each page gets its question and its zero-based index, which match its pager position and
        // its grid position.
        for (int i = 0; i < questions.size(); i++) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("question", questions.get(i));
            bundle.putInt("question_index", i);
            fragmentList.add(FragmentPagerItem.of(String.valueOf(i), WrongQuestionFragment.class, bundle));
        }
        FragmentPagerItemAdapter fragmentAdapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.addOnPageChangeListener(pageChangeListener);
        viewPager.setAdapter(fragmentAdapter);
        // After 100 ms it moves to the first page without animation and sets currentIndex to
        // match.
        viewPager.postDelayed(new Runnable() {
            @Override
            public void run() {

                currentIndex = 0;
                viewPager.setCurrentItem(0, false);
            }
        }, 100);
        // Two columns, to match the drawer width set below of two cells plus 10 dp.
        listView.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new QuestionGridAdapter(questions, this, itemWidth);
        adapter.setOnItemClickListener(new ItemClickListener(this));

        listView.setAdapter(adapter);

        nextIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // currentIndex moves at once, so quick repeated taps add up, and the delayed call
                // reads its value when it runs; with 5 questions it stops at 4.
                if (currentIndex < questions.size() - 1) {
                    currentIndex++;
                    viewPager.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            viewPager.setCurrentItem(currentIndex, true);
                        }
                    }, 100);

                }
            }
        });

        previousIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same as next in reverse, stopping at the first question.
                if (currentIndex > 0) {
                    currentIndex--;
                    viewPager.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            viewPager.setCurrentItem(currentIndex, true);
                        }
                    }, 100);

                }
            }
        });
        // The reset to page 0 has not run yet, so currentIndex is still 0 here and this reads Câu
        // 1 / n.
        bottomTitleView.setText("Câu " + (currentIndex + 1) + " / " + questions.size());

        navViewRight = findViewById(R.id.nav_view_right);
        // Resizes the drawer after 10 ms to two cells plus 10 dp; with 94 px cells at density 3
        // that is 188 + 30 = 218 px.
        navViewRight.postDelayed(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams params = navViewRight.getLayoutParams();
                params.width = itemWidth * 2 + dpToPx(WrongQuestAcitivty.this, 10);
                navViewRight.requestLayout();
            }
        }, 10);
        // Called after the drawer is set up, because confirming the guide opens that drawer.
        showGuideDialog();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        // Any exception from closing the database is ignored so onDestroy still completes.
        try {
            questionDb.close();
        } catch (Exception ignored) {
        }
    }
}
