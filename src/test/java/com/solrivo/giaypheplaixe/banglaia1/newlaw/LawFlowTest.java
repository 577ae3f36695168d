/*
 * Drives the traffic law screens end to end with Robolectric. Each screen is launched from the
 * intent the previous one started, taken through the shadow of the launching activity. launch sets
 * an activity up and idles the main looper, and texts reads one TextView from each attached row of
 * a list. violationsOf builds the intent for a group's violations straight from LawDatabaseHelper.
 * Image loading is pointed at the local machine before every test.
 */
package com.solrivo.giaypheplaixe.banglaia1.newlaw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.solrivo.giaypheplaixe.banglaia1.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.pelnomex.LawDatabaseHelper;
import app.traffic.util.DeviceUtils;

/** The traffic law flow on the shipped db.db: groups, violations and search, detail, bookmark. */
@RunWith(RobolectricTestRunner.class)
public class LawFlowTest {

    @Before
    public void imagesFromThisMachine() {
        // Stores the base address that rows read under IMAGE_ADDRESS_KEY, so any image request in
        // these tests goes to the loopback interface.
        DeviceUtils.putString(LawVioLationAdapter.IMAGE_ADDRESS_KEY, "http://127.0.0.1:9/");
    }

    private static <T extends Activity> T launch(Class<T> screen, Intent intent) {
        // setup takes the activity through create, start and resume. Idling the main looper then
        // runs posted work such as list layout and adapter updates, so views can be read straight
        // after.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static Intent next(Activity from, Class<?> expected) {
        // Takes the oldest started intent not yet consumed. If the screen started nothing, this is
        // null and the next line throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static List<String> texts(RecyclerView list, int id) {
        List<String> shown = new ArrayList<>();
        // Only attached children are read, so a row that was never laid out does not appear in the
        // result.
        for (int i = 0; i < list.getChildCount(); i++) {
            shown.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return shown;
    }

    private static Intent violationsOf(int group) {
        LawVioLationGroup item = null;
        // Reads the groups from the shipped database. If more than one group matched, the last
        // would win; if none matches, item stays null and null goes into the extra.
        for (LawVioLationGroup g : new LawDatabaseHelper(RuntimeEnvironment.getApplication()).getViolationGroups()) {
            if (g.getId() == group) item = g;
        }
        // These are the extras the violations screen is opened with; the click test below checks
        // that a group row puts type_id 1 in its own intent.
        return new Intent().putExtra("type_id", 1).putExtra("LawVioLationGroup", item);
    }

    @Test
    public void groupsListTheShippedGroupsAndOneOpensItsViolations() {
        NewLawActivity groups = launch(NewLawActivity.class, new Intent());
        RecyclerView list = groups.findViewById(R.id.list_law_group);
        List<String> names = texts(list, R.id.tv_name);
        assertEquals("Đèn tín hiệu, biển báo, vạch kẻ đường", names.get(0));
        // The adapter count covers all six groups, while names holds only the rows that are laid
        // out.
        assertEquals(6, list.getAdapter().getItemCount());
        for (int i = 0; i < list.getChildCount(); i++) {
            // The new badge must show on the alcohol group's row and on no other row.
            boolean alcohol = names.get(i).equals("Nồng độ cồn, chất kích thích");
            assertEquals(alcohol, list.getChildAt(i).findViewById(R.id.icon_new).getVisibility() == View.VISIBLE);
        }

        // The click goes to ln_content inside the row, which is the view that starts the
        // violations screen.
        list.getChildAt(names.indexOf("Nồng độ cồn, chất kích thích")).findViewById(R.id.ln_content).performClick();
        Intent open = next(groups, NewLawVioLationActivity.class);
        assertEquals(1, open.getIntExtra("type_id", 0));
        NewLawVioLationActivity violations = launch(NewLawVioLationActivity.class, open);
        // The action bar title comes from the group passed in the intent.
        assertEquals("Nồng độ cồn, chất kích thích", violations.getSupportActionBar().getTitle());
        List<String> titles = texts(violations.findViewById(R.id.list_vio_lation), R.id.tv_law);
        assertEquals(4, titles.size());
        assertTrue(titles.contains("Điều khiển xe trên đường mà trong cơ thể có chất ma túy"));
    }

    @Test
    public void searchKeepsRowsWhoseTitleOrFineHoldTheQueryAndEmptyBringsAllBack() {
        NewLawVioLationActivity screen = launch(NewLawVioLationActivity.class, violationsOf(1));
        RecyclerView list = screen.findViewById(R.id.list_vio_lation);
        MaterialSearchView search = screen.findViewById(R.id.search_view);
        // Clicking the search menu item opens the MaterialSearchView; its first child is used as
        // the query field.
        screen.findViewById(R.id.action_search).performClick();
        assertTrue(search.isSearchOpen());
        EditText query = (EditText) search.getChildAt(0);

        // An upper-case query finds a lower-case title, so matching ignores case. The red span
        // covers the title's own text, "đèn tín", not the query as typed.
        query.setText("ĐÈN TÍN");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("Không chấp hành hiệu lệnh của đèn tín hiệu giao thông"), texts(list, R.id.tv_law));
        Spanned title = (Spanned) ((TextView) list.getChildAt(0).findViewById(R.id.tv_law)).getText();
        ForegroundColorSpan red = title.getSpans(0, title.length(), ForegroundColorSpan.class)[0];
        assertEquals(screen.getResources().getColor(R.color.red), red.getForegroundColor());
        assertEquals("đèn tín", title.subSequence(title.getSpanStart(red), title.getSpanEnd(red)).toString());

        // A query that is only in the fine text still keeps the row, and the dots are matched
        // literally.
        query.setText("2.000.000");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("Phạt tiền từ 1.000.000 đồng đến 2.000.000 đồng"), texts(list, R.id.tv_money));

