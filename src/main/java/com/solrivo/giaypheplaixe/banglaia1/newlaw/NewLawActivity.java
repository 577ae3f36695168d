/*
 * Shows the violation groups for motorbikes. On creation it themes the toolbar, reads every group
 * from LawDatabaseHelper, and binds them through LawVioLationGroupAdapter with MOTORBIKE as the
 * vehicle type. Tapping a group starts NewLawVioLationActivity with the type id and the group as
 * Parcelable extras.
 */
package com.solrivo.giaypheplaixe.banglaia1.newlaw;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solrivo.giaypheplaixe.banglaia1.R;
import com.solrivo.giaypheplaixe.banglaia1.main.BaseAdActivity;

import app.pelnomex.LawDatabaseHelper;
import app.traffic.util.ThemeUtils;

/**
 * The traffic law screen opened from home: the violation groups; a group opens its violations.
 */
public class NewLawActivity extends BaseAdActivity {

    /** The A1 licence is for motorbikes, Type_ID 1 in db.db (its group images are newlaw/m*.webp). */
    static final int MOTORBIKE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_law);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.law_groups_title);
        // A single colour resolved from the theme is applied to both the title and the back arrow,
        // so they match in every theme.
        int textColor = ThemeUtils.resolveThemeAttr(this, R.attr.color_text_item_setting);
        toolbar.setTitleTextColor(textColor);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        // SRC_IN recolours the white arrow drawable to the theme colour while keeping its shape.
        toolbar.getNavigationIcon().setColorFilter(textColor, PorterDuff.Mode.SRC_IN);
        // The back arrow behaves like the system back button.
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        // The groups are read once here; the list is not refreshed while the screen stays open.
        LawVioLationGroupAdapter adapter = new LawVioLationGroupAdapter(this, new LawDatabaseHelper(this).getViolationGroups(), MOTORBIKE);
        adapter.setOnItemClickListener(group -> {
            Intent intent = new Intent(this, NewLawVioLationActivity.class);
            // The extra keys "type_id" and "LawVioLationGroup" must match the keys the receiving
            // activity reads.
            intent.putExtra("type_id", MOTORBIKE);
            // Passed as a Parcelable, so the receiver gets a rebuilt copy through
            // LawVioLationGroup's CREATOR.
            intent.putExtra("LawVioLationGroup", group);
            startActivity(intent);
        });
        RecyclerView groupList = findViewById(R.id.list_law_group);
        groupList.setLayoutManager(new LinearLayoutManager(this));
        groupList.setAdapter(adapter);
    }
}
