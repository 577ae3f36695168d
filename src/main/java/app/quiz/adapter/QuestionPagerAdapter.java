/*
 * Pages a list of Question objects, building one QuestionFragment per position from that question,
 * the shared category and the page index. Call setQuestions and setCategory before the pager asks
 * for pages, because getCount reads the list size and getItem reads the category at that moment.
 * Saving state keeps the base adapter's bundle but clears its "states" entry.
 */
package app.quiz.adapter;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.solrivo.giaypheplaixe.banglaia1.model.Question;
import com.solrivo.giaypheplaixe.banglaia1.model.QuestionCategory;

import java.util.ArrayList;

import belronix.ui.QuestionFragment;

public class QuestionPagerAdapter extends FragmentStatePagerAdapter {

    private ArrayList<Question> questions = new ArrayList<>();
    private QuestionCategory category;

    /**
     * The behavior flag is passed straight to FragmentStatePagerAdapter and decides how it handles
     * the lifecycle of pages that are not current.
     */
    public QuestionPagerAdapter(@NonNull FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    public void setCategory(QuestionCategory category){
        this.category = category;
    }

    public void setQuestions(ArrayList<Question> questions){
        this.questions = questions;
    }

    @Override
    public int getCount() {
        return questions.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return QuestionFragment.
                newInstance(questions.get(position), category, position);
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
