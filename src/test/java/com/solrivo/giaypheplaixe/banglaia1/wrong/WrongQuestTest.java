/*
 * Checks the screen that reviews questions answered wrong, on the shipped bank for class A1. It
 * marks three type-1 questions through QuestionDatabase.updateWrongCount and opens
 * WrongQuestAcitivty. Only questions whose latest answer was wrong must appear, with the one
 * answered wrong twice first. It then jumps to the second question from the grid and answers it,
 * checking the grading colour, the explanation and the stored pick. The view and storage helpers
 * are shared from LearnQuestTest.
 */
package com.solrivo.giaypheplaixe.banglaia1.wrong;

import static com.solrivo.giaypheplaixe.banglaia1.belronix.LearnQuestTest.cell;
import static com.solrivo.giaypheplaixe.banglaia1.belronix.LearnQuestTest.db;
import static com.solrivo.giaypheplaixe.banglaia1.belronix.LearnQuestTest.explained;
import static com.solrivo.giaypheplaixe.banglaia1.belronix.LearnQuestTest.idleFor;
import static com.solrivo.giaypheplaixe.banglaia1.belronix.LearnQuestTest.option;
import static com.solrivo.giaypheplaixe.banglaia1.belronix.LearnQuestTest.page;
import static com.solrivo.giaypheplaixe.banglaia1.belronix.LearnQuestTest.row;
import static com.solrivo.giaypheplaixe.banglaia1.belronix.LearnQuestTest.storedPicks;
import static com.solrivo.giaypheplaixe.banglaia1.belronix.LearnQuestTest.textColour;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.solrivo.giaypheplaixe.banglaia1.R;
import com.solrivo.giaypheplaixe.banglaia1.model.Question;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import app.database.QuestionDatabase;

/** Reviewing the questions last answered wrong in an exam, on the shipped bank, class A1. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WrongQuestTest {

    @Test
    public void listsTheQuestionsLastAnsweredWrongAndGradesAndStoresAnAnswer() {
        QuestionDatabase data = db();
        ArrayList<Question> type1 = data.getQuestionsByType(1, "A1");
        Question wrongTwice = type1.get(0), wrongOnce = type1.get(1), rightAtLast = type1.get(2);
        // wrongTwice gets two wrong answers, wrongOnce gets one, and rightAtLast gets a wrong
        // answer then a right one, so only the first two should be listed.
        data.updateWrongCount(wrongTwice, false);
        data.updateWrongCount(wrongTwice, false);
        data.updateWrongCount(wrongOnce, false);
        data.updateWrongCount(rightAtLast, false);
        data.updateWrongCount(rightAtLast, true);

        WrongQuestAcitivty screen = Robolectric.buildActivity(WrongQuestAcitivty.class).setup().get();
        // Runs posted work before any view is read.
        idleFor(1);
        ViewPager pager = screen.findViewById(R.id.viewpager);
        // Two pages, because rightAtLast drops out after its latest answer was right.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("Các Câu Hay Sai", ((TextView) screen.findViewById(R.id.timeCounter)).getText().toString());
        assertEquals("Câu 1 / 2", ((TextView) screen.findViewById(R.id.rightTitle)).getText().toString());
        // Each page's fragment carries its question in the "question" argument.
        Question shown = page(pager).getArguments().getParcelable("question");
        assertEquals(wrongTwice.getQuestionID(), shown.getQuestionID());

        // The grid jumps to the second one, which is answered right there.
        RecyclerView grid = screen.findViewById(R.id.list);
        // Grid cell 1 selects the second page, with the title counters following.
        cell(grid, 1).performClick();
        idleFor(1);
        assertEquals(1, pager.getCurrentItem());
        assertEquals("Câu 2 / 2", ((TextView) screen.findViewById(R.id.bottomTitle)).getText().toString());
        View second = page(pager).getView();
        // option gives the number of wrongOnce's correct option, which row uses to find that
        // option's view on the page.
        int right = option(wrongOnce, true);
        row(second, right).performClick();
        idleFor(1);
        // A correct pick turns its text the primary colour, and the explanation is shown.
        assertEquals(screen.getResources().getColor(R.color.colorPrimary), textColour(second, right));
        assertTrue(explained(second));
        // The pick must also be stored, as that option number in text form, for question slot 1.
        assertEquals(String.valueOf(right), storedPicks(1, wrongOnce.getQuestionID()));
    }
}
