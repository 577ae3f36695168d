/*
 * Robolectric tests of QuestionDatabase against the A1 question data. They check the random draws
 * per question type, the save and update cycle of test results, wrong-answer tracking, learning
 * progress and its reset, critical-question counts, and tip text joining. Each test starts from
 * setUp, which stores the licence preferences before the database is built. The tests rely on the
 * bundled question set, such as category 1 holding at least two questions and category 18 having
 * tips.
 */
package app.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.solrivo.giaypheplaixe.banglaia1.model.License;
import com.solrivo.giaypheplaixe.banglaia1.model.NumberQuestionPerType;
import com.solrivo.giaypheplaixe.banglaia1.model.Question;
import com.solrivo.giaypheplaixe.banglaia1.model.TestResult;
import com.solrivo.giaypheplaixe.banglaia1.model.TipModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import app.traffic.util.DeviceUtils;

/**
 * Robolectric supplies an Android application, so the real database code runs on the JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class QuestionDatabaseTest {

    private QuestionDatabase db;

    @Before
    public void setUp() {
        // DeviceUtils is initialised first because its values are stored before the database is
        // built.
        DeviceUtils.init(RuntimeEnvironment.getApplication());
        DeviceUtils.putInt("package", 600);
        DeviceUtils.putString("classoflicense", "A1");
        db = new QuestionDatabase(RuntimeEnvironment.getApplication());
    }

    /**
     * Collapsing the questions to a set of IDs also removes duplicates, so a size check on the set
     * shows that no question was drawn twice.
     */
    private static Set<Integer> ids(ArrayList<Question> questions) {
        Set<Integer> ids = new HashSet<>();
        for (Question question : questions) {
            ids.add(question.getQuestionID());
        }
        return ids;
    }

    @Test
    public void randomDrawFollowsTheRecipeAndEmptiesThePool() {
        License license = db.getLicense("A1");
        int total = 0;
        boolean shared = false;
        for (NumberQuestionPerType perType : license.getLstQuestionPerType()) {
            // Types with this count are left out of both the drawing and the running total; the
            // final assert allows one extra question for them.
            if (perType.getNumberQuest() == 1000) {
                shared = true;
                continue;
            }
            total += perType.getNumberQuest();
            Set<Integer> ofType = ids(db.getQuestionsByType(perType.getQuestCategory(), "A1"));
            Set<Integer> first = ids(db.getRandomQuestions(perType.getQuestCategory(), perType.getNumberQuest(), "A1"));
            // A second draw of the same type checks that questions from the first draw are not
            // offered again.
            Set<Integer> second = ids(db.getRandomQuestions(perType.getQuestCategory(), perType.getNumberQuest(), "A1"));
            assertEquals(perType.getNumberQuest(), first.size());
            assertTrue(ofType.containsAll(first));
            // second keeps only the IDs it shares with first, so an empty result means the two
            // draws are disjoint.
            second.retainAll(first);
            assertTrue("a drawn question leaves the pool", second.isEmpty());
        }
        // Example: if the other types sum to 24 and one type has the skipped count, the licence
        // total must be 25.
        assertEquals("the types marked 1000 share one question", license.getTotalQuestion(), total + (shared ? 1 : 0));
    }

    @Test
    public void savedTestReadsBack() {
        TestResult test = new TestResult();
        test.setNameTest("1");
        test.setNameLicense("A1");
        test.setCurrentQuest(4);
        test.setCurrentTime(300);
        test.setTotalCorrectQuest(20);
        test.setFinish(true);
        test.setFailed(true);
        test.setFailed600(true);
        // The returned id is used below to read the same row back.
        int id = db.insertTest(test);

        TestResult read = db.getTestResultById("A1", id);
        assertEquals("1", read.getNameTest());
        assertEquals(4, read.getCurrentQuest());
        assertEquals(300, read.getCurrentTime());
        assertEquals(20, read.getTotalCorrectQuest());
        assertTrue(read.isFinish());
        // Both flags were set to true, but the stored row reads back with only the
        // critical-question failure set.
        assertTrue("ISFAILED 2 is the critical-question failure", read.isFailed600());
        assertFalse(read.isFailed());
        // Counts 1 only because each test begins with no saved tests.
        assertEquals(1, db.countTests());

        read.setFailed600(false);
        read.setFailed(true);
        db.updateTest(read);
        // get(0) is the row updated above, the only one this test saved.
        TestResult updated = db.getTestResults("A1").get(0);
        assertTrue(updated.isFailed());
        assertFalse(updated.isFailed600());
    }

    @Test
    public void wrongExamAnswersCountUntilAnsweredRight() {
        Question question = db.getQuestionsByType(1, "A1").get(0);
        // Two wrong answers to the same question still count as one wrong question.
        db.updateWrongCount(question, false);
        db.updateWrongCount(question, false);
        assertEquals(1, db.countWrongQuestions());
        assertEquals(question.getQuestionID(), db.getWrongQuestions("A1").get(0).getQuestionID());

        // A single right answer removes the question from both the count and the list.
        db.updateWrongCount(question, true);
        assertEquals(0, db.countWrongQuestions());
        assertTrue(db.getWrongQuestions("A1").isEmpty());
    }

    @Test
    public void learningProgressIsStoredAndReset() {
        ArrayList<Question> questions = db.getQuestionsByType(1, "A1");
        Question right = questions.get(0);
        Question wrong = questions.get(1);
        // Both questions are marked, so the progress update stores their answers.
        right.setQuestionMarked(1);
        right.setQuestionAnswerUser(right.getQuestionAnswer());
        wrong.setQuestionMarked(1);
        // Picks an answer different from the correct one: "2" when the answer is "1", otherwise
        // "1".
        wrong.setQuestionAnswerUser(wrong.getQuestionAnswer().equals("1") ? "2" : "1");
        // updateQuestionProgress returns the number of rows it changed; one question means 1.
        assertEquals(1, db.updateQuestionProgress(right));
        db.updateQuestionProgress(wrong);
        assertEquals(1, db.countCorrectAnswers(1));
        assertEquals(1, db.countWrongAnswers(1));
        // Re-reading category 1 shows that the user's answer was saved for its first question.
        assertEquals(right.getQuestionAnswer(), db.getQuestionsByType(1, "A1").get(0).getQuestionAnswerUser());

        // After the reset, both category counts fall back to 0.
        db.resetProgress();
        assertEquals(0, db.countCorrectAnswers(1));
        assertEquals(0, db.countWrongAnswers(1));
    }

    @Test
    public void criticalCategoryCountsEveryCriticalQuestion() {
        // Category 8 holds the critical questions, which every entry's isQuestionDied confirms.
        ArrayList<Question> critical = db.getQuestionsByType(8, "A1");
        assertFalse(critical.isEmpty());
        for (Question question : critical) {
            assertTrue(question.isQuestionDied());
        }
        assertEquals("the list holds the category's fixed total", db.getCriticalCategory().getNumberQuest(), critical.size());
        // Types 1 to 5 count only A1's critical questions, so their sum must be positive and below
        // the whole category.
        int a1 = db.countCriticalQuestions(1) + db.countCriticalQuestions(2)
                + db.countCriticalQuestions(3) + db.countCriticalQuestions(4) + db.countCriticalQuestions(5);
        assertTrue("the A1 type counts keep only A1's share", a1 > 0 && a1 < critical.size());
        assertEquals(8, db.getCriticalCategory().getQuestionCategoryID());

        Question question = critical.get(0);
        question.setQuestionAnswerUser(question.getQuestionAnswer());
        db.updateQuestionProgress(question);
        // Answering one critical question correctly moves the correct count to 1 and leaves the
        // wrong count at 0.
        assertEquals(1, db.countCriticalCorrect());
        assertEquals(0, db.countCriticalWrong());
    }

    @Test
    public void tipsJoinTheirCategorysTexts() {
        ArrayList<TipModel> tips = db.getTips(18);
        assertFalse(tips.isEmpty());
        boolean numbered = false;
        for (TipModel tip : tips) {
            assertFalse(tip.getTipTitle().isEmpty());
            assertFalse(tip.getDescription().isEmpty());
            // Passes once any tip's text starts with "1. " and also contains "\n2. ", which shows
            // several texts joined as a numbered list.
            numbered |= tip.getDescription().startsWith("1. ") && tip.getDescription().contains("\n2. ");
        }
        assertTrue("several tips of a category become a numbered list", numbered);
    }
}