        // A query that matches nothing leaves the adapter empty rather than keeping the last
        // results.
        query.setText("không có trong luật");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, list.getAdapter().getItemCount());

        // An empty query restores all four violations of group 1.
        query.setText("");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, texts(list, R.id.tv_law).size());

        // The query is left in place when back is pressed. Back has to close the search without
        // finishing the screen, and closing must drop the filter even though the text was never
        // cleared.
        query.setText("điện thoại");
        screen.onBackPressed();
        assertFalse("back closes the search first", search.isSearchOpen());
        assertFalse(screen.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("closing brings every row back", 4, texts(list, R.id.tv_law).size());
    }

    @Test
    public void violationOpensItsDetailWithTheSectionsItsDataHolds() {
        NewLawVioLationActivity violations = launch(NewLawVioLationActivity.class, violationsOf(1));
        RecyclerView rows = violations.findViewById(R.id.list_vio_lation);
        // The first row of group 1 is violation 1, the one whose sections are checked below.
        rows.getChildAt(0).findViewById(R.id.ln_content).performClick();
        NewLawDetailActivity detail = launch(NewLawDetailActivity.class, next(violations, NewLawDetailActivity.class));

        // Violation 1: fine, additional penalty and reminder in the data, no other measures.
        assertEquals("Không chấp hành hiệu lệnh của đèn tín hiệu giao thông", ((TextView) detail.findViewById(R.id.tv_law)).getText());
        assertEquals("Phạt tiền từ 800.000 đồng đến 1.000.000 đồng", ((TextView) detail.findViewById(R.id.tv_money)).getText());
        // Each optional section shows only when the violation's data has it: here the additional
        // penalty and the reminder are present, and the other measures are not.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ln_additional_penalties).getVisibility());
        assertEquals("Tước quyền sử dụng giấy phép lái xe từ 01 tháng đến 03 tháng",
                ((TextView) detail.findViewById(R.id.tv_additional_penalties)).getText());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ln_reminder_penalties).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.ln_other_penalties).getVisibility());
        // Only the first law link is filled in; the second link stays hidden.
        assertEquals("Xem chi tiết Khoản 5 Điều 6", ((TextView) detail.findViewById(R.id.tv_show_detail_law)).getText());
        assertEquals(View.GONE, detail.findViewById(R.id.tv_show_detail_law2).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_show_reminder_penalties).getVisibility());
        RecyclerView same = detail.findViewById(R.id.list_law_same);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ln_infor_same).getVisibility());
        // The same-behaviour list holds exactly one entry for violation 1.
        assertEquals(1, same.getAdapter().getItemCount());

        // A "more" row opens that violation's detail: violation 2, with no optional section and
        // no same-behaviour list.
        RecyclerView more = detail.findViewById(R.id.list_more_law);
        // The first "more" row starts another detail screen from inside this one.
        more.getChildAt(0).findViewById(R.id.ln_content).performClick();
        NewLawDetailActivity second = launch(NewLawDetailActivity.class, next(detail, NewLawDetailActivity.class));
        assertEquals("Không chấp hành chỉ dẫn của biển báo hiệu, vạch kẻ đường", ((TextView) second.findViewById(R.id.tv_law)).getText());
        // Every optional section, the same-behaviour header and list, and the first law link are
        // hidden for violation 2.
        for (int id : new int[]{R.id.ln_additional_penalties, R.id.ln_reminder_penalties, R.id.ln_other_penalties,
                R.id.ln_infor_same, R.id.tv_same, R.id.tv_show_detail_law}) {
            assertEquals(View.GONE, second.findViewById(id).getVisibility());
        }
        // The "more" list stays visible even when all the optional parts are gone.
        assertEquals(View.VISIBLE, second.findViewById(R.id.list_more_law).getVisibility());
    }

    @Test
    public void bookmarkLinkOpensTheLawAtItsPassage() {
        // Takes the first violation of type 1, group 3 from the database and hands it to the
        // detail screen directly as the LawVioLation extra.
        LawVioLation alcohol = new LawDatabaseHelper(RuntimeEnvironment.getApplication()).getViolationsByTypeAndGroup(1, 3).get(0);
        NewLawDetailActivity detail = launch(NewLawDetailActivity.class, new Intent().putExtra("LawVioLation", alcohol));
        TextView link = detail.findViewById(R.id.tv_show_additional_penalties);
        assertEquals("Xem chi tiết Khoản 10 Điều 6", link.getText());
        // The link starts NewLawBookMarkActivity; its title then names the decree.
        link.performClick();
        NewLawBookMarkActivity law = launch(NewLawBookMarkActivity.class, next(detail, NewLawBookMarkActivity.class));

        assertEquals("Nghị định 100/2019/NĐ-CP", law.getSupportActionBar().getTitle());
        LinearLayout passages = law.findViewById(R.id.ln_passages);
        View opened = null;
        // Looks for the passage row whose chapter label equals the link's target, skipping rows
        // without a chapter view. If none matches, opened stays null and the next assertion
        // throws.
        for (int i = 0; i < passages.getChildCount(); i++) {
            TextView chapter = passages.getChildAt(i).findViewById(R.id.tv_passage_chapter);
            if (chapter != null && chapter.getText().toString().equals("Khoản 10 Điều 6")) opened = passages.getChildAt(i);
        }
        assertTrue(((TextView) opened.findViewById(R.id.tv_passage_text)).getText().toString().startsWith("Ngoài việc bị phạt tiền"));
        NestedScrollView scroll = law.findViewById(R.id.scroll_passages);
        // end is the largest offset the scroll view can reach, so the expected scroll is the
        // passage top clamped to it. For example, a top of 3000 with an end of 2500 expects 2500.
        int end = passages.getHeight() - scroll.getHeight();
        assertTrue(opened.getTop() > 0 && end > 0);
        assertEquals("opens scrolled to the passage", Math.min(opened.getTop(), end), scroll.getScrollY());
        // The missing-passage notice stays hidden when the anchor is found.
        assertEquals(View.GONE, law.findViewById(R.id.tv_passage_missing).getVisibility());

        // A bookmark whose anchor matches no passage still opens the screen, which then shows the
        // missing notice instead.
        LawBookMark unknown = new LawBookMark();
        unknown.setTitle("Nghị định 100/2019/NĐ-CP");
        unknown.setAnchor("dieu999");
        NewLawBookMarkActivity missing = launch(NewLawBookMarkActivity.class, new Intent().putExtra("LawBookMark", unknown));
        assertEquals(View.VISIBLE, missing.findViewById(R.id.tv_passage_missing).getVisibility());
    }
}
