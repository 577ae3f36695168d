/*
 * Shows one violation passed in the intent under "LawVioLation": its description, title, fine,
 * three optional penalty sections and two lists of related violations loaded through
 * LawDatabaseHelper. Any section whose text is null is hidden. The bookmarks loaded for the
 * violation fill up to eight "Xem chi tiết" links, grouped by law type. penaltyClickListener maps
 * a clicked link back to its bookmark by comparing the link's text, then opens
 * NewLawBookMarkActivity with that bookmark. Tapping a row in the first related list opens this
 * same screen for that violation, and the bookmarks field is filled in onCreate and read by the
 * click listener.
 */
package com.solrivo.giaypheplaixe.banglaia1.newlaw;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solrivo.giaypheplaixe.banglaia1.R;
import com.solrivo.giaypheplaixe.banglaia1.main.BaseAdActivity;

import app.pelnomex.LawDatabaseHelper;
import app.traffic.util.ThemeUtils;

import java.util.ArrayList;

public class NewLawDetailActivity extends BaseAdActivity {
    /**
     * moreLawList shows the results of getRelatedViolations and sameLawList shows the results of
     * getOtherRelatedViolations.
     */
    private RecyclerView moreLawList, sameLawList;
    private ArrayList<LawVioLation> moreLaws = new ArrayList<>();
    private ArrayList<LawVioLation> sameLaws = new ArrayList<>();
    /**
     * Filled in onCreate; penaltyClickListener reads it to find the bookmark behind a clicked
     * link.
     */
    private ArrayList<LawBookMark> bookMarks = new ArrayList<>();
    private LawDatabaseHelper lawRepository;
    /**
     * The show* views are bookmark links. The loop in onCreate only fills a link that is GONE, so
     * each link's starting visibility in the layout decides whether it can be filled.
     */
    private TextView moreLawText, lawDetailText, lawText, moneyText, otherPenaltiesText, additionalPenaltiesText, reminderPenaltiesText, showDetailLaw1, showOtherPenalties, showReminderPenalties1, showReminderPenalties2,
            showDetailLaw2, showAdditionalPenalties1, showAdditionalPenalties2, showAdditionalPenalties3, sameText;
    private LinearLayout additionalPenaltiesLayout, otherPenaltiesLayout, reminderPenaltiesLayout, sameInfoLayout;
    /**
     * Read from the intent in onCreate; its id is the key for all three repository queries.
     */
    private LawVioLation currentViolation;
    /**
     * moreLawAdapter is created even when no violation is read, over the empty moreLaws list,
     * while sameLawAdapter exists only when sameLaws has items.
     */
    private LawVioLationAdapter moreLawAdapter;
    private LawVioLationAdapter sameLawAdapter;

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_law_ac_detail);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(getResources().getColor(R.color.color_text_actionbar_title));
        additionalPenaltiesLayout = findViewById(R.id.ln_additional_penalties);
        otherPenaltiesLayout = findViewById(R.id.ln_other_penalties);
        reminderPenaltiesLayout = findViewById(R.id.ln_reminder_penalties);
        sameInfoLayout = findViewById(R.id.ln_infor_same);
        sameText = findViewById(R.id.tv_same);
        moreLawText = findViewById(R.id.tv_more_law);
        lawDetailText = findViewById(R.id.tv_law_detail);
        lawText = findViewById(R.id.tv_law);
        moneyText = findViewById(R.id.tv_money);
        lawDetailText = findViewById(R.id.tv_law_detail);
        lawText = findViewById(R.id.tv_law);
        moneyText = findViewById(R.id.tv_money);
        showDetailLaw1 = findViewById(R.id.tv_show_detail_law);
        additionalPenaltiesText = findViewById(R.id.tv_additional_penalties);
        otherPenaltiesText = findViewById(R.id.tv_other_penalties);
        reminderPenaltiesText = findViewById(R.id.tv_reminder_penalties);
        showDetailLaw1 = findViewById(R.id.tv_show_detail_law);
        showDetailLaw2 = findViewById(R.id.tv_show_detail_law2);
        showAdditionalPenalties1 = findViewById(R.id.tv_show_additional_penalties);
        showAdditionalPenalties2 = findViewById(R.id.tv_show_additional_penalties2);
        showAdditionalPenalties3 = findViewById(R.id.tv_show_additional_penalties3);
        showReminderPenalties1 = findViewById(R.id.tv_show_reminder_penalties);
        showReminderPenalties2 = findViewById(R.id.tv_show_reminder_penalties2);
        showOtherPenalties = findViewById(R.id.tv_show_other_penalties);

        moreLawList = findViewById(R.id.list_more_law);
        sameLawList = findViewById(R.id.list_law_same);
        // Nested scrolling is turned off so the lists move with the outer NestedScrollView instead
        // of scrolling on their own.
        moreLawList.setNestedScrollingEnabled(false);
        sameLawList.setNestedScrollingEnabled(false);
        lawRepository = new LawDatabaseHelper(this);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        getSupportActionBar().setTitle("Chi tiết hành vi");
        // Tints the back arrow and the title with the theme's color_text_item_setting attribute,
        // which replaces the title color set just after setContentView.
        toolbar.getNavigationIcon().setColorFilter(ThemeUtils.resolveThemeAttr(this, R.attr.color_text_item_setting), PorterDuff.Mode.SRC_IN);
        toolbar.setTitleTextColor(ThemeUtils.resolveThemeAttr(this, R.attr.color_text_item_setting));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        if (getIntent() != null) {
            // The violation arrives as a Parcelable under "LawVioLation", the key this screen and
            // NewLawVioLationActivity both use when they start it.
            currentViolation = getIntent().getParcelableExtra("LawVioLation");
            // Each of the three sections is hidden when its field is null and otherwise shown with
            // that text. penalty fills additionalPenaltiesText, article fills otherPenaltiesText
            // and lawRef fills reminderPenaltiesText.
            if (currentViolation.getPenalty() == null) {
                additionalPenaltiesLayout.setVisibility(View.GONE);
            } else {
                additionalPenaltiesLayout.setVisibility(View.VISIBLE);
                additionalPenaltiesText.setText(currentViolation.getPenalty());
            }

            if (currentViolation.getArticle() == null) {
                otherPenaltiesLayout.setVisibility(View.GONE);
            } else {
                otherPenaltiesLayout.setVisibility(View.VISIBLE);
                otherPenaltiesText.setText(currentViolation.getArticle());
            }

            if (currentViolation.getLawRef() == null) {
                reminderPenaltiesLayout.setVisibility(View.GONE);
            } else {
                reminderPenaltiesLayout.setVisibility(View.VISIBLE);
                reminderPenaltiesText.setText(currentViolation.getLawRef());
            }
            // All three queries take the violation's id, and their results replace the empty lists
            // the fields started with.
            moreLaws = lawRepository.getRelatedViolations(currentViolation.getId());
            sameLaws = lawRepository.getOtherRelatedViolations(currentViolation.getId());
            bookMarks = lawRepository.getBookmarksForViolation(currentViolation.getId());
            // Each bookmark fills the first still hidden link of its law type
            for (LawBookMark mark : bookMarks) {
                // Type 1 has two links, type 2 has three, type 3 has two and type 4 has one. A
                // bookmark with no free link left for its type, or with any other type, is not
                // shown. For example, with three type 1 bookmarks, the first two fill
                // showDetailLaw1 and showDetailLaw2 and the third shows nowhere.
                if (mark.getLawType() == 1) {
                    if (showDetailLaw1.getVisibility() == View.GONE) {
                        showDetailLaw1.setVisibility(View.VISIBLE);
                        // The link text is the prefix plus the chapter, which is the same string
                        // penaltyClickListener builds to find the bookmark again, so the two must
                        // change together.
                        showDetailLaw1.setText("Xem chi tiết " + mark.getChapter());
                    } else {
                        if (showDetailLaw2.getVisibility() == View.GONE) {
                            showDetailLaw2.setVisibility(View.VISIBLE);
                            showDetailLaw2.setText("Xem chi tiết " + mark.getChapter());
                        }
                    }
                } else if (mark.getLawType() == 2) {
                    if (showAdditionalPenalties1.getVisibility() == View.GONE) {
                        showAdditionalPenalties1.setVisibility(View.VISIBLE);
                        showAdditionalPenalties1.setText("Xem chi tiết " + mark.getChapter());
                    } else if (showAdditionalPenalties2.getVisibility() == View.GONE) {
                        showAdditionalPenalties2.setVisibility(View.VISIBLE);
                        showAdditionalPenalties2.setText("Xem chi tiết " + mark.getChapter());
                    } else {
                        if (showAdditionalPenalties3.getVisibility() == View.GONE) {
                            showAdditionalPenalties3.setVisibility(View.VISIBLE);
                            showAdditionalPenalties3.setText("Xem chi tiết " + mark.getChapter());
                        }
                    }
                } else if (mark.getLawType() == 3) {
                    if (showReminderPenalties1.getVisibility() == View.GONE) {
                        showReminderPenalties1.setVisibility(View.VISIBLE);
                        showReminderPenalties1.setText("Xem chi tiết " + mark.getChapter());
                    } else {
                        if (showReminderPenalties2.getVisibility() == View.GONE) {
                            showReminderPenalties2.setVisibility(View.VISIBLE);
                            showReminderPenalties2.setText("Xem chi tiết " + mark.getChapter());
                        }
                    }
                } else if (mark.getLawType() == 4) {
                    if (showOtherPenalties.getVisibility() == View.GONE) {
                        showOtherPenalties.setVisibility(View.VISIBLE);
                        showOtherPenalties.setText("Xem chi tiết " + mark.getChapter());
                    }
                }

            }
            // The first related list and its heading are hidden when the list is empty, but the
            // list still gets its adapter further down.
            if (moreLaws.size() == 0) {
                moreLawText.setVisibility(View.GONE);
                moreLawList.setVisibility(View.GONE);
            } else {
                moreLawText.setVisibility(View.VISIBLE);
                moreLawList.setVisibility(View.VISIBLE);
            }
            // The second list gets its adapter only here and no click listener is set on it, so
            // tapping its rows opens nothing.
            if (sameLaws.size() == 0) {
                sameInfoLayout.setVisibility(View.GONE);
                sameText.setVisibility(View.GONE);
            } else {
                sameInfoLayout.setVisibility(View.VISIBLE);
                sameText.setVisibility(View.VISIBLE);
                sameLawAdapter = new LawVioLationAdapter(this, sameLaws);
                RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
                sameLawList.setLayoutManager(layoutManager);
                sameLawList.setAdapter(sameLawAdapter);
            }
            // Title and fine are shown as plain text here, without the adapter's search
            // highlighting.
            lawDetailText.setText(currentViolation.getDescription());
            lawText.setText(currentViolation.getTitle());
            moneyText.setText(currentViolation.getFine());
        }

        // Set up outside the intent check, so the first related list always gets an adapter.
        moreLawAdapter = new LawVioLationAdapter(this, moreLaws);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        moreLawList.setLayoutManager(layoutManager);
        moreLawList.setAdapter(moreLawAdapter);
        moreLawAdapter.setOnItemClickListener(new LawVioLationAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final LawVioLation item) {
                // Starts this activity again for the tapped violation, passing it under the key
                // onCreate reads.
                Intent intent = new Intent(NewLawDetailActivity.this, NewLawDetailActivity.class);
                intent.putExtra("LawVioLation", item);
                NewLawDetailActivity.this.startActivity(intent);
            }
        });
        // All eight links share one listener, which branches on the clicked view's id.
        showDetailLaw1.setOnClickListener(penaltyClickListener);
        showDetailLaw2.setOnClickListener(penaltyClickListener);
        showAdditionalPenalties1.setOnClickListener(penaltyClickListener);
        showAdditionalPenalties2.setOnClickListener(penaltyClickListener);
        showAdditionalPenalties3.setOnClickListener(penaltyClickListener);
        showReminderPenalties1.setOnClickListener(penaltyClickListener);
        showReminderPenalties2.setOnClickListener(penaltyClickListener);
        showOtherPenalties.setOnClickListener(penaltyClickListener);
        NestedScrollView scrollView = findViewById(R.id.scroll_view);
        // Asks the scroll view's parent to report the scroll view itself as the focused child.
        scrollView.getParent().requestChildFocus(scrollView, scrollView);

    }
    // Opens the bookmark whose chapter matches the clicked link's text
    View.OnClickListener penaltyClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Intent intent;
            // Each case builds the prefix plus each bookmark's chapter in list order, compares it
            // with the clicked link's current text and opens the first match. The inner break
            // leaves only the for loop, and the outer break leaves the switch. If two bookmarks
            // have the same chapter, a click on either link opens the first of them.
            switch (view.getId()) {
                case R.id.tv_show_detail_law:
                    for (LawBookMark bookMark : bookMarks) {
                        if (showDetailLaw1.getText().equals("Xem chi tiết " + bookMark.getChapter())) {
                            // The matched bookmark is passed as a Parcelable extra under the key
                            // "LawBookMark".
                            intent = new Intent(NewLawDetailActivity.this, NewLawBookMarkActivity.class);
                            intent.putExtra("LawBookMark", bookMark);
                            startActivity(intent);
                            break;
                        }
                    }
                    break;
                // The second detail link, which holds a type 1 bookmark, matched the same way.
                case R.id.tv_show_detail_law2:
                    for (LawBookMark bookMark : bookMarks) {
                        if (showDetailLaw2.getText().equals("Xem chi tiết " + bookMark.getChapter())) {
                            intent = new Intent(NewLawDetailActivity.this, NewLawBookMarkActivity.class);
                            intent.putExtra("LawBookMark", bookMark);
                            startActivity(intent);
                            break;
                        }
                    }
                    break;
                // The three additional-penalty links hold type 2 bookmarks.
                case R.id.tv_show_additional_penalties:
                    for (LawBookMark bookMark : bookMarks) {
                        if (showAdditionalPenalties1.getText().equals("Xem chi tiết " + bookMark.getChapter())) {
                            intent = new Intent(NewLawDetailActivity.this, NewLawBookMarkActivity.class);
                            intent.putExtra("LawBookMark", bookMark);
                            startActivity(intent);
                            break;
                        }
                    }
                    break;
                case R.id.tv_show_additional_penalties2:
                    for (LawBookMark bookMark : bookMarks) {
                        if (showAdditionalPenalties2.getText().equals("Xem chi tiết " + bookMark.getChapter())) {
                            intent = new Intent(NewLawDetailActivity.this, NewLawBookMarkActivity.class);
                            intent.putExtra("LawBookMark", bookMark);
                            startActivity(intent);
                            break;
                        }
                    }
                    break;
                case R.id.tv_show_additional_penalties3:
                    for (LawBookMark bookMark : bookMarks) {
                        if (showAdditionalPenalties3.getText().equals("Xem chi tiết " + bookMark.getChapter())) {
                            intent = new Intent(NewLawDetailActivity.this, NewLawBookMarkActivity.class);
                            intent.putExtra("LawBookMark", bookMark);
                            startActivity(intent);
                            break;
                        }
                    }
                    break;
                // The two reminder links hold type 3 bookmarks.
                case R.id.tv_show_reminder_penalties:
                    for (LawBookMark bookMark : bookMarks) {
                        if (showReminderPenalties1.getText().equals("Xem chi tiết " + bookMark.getChapter())) {
                            intent = new Intent(NewLawDetailActivity.this, NewLawBookMarkActivity.class);
                            intent.putExtra("LawBookMark", bookMark);
                            startActivity(intent);
                            break;
                        }
                    }
                    break;
                case R.id.tv_show_reminder_penalties2:
                    for (LawBookMark bookMark : bookMarks) {
                        if (showReminderPenalties2.getText().equals("Xem chi tiết " + bookMark.getChapter())) {
                            intent = new Intent(NewLawDetailActivity.this, NewLawBookMarkActivity.class);
                            intent.putExtra("LawBookMark", bookMark);
                            startActivity(intent);
                            break;
                        }
                    }
                    break;
                // The single other-penalties link holds the type 4 bookmark.
                case R.id.tv_show_other_penalties:
                    for (LawBookMark bookMark : bookMarks) {
                        if (showOtherPenalties.getText().equals("Xem chi tiết " + bookMark.getChapter())) {
                            intent = new Intent(NewLawDetailActivity.this, NewLawBookMarkActivity.class);
                            intent.putExtra("LawBookMark", bookMark);
                            startActivity(intent);
                            break;
                        }
                    }
                    break;
            }
        }
    };


}
