/*
 * Shows a portrait-only, vertically scrolling list of tips for one fixed category, read from
 * QuestionDatabase, with a back button wired through BackButtonListener. The database is opened in
 * onCreate and closed in onDestroy.
 */
package com.solrivo.giaypheplaixe.banglaia1.tip;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rey.material.widget.FrameLayout;
import com.solrivo.giaypheplaixe.banglaia1.R;
import com.solrivo.giaypheplaixe.banglaia1.main.BaseAdActivity;
import com.solrivo.giaypheplaixe.banglaia1.model.TipModel;

import app.quiz.adapter.TipAdapter;
import app.database.QuestionDatabase;

import java.util.ArrayList;

public class TipAcitivty extends BaseAdActivity {

    private RecyclerView recyclerView;
    private ArrayList<TipModel> tips;
    private QuestionDatabase tipDatabase;
    private TipAdapter adapter;
    private int tipCategoryId = 18;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the value is already in place while the base class's
        // onCreate runs.
        autoInit = false;
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); // lock for portrait mode.
        setContentView(R.layout.b2_fragment_traffic_signs);
        FrameLayout btnBack = findViewById(R.id.btn_back);

        setRippleBackground(btnBack);
        btnBack.setOnClickListener(new BackButtonListener(this));

        tipDatabase = new QuestionDatabase(this);

        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The list is read only once, so rows added to the database later appear only after the
        // activity is recreated.
        tips = tipDatabase.getTips(tipCategoryId);
        adapter = new TipAdapter(tips, this);
        recyclerView.setAdapter(adapter);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        try {
            // Close errors are swallowed, including the NullPointerException thrown if onCreate
            // failed before tipDatabase was assigned.
            tipDatabase.close();
        } catch (Exception ignored) { }
    }
}
