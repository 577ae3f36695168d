/*
 * Pages a list of TestQuest items, building one ExamQuestFragment per position from that question,
 * the shared TestResult and the page index. Call setQuestions and setTestResult before the pager
 * asks for pages, because getCount reads the list size and getItem reads the result at that
 * moment. Saving state keeps the base adapter's bundle but clears its "states" entry.
 */
package app.quiz.adapter;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.solrivo.giaypheplaixe.banglaia1.model.TestQuest;
import com.solrivo.giaypheplaixe.banglaia1.model.TestResult;

import java.util.ArrayList;

import app.exam.question.ExamQuestFragment;

public class TestPagerAdapter extends FragmentStatePagerAdapter {

    private ArrayList<TestQuest> questions = new ArrayList<>();
    private TestResult testResult;

    /**
     * The behavior flag is passed straight to FragmentStatePagerAdapter and decides how it handles
     * the lifecycle of pages that are not current.
     */
    public TestPagerAdapter(@NonNull FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    public void setQuestions(ArrayList<TestQuest> questions){
        this.questions = questions;
    }

    public void setTestResult(TestResult testResult){
        this.testResult = testResult;
    }

    @Override
    public int getCount() {
        return questions.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return ExamQuestFragment.
                newInstance(questions.get(position), testResult, position);
    }

    @Nullable
    @Override
    public Parcelable saveState() {
        Bundle bundle = (Bundle) super.saveState();
        if (bundle != null) {
            // Nulls the per-page saved fragment states in the bundle, so only the rest of the base
            // adapter's state is kept.
            bundle.putParcelableArray("states", null);
        }
        return bundle;
    }
}
