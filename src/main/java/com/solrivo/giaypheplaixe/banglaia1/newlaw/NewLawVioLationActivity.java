/*
 * Lists the violations of one type and group, and opens the detail screen for a tapped violation
 * after an interstitial. onCreate reads the int extra "type_id" and the LawVioLationGroup parcel,
 * loads the matching violations through LawDatabaseHelper and uses the group's name as the toolbar
 * title. A MaterialSearchView tied to the toolbar's search menu item sends each text change and
 * each submit to the adapter's filter. Back first closes an open search box and only then leaves
 * the screen.
 */
package com.solrivo.giaypheplaixe.banglaia1.newlaw;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.solrivo.giaypheplaixe.banglaia1.R;
import com.solrivo.giaypheplaixe.banglaia1.main.BaseAdActivity;

import app.pelnomex.LawDatabaseHelper;
import app.traffic.util.ThemeUtils;

import java.util.ArrayList;

public class NewLawVioLationActivity extends BaseAdActivity {
    private RecyclerView violationList;
    private LawVioLationAdapter violationAdapter;
    /**
     * Given to the adapter as its shown list, so the adapter's filter empties and refills this
     * same list.
     */
    private ArrayList<LawVioLation> violations = new ArrayList<>();
    private LawDatabaseHelper lawRepository;
    private MaterialSearchView searchView;
    LawVioLation selectedViolation;
    private int violationType;
    private LawVioLationGroup violationGroup;

    @Override
    public void onBackPressed() {
        // searchView is only assigned near the end of onCreate, so it is checked for null.
        if (searchView != null && searchView.isSearchOpen()) {
            searchView.closeSearch();
        } else
            super.onBackPressed();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_law_vio_lation);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(getResources().getColor(R.color.color_text_actionbar_title));
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        toolbar.getNavigationIcon().setColorFilter(ThemeUtils.resolveThemeAttr(this, R.attr.color_text_item_setting), PorterDuff.Mode.SRC_IN);
        toolbar.setTitleTextColor(ThemeUtils.resolveThemeAttr(this, R.attr.color_text_item_setting));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        lawRepository = new LawDatabaseHelper(this);
        if (getIntent() != null) {
            // A missing "type_id" defaults to 0, which is passed to the query unchanged.
            violationType = getIntent().getIntExtra("type_id", 0);
            violationGroup = getIntent().getParcelableExtra("LawVioLationGroup");
            // The group parcel is required here: its id selects the rows and its name becomes the
            // title.
            violations = lawRepository.getViolationsByTypeAndGroup(violationType, violationGroup.getId());
            getSupportActionBar().setTitle(violationGroup.getName());

        }
        violationList = findViewById(R.id.list_vio_lation);
        // The adapter is built even when no intent was read, over the empty list.
        violationAdapter = new LawVioLationAdapter(this, violations);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        violationList.setLayoutManager(layoutManager);
        violationList.setAdapter(violationAdapter);
        violationAdapter.setOnItemClickListener(new LawVioLationAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final LawVioLation item) {
                selectedViolation = item;
                // The detail screen is started from the ad callback's onComplete instead of
                // directly, and the tapped item is passed under "LawVioLation", the key
                // NewLawDetailActivity reads.
                showInterstitialWithCap(new BaseAdActivity.AdCloseCallback() {
                    @Override
                    public void onComplete() {
                        Intent intent = new Intent(NewLawVioLationActivity.this, NewLawDetailActivity.class);
                        intent.putExtra("LawVioLation", item);
                        NewLawVioLationActivity.this.startActivity(intent);
                    }
                });

            }
        });
        searchView = findViewById(R.id.search_view);
        searchView.setVoiceSearch(false);
        searchView.setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String query) {
                // Each change filters again from the adapter's full copy, so deleting characters
                // widens the list again.
                if (violationAdapter != null)
                    violationAdapter.filter(query);
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                if (violationAdapter != null)
                    violationAdapter.filter(query);
                return false;
            }
        });
        searchView.setOnSearchViewListener(new MaterialSearchView.SearchViewListener() {
            @Override
            public void onSearchViewShown() {

            }

            @Override
            public void onSearchViewClosed() {

            }
        });
        searchView.setVoiceSearch(false);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflating the menu runs after onCreate, so searchView is already set; giving it the
        // search item lets that item open the search box.
        getMenuInflater().inflate(R.menu.menu_seach, menu);
        MenuItem item = menu.findItem(R.id.action_search);
        searchView.setMenuItem(item);
        return true;
    }

}
