/*
 * Lists the question categories with their study progress and starts the study screen for a chosen
 * category. The list is rebuilt from QuestionDatabase in each onResume, so progress saved in
 * LearnQuestAcitivty shows on return. When the package setting is 600, an extra critical category
 * is placed first. The canSelect flag opens in onResume and closes on the first selection, so one
 * visit launches one study screen. A reset button clears all progress after a confirmation dialog
 * and an interstitial, then rebuilds the list the same way.
 */
package com.solrivo.giaypheplaixe.banglaia1.belronix;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import app.quiz.adapter.CategoryAdapter;
import app.database.QuestionDatabase;
import app.traffic.util.AlertDialogHelper;
import app.traffic.util.DeviceUtils;

import com.rey.material.widget.FrameLayout;
import com.solrivo.giaypheplaixe.banglaia1.R;
import com.solrivo.giaypheplaixe.banglaia1.main.BaseAdActivity;
import com.solrivo.giaypheplaixe.banglaia1.model.QuestionCategory;

import java.util.ArrayList;

public class LearnQuestCategoryAcitivty extends BaseAdActivity {

    private ArrayList<QuestionCategory> categories;
    private ListView listView;
    private CategoryAdapter adapter;
    private QuestionDatabase database;
    /**
     * Stays false until the first onResume, so selections made before then are ignored.
     */
    private boolean canSelect = false;
    private QuestionCategory selectedCategory;

    /**
     * canSelect is cleared before the ad shows, so repeated calls during the ad start no second
     * screen. The category travels under the question_category key that LearnQuestAcitivty reads.
     */
    public void openLearnScreen(final QuestionCategory questionCategory) {
        if (!canSelect) return;
        canSelect = false;
        selectedCategory = questionCategory;

        showInterstitialWithCap(new AdCloseCallback() {
            @Override
            public void onComplete() {
                Intent intent = new Intent(LearnQuestCategoryAcitivty.this, LearnQuestAcitivty.class);
                Bundle b = new Bundle();
                b.putParcelable("question_category", questionCategory);
                intent.putExtras(b);
                startActivityForResult(intent, 1);
            }
        });
    }

    public void initButtons() {

        FrameLayout backFrame = findViewById(R.id.btn_back);
        super.setRippleBackground(backFrame);
        findViewById(R.id.btn_back).setOnClickListener(new BackClickListener(this));

        FrameLayout btnReset = findViewById(R.id.btn_reset);
        super.setRippleBackground(btnReset);
        findViewById(R.id.btn_reset).setOnClickListener(new ResetClickListener(this));
    }

    public void showResetDialog() {
        AlertDialogHelper.AlertDialogBuilder builder = new AlertDialogHelper.AlertDialogBuilder(this);
        builder.setTitle("Reset tất cả bài học").setMessage("Bạn có muốn xóa tất cả các câu đã học. Nếu bạn chọn \"Đồng ý\" tất cả các câu đã học sẽ bị xóa và bạn sẽ phải học lại từ đầu.").setNegativeText("Huỷ bỏ").setPositiveText("Đồng ý").setOnNegativeClick(new AlertDialogHelper.ButtonClickListener() {
            @Override
            public void onClick() {

            }
        }).setOnPositiveClick(new AlertDialogHelper.ButtonClickListener() {
            @Override
            public void onClick() {
                // Runs once the ad closes: progress is wiped first, then the list is rebuilt
                // exactly as onResume does, so the rows reflect the reset.
                showInterstitialThenRun(new AdCloseCallback() {
                    @Override
                    public void onComplete() {
                        database.resetProgress();
                        categories = database.getQuestionCategories();

                        // The critical category is prepended only for package setting 600, making
                        // it the first row after the spacer header.
                        if (DeviceUtils.getInt("package", 600) == 600) {
                            QuestionCategory criticCategory = database.getCriticalCategory();
                            categories.add(0, criticCategory);
                        }

                        adapter = new CategoryAdapter(LearnQuestCategoryAcitivty.this, R.layout.b2_question_category_item, categories, database);

                        listView.setAdapter(adapter);
                    }
                });
            }
        }).show();

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    @Override
    @SuppressLint("SourceLockedOrientationActivity")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.b2_quest_category_screen);
        initButtons();

        database = new QuestionDatabase(this);

        listView = findViewById(R.id.listview);
        listView.setHeaderDividersEnabled(true);
        listView.setFooterDividersEnabled(true);
        // An empty view is added as header and another as footer so that dividers show above the
        // first row and below the last row.
        View spacerView = new View(this);
        listView.addHeaderView(spacerView);
        listView.addFooterView(new View(this));


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Any exception from closing the database is ignored.
        try {
            if (database != null)
                database.close();
        } catch (Exception e) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-enabled each time the screen comes back, including on return from the study screen.
        canSelect = true;

        // Reloaded on every resume so changes saved by the study screen appear here.
        categories = database.getQuestionCategories();

        if (DeviceUtils.getInt("package", 600) == 600) {

            QuestionCategory criticCategory = database.getCriticalCategory();
            categories.add(0, criticCategory);
        }

        adapter = new CategoryAdapter(LearnQuestCategoryAcitivty.this, R.layout.b2_question_category_item, categories, database);

        listView.setAdapter(adapter);


    }

    static class BackClickListener extends DebouncedClickListener {
        private final LearnQuestCategoryAcitivty activity;
        BackClickListener(LearnQuestCategoryAcitivty activity) {
            activity.super();
            this.activity = activity;
        }
        @Override
        public void onSafeClick(View v) {
            activity.onBackPressed();
        }
    }

    static class ResetClickListener extends DebouncedClickListener {
        private final LearnQuestCategoryAcitivty activity;
        ResetClickListener(LearnQuestCategoryAcitivty activity) {
            activity.super();
            this.activity = activity;
        }
        @Override
        public void onSafeClick(View v) {
            // Only opens the confirmation dialog; nothing is reset until its positive button is
            // pressed.
            activity.showResetDialog();
        }
    }


}
