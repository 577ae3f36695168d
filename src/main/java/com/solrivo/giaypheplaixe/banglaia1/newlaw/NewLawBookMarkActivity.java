/*
 * Shows every passage of the law named by the bookmark's title, one inflated view per
 * TABLE_LAW_TEXT row, in ID order. Each passage whose Anchor equals the bookmark's anchor is
 * tinted. After layout, the view scrolls so the last such passage sits at the top. The query runs
 * on the main thread during onCreate. If no passage matches, a notice is shown and no scrolling is
 * set up.
 */
package com.solrivo.giaypheplaixe.banglaia1.newlaw;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import com.solrivo.giaypheplaixe.banglaia1.R;
import com.solrivo.giaypheplaixe.banglaia1.main.BaseAdActivity;

import app.pelnomex.LawDatabaseHelper;
import app.traffic.util.ThemeUtils;

/**
 * The law a bookmark ("LawBookMark") points to: its passages from db.db's TABLE_LAW_TEXT, in
 * order, under the law's title, opened at the passage with the bookmark's anchor (highlighted).
 */
public class NewLawBookMarkActivity extends BaseAdActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_law_book_mark);
        // The bookmark comes in as a Parcelable extra under the key "LawBookMark", rebuilt through
        // LawBookMark.CREATOR.
        LawBookMark mark = getIntent().getParcelableExtra("LawBookMark");
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(mark.getTitle());
        int textColor = ThemeUtils.resolveThemeAttr(this, R.attr.color_text_item_setting);
        toolbar.setTitleTextColor(textColor);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        toolbar.getNavigationIcon().setColorFilter(textColor, PorterDuff.Mode.SRC_IN);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        LinearLayout passages = findViewById(R.id.ln_passages);
        // Stays null unless some row's anchor matches; this decides between the notice and the
        // scroll.
        View anchored = null;
        LawDatabaseHelper lawDatabase = new LawDatabaseHelper(this);
        SQLiteDatabase db = lawDatabase.getReadableDatabase();
        // The title is bound as a ? parameter rather than pasted into the SQL. try-with-resources
        // closes the cursor before the finally block closes the helper.
        try (Cursor cursor = db.rawQuery("select Anchor, Chapter, Content from TABLE_LAW_TEXT where Title = ? order by ID",
                new String[]{String.valueOf(mark.getTitle())})) {
            while (cursor.moveToNext()) {
                // Inflated with the container as parent but not attached, so the layout params are
                // correct; addView then attaches it.
                View passage = getLayoutInflater().inflate(R.layout.item_law_passage, passages, false);
                ((TextView) passage.findViewById(R.id.tv_passage_chapter)).setText(cursor.getString(1));
                ((TextView) passage.findViewById(R.id.tv_passage_text)).setText(cursor.getString(2));
                // If several rows share the anchor, all of them are tinted, but anchored keeps the
                // last one, so the scroll goes to the last match.
                if (cursor.getString(0).equals(mark.getAnchor())) {
                    anchored = passage;
                    passage.setBackgroundResource(R.color.law_passage_highlight);
                }
                passages.addView(passage);
            }
        } finally {
            // Runs even if a row fails to bind, so the database connection is always released.
            lawDatabase.close();
        }
        if (anchored == null) {
            // The law text has no such passage: say so at the top.
            findViewById(R.id.tv_passage_missing).setVisibility(View.VISIBLE);
            return;
        }
        final View target = anchored;
        final NestedScrollView scroll = findViewById(R.id.scroll_passages);
        // Views have no position before the first layout pass, so getTop would be 0 if read now;
        // the scroll waits for that pass.
        scroll.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed on the first call; otherwise every later layout pass would jump back to
                // the passage.
                scroll.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // getTop is measured within the passages layout, the parent of each added passage.
                scroll.scrollTo(0, target.getTop());
            }
        });
    }
}
