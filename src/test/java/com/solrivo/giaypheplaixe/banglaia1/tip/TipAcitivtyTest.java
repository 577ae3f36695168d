/*
 * Checks the tips screen. The list must hold the shipped tip categories in order, and tapping a
 * title must expand that row to its description's height and a second tap collapse it. row scrolls
 * a position into view and idles the looper so its view holder exists. waitForAnimation advances
 * main-looper time so the expand and collapse animations can finish.
 */
package com.solrivo.giaypheplaixe.banglaia1.tip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.solrivo.giaypheplaixe.banglaia1.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.quiz.adapter.TipAdapter.TipViewHolder;

@RunWith(RobolectricTestRunner.class)
public class TipAcitivtyTest {

    /** The tip categories of type 18 in src/main/sql/600question_final.sql, in order. */
    private static final String[] SHIPPED_TITLES = {
            "Mẹo nhớ câu hỏi điểm liệt", "Mẹo làm phần biển báo", "Mẹo giải thế sa hình",
            "Tốc độ tối đa của xe mô tô", "Bài thi thực hành hạng A1"};

    /**
     * A field initializer runs for each test instance, so every test gets a freshly set up
     * activity.
     */
    private final RecyclerView list =
            Robolectric.buildActivity(TipAcitivty.class).setup().get().findViewById(R.id.recyclerView);

    private TipViewHolder row(int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        // This returns null if the position was never laid out, for example when it is beyond the
        // item count.
        return (TipViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    private void waitForAnimation() {
        // 500 ms of simulated main-looper time lets the expand or collapse animation finish; an
        // animation longer than that would leave the height part way.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    @Test
    public void listsTheShippedTips() {
        assertEquals(SHIPPED_TITLES.length, list.getAdapter().getItemCount());
        for (int i = 0; i < SHIPPED_TITLES.length; i++) {
            assertEquals(SHIPPED_TITLES[i], row(i).titleView.getText().toString());
        }
    }

    @Test
    public void aTapOnATitleOpensItsTextAndASecondTapClosesIt() {
        TipViewHolder row = row(0);
        // Closed means the expandable layout is laid out at zero height, not just hidden.
        assertEquals("starts closed", 0, row.expandableLayout.getHeight());

        row.textContainer.performClick();
        waitForAnimation();
        assertTrue(row.descriptionView.getText().toString().startsWith("1. Mỗi đề thi có câu hỏi điểm liệt"));
        // Fully open means the layout is exactly as tall as its description text.
        assertEquals(row.descriptionView.getHeight(), row.expandableLayout.getHeight());
        assertTrue(row.descriptionView.getHeight() > 0);

        row.textContainer.performClick();
        waitForAnimation();
        assertEquals(0, row.expandableLayout.getHeight());
    }
}
