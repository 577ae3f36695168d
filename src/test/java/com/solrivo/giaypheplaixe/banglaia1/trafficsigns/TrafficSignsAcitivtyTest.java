/*
 * Checks that the traffic signs screen builds one tab per category in the shipped SignsDatabase,
 * labelled with the category name. Each tab's page must list that category's signs with the same
 * name and description the database gives. The database is opened alongside the activity and
 * closed at the end.
 */
package com.solrivo.giaypheplaixe.banglaia1.trafficsigns;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.solrivo.giaypheplaixe.banglaia1.R;
import com.solrivo.giaypheplaixe.banglaia1.model.Signs;
import com.solrivo.giaypheplaixe.banglaia1.model.SignsCategory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.database.SignsDatabase;

@RunWith(RobolectricTestRunner.class)
public class TrafficSignsAcitivtyTest {

    @Test
    public void oneTabPerCategoryEachListingItsSignsWithNamesAndDescriptions() {
        TrafficSignsAcitivty activity = Robolectric.buildActivity(TrafficSignsAcitivty.class).setup().get();
        // The tab layout's first child holds one TextView per tab, in category order.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.tabLayout)).getChildAt(0);
        ViewPager pager = activity.findViewById(R.id.viewpager);
        SignsDatabase shipped = new SignsDatabase(activity);
        List<SignsCategory> categories = shipped.getCategories();
        assertEquals(4, categories.size());
        assertEquals(categories.size(), tabs.getChildCount());

        for (int i = 0; i < categories.size(); i++) {
            TextView tab = (TextView) tabs.getChildAt(i);
            assertEquals(categories.get(i).getNameCategory(), tab.getText().toString());
            // Clicking the tab selects its page, and idling lets the page's fragment create its
            // view; before that, getPage(i).getView() can be null.
            tab.performClick();
            shadowOf(Looper.getMainLooper()).idle();

            ListView list = (ListView) ((FragmentPagerItemAdapter) pager.getAdapter()).getPage(i).getView();
            // Signs are fetched by the category's index, not by the tab position i.
            List<Signs> signs = shipped.getSigns(categories.get(i).getIndexCategory());
            assertEquals(signs.size(), list.getAdapter().getCount());
            for (int j = 0; j < signs.size(); j++) {
                // With a null convertView the adapter builds a fresh row, so every item is checked
                // even when the ListView has not laid it out.
                View row = list.getAdapter().getView(j, null, list);
                assertEquals(signs.get(j).getSignName(activity), text(row, R.id.nameSign));
                assertEquals(signs.get(j).getSignDes(activity), text(row, R.id.desSign));
            }
        }
        shipped.close();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
