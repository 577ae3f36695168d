/*
 * Stores and reads a license-test question bank, practice progress and saved test sessions in a
 * SQLite database file bundled with the app, through one SQLiteAssetHelper subclass. Callers pass
 * model objects in, and each method builds SQL, often filtered by the license class and by the
 * "package" setting (450 or 600) read through DeviceUtils. Cursor columns are mapped by position
 * onto Question, TestResult, TestQuest and other models, and the cursor and database handle are
 * closed before returning. Practice state lives in ZQUESTION columns (ZAWSA1 answer, ZLEARNED,
 * ZWRONG, Z_ENT) that the update methods write and the count and list methods read back; tests
 * live in ZTEST, with their questions in ZTESTQUEST. Several methods call others while their own
 * query is open, for example getQuestionCategories calls the count methods and getRandomQuestions
 * falls back to getRandomQuestionsUnfiltered.
 */
package app.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.solrivo.giaypheplaixe.banglaia1.R;
import com.solrivo.giaypheplaixe.banglaia1.model.License;
import com.solrivo.giaypheplaixe.banglaia1.model.NumberQuestionPerType;
import com.solrivo.giaypheplaixe.banglaia1.model.Question;
import com.solrivo.giaypheplaixe.banglaia1.model.QuestionCategory;
import com.solrivo.giaypheplaixe.banglaia1.model.TestQuest;
import com.solrivo.giaypheplaixe.banglaia1.model.TestResult;
import com.solrivo.giaypheplaixe.banglaia1.model.TipModel;

import java.util.ArrayList;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import app.traffic.util.DeviceUtils;

import app.expandable.InterpolatorFactory;

/**
 * Methods here open a handle with getReadableDatabase or getWritableDatabase and close it before
 * returning, swallowing any exception from close, so no handle is kept in a field between calls.
 * Where a method needs another method's result, it calls that method while its own cursor is still
 * open, and the inner call opens and closes a handle of its own.
 */
public class QuestionDatabase extends SQLiteAssetHelper {
    // The 450-question package and the 600-question package ship different database files
    public static String databaseName = DeviceUtils.getInt("package", 450) == 450 ? "data.sqlite" : "600question_final.db";

    public QuestionDatabase(Context context) {
        // Passes the package-dependent file name, null for the default cursor factory, and schema
        // version 9 to SQLiteAssetHelper, which opens the database file bundled under that name.
        super(context, databaseName, null, 9);
    }

    /**
     * Saves one question's practice state by primary key and returns the number of rows changed: 1
     * when Z_PK matches, 0 when no row does. ZAWSA1 holds the user's answer, which
     * countCorrectAnswers and countWrongAnswers later compare with ZANSWERS, and resetProgress
     * blanks again.
     */
    public int updateQuestionProgress(Question question) {
        ContentValues contentValues = new ContentValues();
        // ZLEARNED receives the marked value, while the list methods read ZLEARNED into
        // questionLearned and ZMARKED into questionMarked; countLearnedQuestions counts only rows
        // where this column is exactly 1.
        contentValues.put("ZLEARNED", question.getQuestionMarked());
        contentValues.put("ZAWSA1", question.getQuestionAnswerUser());
        SQLiteDatabase writableDatabase = getWritableDatabase();
        int update = writableDatabase.update("ZQUESTION", contentValues, "Z_PK=?", new String[]{String.valueOf(question.getQuestionID())});
        try {
            writableDatabase.close();
        } catch (Exception unused) {
        }
        return update;
    }

    /**
     * Sets Z_ENT to 0 so the question no longer matches the Z_ENT = 7 condition of
     * getRandomQuestions, which calls this once for each question it draws. Any SQL error is
     * swallowed and the method returns normally.
     */
    public void clearQuestionEntity(Question question) {
        SQLiteDatabase writableDatabase = getWritableDatabase();
        String sql = "UPDATE ZQUESTION SET Z_ENT = 0 WHERE Z_PK = " + question.getQuestionID();
        try {
            writableDatabase.execSQL(sql);
            writableDatabase.close();
        } catch (Exception ignored) {}
    }

    /**
     * Rewrites an existing ZTEST row found by IDTEST with the same columns insertTest stores, and
     * returns the number of rows changed. An unknown id, such as the -1 that getTestResult gives a
     * test with no saved row, changes nothing and returns 0. TIME_HIS is always written as empty
     * text.
     */
    public int updateTest(TestResult testResult) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("NAME_TEST", testResult.getNameTest());
        contentValues.put("ZCURRENT_QUEST", testResult.getCurrentQuest());
        contentValues.put("CLASS_LICENSE", testResult.getNameLicense());
        contentValues.put("CURRENT_TIME", testResult.getCurrentTime());
        contentValues.put("TIME_HIS", "");
        contentValues.put("TOTAL_SUCCESS", testResult.getTotalCorrectQuest());
        contentValues.put("ISFINISH", testResult.isFinish() ? 1 : 0);
        // ISFAILED is written only in the 600 package, so in the 450 package the stored value is
        // left as it was. The code is 2 when isFailed600 is true, which wins over isFailed, 1 when
        // only isFailed is true and 0 otherwise; getTestResult maps 1 and 2 back to the two flags.
        // With both flags true the row gets 2 and reads back as failed600 only.
        if (DeviceUtils.getInt("package", 450) == 600) {
            contentValues.put("ISFAILED", testResult.isFailed600() ? 2 : testResult.isFailed() ? 1 : 0);
        }
        SQLiteDatabase writableDatabase = getWritableDatabase();
        int update = writableDatabase.update("ZTEST", contentValues, "IDTEST=?", new String[]{String.valueOf(testResult.getIdTest())});
        try {
            writableDatabase.close();
        } catch (Exception unused) {
        }
        return update;
    }

    /**
     * Rewrites the test link, question id and chosen answer of one ZTESTQUEST row keyed by
     * ZTESTQUESTID, the value getTestQuests reads from the row's first column. Returns the rows
     * changed, 0 for an unknown id.
     */
    public int updateTestQuest(TestQuest testQuest) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("TESTID", testQuest.getTestId());
        contentValues.put("ZQUESTIONID", testQuest.getzQuestionId());
        contentValues.put("ZANSWER", testQuest.getzAnswer());
        SQLiteDatabase writableDatabase = getWritableDatabase();
        int update = writableDatabase.update("ZTESTQUEST", contentValues, "ZTESTQUESTID=?", new String[]{String.valueOf(testQuest.getTestQuestID())});
        try {
            writableDatabase.close();
        } catch (Exception unused) {
        }
        return update;
    }

    /**
     * Blanks ZANSWER on every ZTESTQUEST row of the test and returns how many rows were cleared; a
     * test with no rows gives 0. TESTID is written back with the same value it is matched on, so
     * the link to the test is unchanged.
     */
    public int clearTestQuestAnswers(TestResult testResult) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("TESTID", testResult.getIdTest());
        contentValues.put("ZANSWER", "");
        SQLiteDatabase writableDatabase = getWritableDatabase();
        int update = writableDatabase.update("ZTESTQUEST", contentValues, "TESTID=?", new String[]{String.valueOf(testResult.getIdTest())});
        try {
            writableDatabase.close();
        } catch (Exception unused) {
        }
        return update;
    }

    /**
     * A correct answer sets ZWRONG back to 0 and a wrong one adds one, so ZWRONG counts wrong answers since the
     * last correct one. Two wrong answers give 2. A correct answer then gives 0, which drops the
     * question from getWrongQuestions and countWrongQuestions.
     */
    public void updateWrongCount(Question question, boolean correct) {
        String sql;
        SQLiteDatabase writableDatabase = getWritableDatabase();
        // Both statements append the int id directly, so no argument binding is needed. An id with
        // no matching Z_PK changes no row and raises no error.
        if (!correct) {
            StringBuilder sb = new StringBuilder();
            sb.append("UPDATE ZQUESTION SET ZWRONG = ZWRONG + 1 WHERE Z_PK = ");
            sb.append(question.getQuestionID());
            sql = sb.toString();
        } else {
            StringBuilder sb2 = new StringBuilder();
            sb2.append("UPDATE ZQUESTION SET ZWRONG = 0 WHERE Z_PK = ");
            sb2.append(question.getQuestionID());
            sql = sb2.toString();
        }
        try {
            writableDatabase.execSQL(sql);
            writableDatabase.close();
        } catch (Exception unused) {
        }
    }

    /**
     * Counts saved tests of the license class held in the classoflicense setting. String.valueOf
     * turns a missing setting into the text "null", which is then bound like any class name.
     */
    public int countTests() {
        String licenseClass = String.valueOf(DeviceUtils.getString("classoflicense"));
        SQLiteDatabase readableDatabase = getReadableDatabase();
        Cursor rawQuery = readableDatabase.rawQuery("select count(*) from ZTEST where CLASS_LICENSE = ?;", new String[]{licenseClass});
        int count = 0;
        // count(*) without GROUP BY always yields exactly one row, so count stays 0 only when no
        // cursor comes back.
        if (rawQuery != null && rawQuery.moveToFirst()) {
            count = rawQuery.getInt(0);
        }
        try {
            rawQuery.close();
        } catch (Exception unused) {
        }
        try {
            readableDatabase.close();
        } catch (Exception unused2) {
        }
        return count;
    }

    /**
     * Counts questions with ZWRONG above 0, the state updateWrongCount keeps. Only B1 adds a class
     * filter; for any other class, including A1 to A4 and a missing setting, questions of all
     * classes are counted, whereas getWrongQuestions also filters A1, A2, A3 and A4.
     */
    public int countWrongQuestions() {
        String sql = (DeviceUtils.getString("classoflicense") == null || !DeviceUtils.getString("classoflicense").equals("B1")) ? "SELECT count(*)  FROM ZQUESTION where ZWRONG > 0" : "SELECT count(*)  FROM ZQUESTION where ZWRONG > 0 AND ZINCLUDEB1=1;";
        SQLiteDatabase readableDatabase = getReadableDatabase();
        Cursor rawQuery = readableDatabase.rawQuery(sql, null);
        int count = 0;
        if (rawQuery != null && rawQuery.moveToFirst()) {
            count = rawQuery.getInt(0);
        }
        try {
            rawQuery.close();
        } catch (Exception unused) {
        }
        try {
            readableDatabase.close();
        } catch (Exception unused2) {
        }
        return count;
    }

    /**
     * Returns the critical-question category stored as ZQUESTIONTYPE row 8, creating that row on
     * first use. Its question total is the constant 60 rather than a count, and its correct and
     * wrong totals come from countCriticalCorrect and countCriticalWrong, which ignore both type
     * and license class.
     */
    public QuestionCategory getCriticalCategory() {
        SQLiteDatabase readableDatabase = getReadableDatabase();
        // Id 8 is the same type for which the 600 branch of getQuestionsByType returns every
        // ZQUESTIONDIE = 1 question.
        Cursor rawQuery = readableDatabase.rawQuery("select Z_PK,ZDESC,ZTYPE_NAME,ZCURRENT_INDEX from ZQUESTIONTYPE WHERE Z_PK = 8;", null);
        if (rawQuery.moveToFirst()) {
            QuestionCategory questionCategory = new QuestionCategory();
            questionCategory.setQuestionCategoryID(rawQuery.getInt(0));
            questionCategory.setQuestDes(rawQuery.getString(1));
            questionCategory.setQuestName(rawQuery.getString(2));
            questionCategory.setNumberQuest(60);
            // Both count calls run while this cursor is still open, and each opens and closes a
            // database handle of its own.
            questionCategory.setNumberQuestWrong(countCriticalWrong());
            questionCategory.setNumberQuestCorrect(countCriticalCorrect());
            questionCategory.setCurrentIndex(rawQuery.getInt(3));
            // The image name is fixed for this category, while getQuestionCategories numbers its
            // images by row position.
            questionCategory.setNameImage("category_new.png");
            try {
                rawQuery.close();
            } catch (Exception unused) {
            }
            try {
                readableDatabase.close();
            } catch (Exception unused2) {
            }
            return questionCategory;
        }
        try {
            rawQuery.close();
        } catch (Exception unused3) {
        }
        try {
            readableDatabase.close();
        } catch (Exception unused4) {
        }
        // The category row is missing: create it and return default values
        ContentValues contentValues = new ContentValues();
        // Z_PK 8 is the key the select above looks for, so once this insert succeeds later calls
        // take the first branch.
        contentValues.put("Z_PK", 8);
        contentValues.put("Z_ENT", 8);
        contentValues.put("Z_OPT", 7);
        contentValues.put("ZDESC", "60 câu hỏi điểm liệt");
        contentValues.put("ZID", 8);
        contentValues.put("ZTYPE_NAME", "60 câu hỏi điểm liệt");
        contentValues.put("ZCURRENT_INDEX", 0);
        SQLiteDatabase writableDatabase = getWritableDatabase();
        // The insert result is not checked. If the insert fails, the defaults below are still
        // returned and the next call finds no row and tries the insert again.
        writableDatabase.insert("ZQUESTIONTYPE", "", contentValues);
        try {
            writableDatabase.close();
        } catch (Exception unused5) {
        }
        // The returned category is built from constants, not read back from the new row, so its
        // correct and wrong counts are 0 even when critical questions already hold answers.
        QuestionCategory questionCategory2 = new QuestionCategory();
        questionCategory2.setQuestionCategoryID(8);
        questionCategory2.setQuestDes("60 Câu hỏi điểm liệt");
        questionCategory2.setQuestName("60 Câu hỏi điểm liệt");
        questionCategory2.setNumberQuest(60);
        questionCategory2.setNumberQuestCorrect(0);
        questionCategory2.setNumberQuestWrong(0);
        questionCategory2.setCurrentIndex(0);
        questionCategory2.setNameImage("category_new.png");
        return questionCategory2;
    }

    /**
     * Deletes all ZTESTQUEST rows of the test; an id with no rows changes nothing. Unlike most
     * writers here, execSQL sits outside any try, so an SQL error reaches the caller.
     */
    public void deleteTestQuests(int testId) {
        String sql = "DELETE FROM ZTESTQUEST WHERE TESTID = " + testId;
        SQLiteDatabase writableDatabase = getWritableDatabase();
        writableDatabase.execSQL(sql);
        try {
            writableDatabase.close();
        } catch (Exception unused) {
        }
    }

    /**
     * Returns every question of the type visible to the license class. A3 and A4 share ZINCLUDEA3A4,
     * and any class not listed gets no filter.
     */
    public ArrayList<Question> getQuestionsByType(int type, String licenseClass) {
        String sql;
        // In the 450 package ZQUESTIONDIE is not selected, so the fourteen mapped columns never
        // set questionDied, and B1 has no branch of its own.
        if (DeviceUtils.getInt("package", 450) == 450) {
            ArrayList<Question> arrayList = new ArrayList<>();
            SQLiteDatabase writableDatabase = getWritableDatabase();
            // licenseClass.equals is called directly, so the class must not be null; a null throws
            // NullPointerException before the query runs.
            if (licenseClass.equals("A1")) {
                StringBuilder sb = new StringBuilder();
                sb.append("SELECT Z_PK,ZLEARNED,ZMARKED,ZWRONG,ZQUESTIONTYPE,ZANSWERDESC,ZANSWERS,ZIMAGE,ZOPTION1,ZOPTION2,ZOPTION3,ZOPTION4,ZQUESTIONCONTENT,ZAWSA1 FROM ZQUESTION where ZQUESTIONTYPE = ");
                sb.append(type);
                sb.append(" AND ZINCLUDEA1=1");
                sql = sb.toString();
            } else if (licenseClass.equals("A2")) {
                StringBuilder sb2 = new StringBuilder();
                sb2.append("SELECT Z_PK,ZLEARNED,ZMARKED,ZWRONG,ZQUESTIONTYPE,ZANSWERDESC,ZANSWERS,ZIMAGE,ZOPTION1,ZOPTION2,ZOPTION3,ZOPTION4,ZQUESTIONCONTENT,ZAWSA1 FROM ZQUESTION where ZQUESTIONTYPE = ");
                sb2.append(type);
                sb2.append(" AND ZINCLUDEA2=1");
                sql = sb2.toString();
            } else if (licenseClass.equals("A3") || licenseClass.equals("A4")) {
                StringBuilder sb3 = new StringBuilder();
                sb3.append("SELECT Z_PK,ZLEARNED,ZMARKED,ZWRONG,ZQUESTIONTYPE,ZANSWERDESC,ZANSWERS,ZIMAGE,ZOPTION1,ZOPTION2,ZOPTION3,ZOPTION4,ZQUESTIONCONTENT,ZAWSA1 FROM ZQUESTION where ZQUESTIONTYPE = ");
                sb3.append(type);
                sb3.append(" AND ZINCLUDEA3A4=1");
                sql = sb3.toString();
            } else {
                StringBuilder sb4 = new StringBuilder();
                sb4.append("SELECT Z_PK,ZLEARNED,ZMARKED,ZWRONG,ZQUESTIONTYPE,ZANSWERDESC,ZANSWERS,ZIMAGE,ZOPTION1,ZOPTION2,ZOPTION3,ZOPTION4,ZQUESTIONCONTENT,ZAWSA1 FROM ZQUESTION where ZQUESTIONTYPE = ");
                sb4.append(type);
                sql = sb4.toString();
            }
            Cursor rawQuery = writableDatabase.rawQuery(sql, null);
            // The getters use positions that follow the SELECT list, so adding or reordering a
            // selected column shifts every later index. An empty result returns an empty list.
            if (rawQuery.moveToFirst()) {
                do {
                    Question question2 = new Question();
                    question2.setQuestionID(rawQuery.getInt(0));
                    question2.setQuestionLearned(rawQuery.getInt(1));
                    question2.setQuestionMarked(rawQuery.getInt(2));
                    question2.setQuestionWrong(rawQuery.getInt(3));
                    question2.setQuestionType(rawQuery.getInt(4));
                    question2.setQuestionDes(rawQuery.getString(5));
                    question2.setQuestionAnswer(rawQuery.getString(6));
                    question2.setQuestionImage(rawQuery.getString(7));
                    question2.setQuestionOp1(rawQuery.getString(8));
                    question2.setQuestionOp2(rawQuery.getString(9));
                    question2.setQuestionOp3(rawQuery.getString(10));
                    question2.setQuestionOp4(rawQuery.getString(11));
                    question2.setQuestionContent(rawQuery.getString(12));
                    question2.setQuestionAnswerUser(rawQuery.getString(13));
                    arrayList.add(question2);
                } while (rawQuery.moveToNext());
            }
            try {
                rawQuery.close();
            } catch (Exception unused) {
            }
            try {
                writableDatabase.close();
            } catch (Exception unused2) {
            }
            return arrayList;
        }
        // The 600 package selects ZQUESTIONDIE as column 14 and gives B1 its own filter on
        // ZINCLUDEB1.
        ArrayList<Question> arrayList2 = new ArrayList<>();
        SQLiteDatabase writableDatabase2 = getWritableDatabase();
        if (licenseClass.equals("A1")) {
            StringBuilder sb5 = new StringBuilder();
            sb5.append("SELECT Z_PK,ZLEARNED,ZMARKED,ZWRONG,ZQUESTIONTYPE,ZANSWERDESC,ZANSWERS,ZIMAGE,ZOPTION1,ZOPTION2,ZOPTION3,ZOPTION4,ZQUESTIONCONTENT,ZAWSA1,ZQUESTIONDIE FROM ZQUESTION where ZQUESTIONTYPE = ");
            sb5.append(type);
            sb5.append(" AND ZINCLUDEA1=1");
            sql = sb5.toString();
        } else if (licenseClass.equals("A2")) {
            StringBuilder sb6 = new StringBuilder();
            sb6.append("SELECT Z_PK,ZLEARNED,ZMARKED,ZWRONG,ZQUESTIONTYPE,ZANSWERDESC,ZANSWERS,ZIMAGE,ZOPTION1,ZOPTION2,ZOPTION3,ZOPTION4,ZQUESTIONCONTENT,ZAWSA1,ZQUESTIONDIE FROM ZQUESTION where ZQUESTIONTYPE = ");
            sb6.append(type);
            sb6.append(" AND ZINCLUDEA2=1");
            sql = sb6.toString();
        } else if (licenseClass.equals("A3") || licenseClass.equals("A4")) {
            StringBuilder sb7 = new StringBuilder();
            sb7.append("SELECT Z_PK,ZLEARNED,ZMARKED,ZWRONG,ZQUESTIONTYPE,ZANSWERDESC,ZANSWERS,ZIMAGE,ZOPTION1,ZOPTION2,ZOPTION3,ZOPTION4,ZQUESTIONCONTENT,ZAWSA1,ZQUESTIONDIE FROM ZQUESTION where ZQUESTIONTYPE = ");
            sb7.append(type);
            sb7.append(" AND ZINCLUDEA3A4=1");
            sql = sb7.toString();
        } else if (licenseClass.equals("B1")) {
            StringBuilder sb8 = new StringBuilder();
            sb8.append("SELECT Z_PK,ZLEARNED,ZMARKED,ZWRONG,ZQUESTIONTYPE,ZANSWERDESC,ZANSWERS,ZIMAGE,ZOPTION1,ZOPTION2,ZOPTION3,ZOPTION4,ZQUESTIONCONTENT,ZAWSA1,ZQUESTIONDIE FROM ZQUESTION where ZQUESTIONTYPE = ");
            sb8.append(type);
            sb8.append(" AND ZINCLUDEB1=1");
            sql = sb8.toString();
        } else {
            StringBuilder sb9 = new StringBuilder();
            sb9.append("SELECT Z_PK,ZLEARNED,ZMARKED,ZWRONG,ZQUESTIONTYPE,ZANSWERDESC,ZANSWERS,ZIMAGE,ZOPTION1,ZOPTION2,ZOPTION3,ZOPTION4,ZQUESTIONCONTENT,ZAWSA1,ZQUESTIONDIE FROM ZQUESTION where ZQUESTIONTYPE = ");
            sb9.append(type);
            sql = sb9.toString();
        }
        // Type 8 is the category of critical questions
        Cursor rawQuery2 = writableDatabase2.rawQuery(type == 8 ? "SELECT Z_PK,ZLEARNED,ZMARKED,ZWRONG,ZQUESTIONTYPE,ZANSWERDESC,ZANSWERS,ZIMAGE,ZOPTION1,ZOPTION2,ZOPTION3,ZOPTION4,ZQUESTIONCONTENT,ZAWSA1,ZQUESTIONDIE FROM ZQUESTION where ZQUESTIONDIE = 1" : sql, null);
        if (rawQuery2.moveToFirst()) {
            do {
                Question question3 = new Question();
                question3.setQuestionID(rawQuery2.getInt(0));
                question3.setQuestionLearned(rawQuery2.getInt(1));
                question3.setQuestionMarked(rawQuery2.getInt(2));
                question3.setQuestionWrong(rawQuery2.getInt(3));
                question3.setQuestionType(rawQuery2.getInt(4));
                question3.setQuestionDes(rawQuery2.getString(5));
                question3.setQuestionAnswer(rawQuery2.getString(6));
                question3.setQuestionImage(rawQuery2.getString(7));
                question3.setQuestionOp1(rawQuery2.getString(8));
                question3.setQuestionOp2(rawQuery2.getString(9));
                question3.setQuestionOp3(rawQuery2.getString(10));
                question3.setQuestionOp4(rawQuery2.getString(11));
                question3.setQuestionContent(rawQuery2.getString(12));
                question3.setQuestionAnswerUser(rawQuery2.getString(13));
                // ZQUESTIONDIE is read as text, so only a stored 1 (read back as "1") sets
                // questionDied; NULL, 0 or any other value leaves it false.
                question3.setQuestionDied(rawQuery2.getString(14) != null && rawQuery2.getString(14).equals("1"));
                arrayList2.add(question3);
            } while (rawQuery2.moveToNext());
        }
        try {
            rawQuery2.close();
        } catch (Exception unused3) {
        }
        try {
            writableDatabase2.close();
        } catch (Exception unused4) {
        }
        return arrayList2;
    }

    /**
     * Picks up to count random questions of the type for the license class, preferring ones not drawn before
     * (Z_ENT = 7). Class filtering matches getQuestionsByType, including the lack of a B1 branch
     * in the 450 package.
     */
    public ArrayList<Question> getRandomQuestions(int type, int count, String licenseClass) {
        String sql;
        // Each branch asks for count unused rows of the type; unused means Z_ENT = 7, the value
        // clearQuestionEntity replaces with 0.
        if (DeviceUtils.getInt("package", 450) == 450) {
            ArrayList<Question> arrayList = new ArrayList<>();
            SQLiteDatabase writableDatabase = getWritableDatabase();
            if (licenseClass.equals("A1")) {
                StringBuilder sb = new StringBuilder();
                sb.append("SELECT Z_PK,ZLEARNED,ZMARKED,ZWRONG,ZQUESTIONTYPE,ZANSWERDESC,ZANSWERS,ZIMAGE,ZOPTION1,ZOPTION2,ZOPTION3,ZOPTION4,ZQUESTIONCONTENT,ZAWSA1 FROM ZQUESTION where ZQUESTIONTYPE = ");
                sb.append(type);
                // ORDER BY RANDOM() shuffles the matching rows before LIMIT applies, so each draw
                // is a random subset of at most count rows.
                sb.append(" AND Z_ENT = 7 AND ZINCLUDEA1=1 ORDER BY RANDOM() LIMIT ");
                sb.append(count);
                sql = sb.toString();
            } else if (licenseClass.equals("A2")) {
                StringBuilder sb2 = new StringBuilder();
                sb2.append("SELECT Z_PK,ZLEARNED,ZMARKED,ZWRONG,ZQUESTIONTYPE,ZANSWERDESC,ZANSWERS,ZIMAGE,ZOPTION1,ZOPTION2,ZOPTION3,ZOPTION4,ZQUESTIONCONTENT,ZAWSA1 FROM ZQUESTION where ZQUESTIONTYPE = ");
                sb2.append(type);
                sb2.append(" AND Z_ENT = 7 AND ZINCLUDEA2=1 ORDER BY RANDOM() LIMIT ");
                sb2.append(count);
                sql = sb2.toString();
            } else if (licenseClass.equals("A3") || licenseClass.equals("A4")) {
                StringBuilder sb3 = new StringBuilder();
                sb3.append("SELECT Z_PK,ZLEARNED,ZMARKED,ZWRONG,ZQUESTIONTYPE,ZANSWERDESC,ZANSWERS,ZIMAGE,ZOPTION1,ZOPTION2,ZOPTION3,ZOPTION4,ZQUESTIONCONTENT,ZAWSA1 FROM ZQUESTION where ZQUESTIONTYPE = ");
                sb3.append(type);
                sb3.append(" AND Z_ENT = 7 AND ZINCLUDEA3A4=1 ORDER BY RANDOM() LIMIT ");
                sb3.append(count);
                sql = sb3.toString();
            } else {
                StringBuilder sb4 = new StringBuilder();
                sb4.append("SELECT Z_PK,ZLEARNED,ZMARKED,ZWRONG,ZQUESTIONTYPE,ZANSWERDESC,ZANSWERS,ZIMAGE,ZOPTION1,ZOPTION2,ZOPTION3,ZOPTION4,ZQUESTIONCONTENT,ZAWSA1 FROM ZQUESTION where ZQUESTIONTYPE = ");
                sb4.append(type);
                sb4.append(" AND Z_ENT = 7 ORDER BY RANDOM() LIMIT ");
                sb4.append(count);
                sql = sb4.toString();
            }
            // getCount() is compared with the exact request, so being even one question short
            // triggers the fallback. For example, asking for 5 when 3 unused questions remain
            // returns 5 drawn from the whole type. With a count of 0, LIMIT 0 returns no rows, the
            // counts match and an empty list comes back. A negative count means no limit in SQLite,
            // so the counts differ and the fallback returns every matching row.
            Cursor rawQuery = writableDatabase.rawQuery(sql, null);
            // Not enough unused questions (Z_ENT = 7) left: pick from all questions instead
            if (rawQuery.getCount() != count) {
                try {
                    rawQuery.close();
                } catch (Exception unused) {
                }
                try {
                    writableDatabase.close();
                } catch (Exception unused2) {
                }
                // The fallback ignores Z_ENT and marks nothing, so questions it returns keep their
                // flag. Nothing in this class sets Z_ENT back to 7, so once a type runs short
                // every later draw for it takes this path. With 10 unused questions and draws of
                // 4, the first two draws take fresh questions and mark 8; the third finds 2, which
                // is not 4, and draws 4 from all 10.
                return getRandomQuestionsUnfiltered(type, count, licenseClass);
            }
            if (rawQuery.moveToFirst()) {
                do {
                    Question question = new Question();
                    question.setQuestionID(rawQuery.getInt(0));
                    question.setQuestionLearned(rawQuery.getInt(1));
                    question.setQuestionMarked(rawQuery.getInt(2));
                    question.setQuestionWrong(rawQuery.getInt(3));
                    question.setQuestionType(rawQuery.getInt(4));
                    question.setQuestionDes(rawQuery.getString(5));
                    question.setQuestionAnswer(rawQuery.getString(6));
                    question.setQuestionImage(rawQuery.getString(7));
                    question.setQuestionOp1(rawQuery.getString(8));
                    question.setQuestionOp2(rawQuery.getString(9));
                    question.setQuestionOp3(rawQuery.getString(10));
                    question.setQuestionOp4(rawQuery.getString(11));
                    question.setQuestionContent(rawQuery.getString(12));
                    question.setQuestionAnswerUser(rawQuery.getString(13));
                    // Marking happens row by row while the cursor is still open, one UPDATE per
                    // question, so a draw of 30 runs 30 extra statements. Marking runs only when
                    // the full count was found, so a draw that falls back marks nothing.
                    clearQuestionEntity(question);
                    arrayList.add(question);
                } while (rawQuery.moveToNext());
            }
            try {
                rawQuery.close();
            } catch (Exception unused3) {
            }
            try {
                writableDatabase.close();
            } catch (Exception unused4) {
            }
            return arrayList;
        }
        // The 600 branch repeats the 450 logic with ZQUESTIONDIE as column 14 and a B1 filter on
        // ZINCLUDEB1. Type 8 gets no ZQUESTIONDIE query here, unlike getQuestionsByType, so it
        // selects rows whose ZQUESTIONTYPE is 8.
        ArrayList<Question> arrayList2 = new ArrayList<>();
        SQLiteDatabase writableDatabase2 = getWritableDatabase();
        // As in getQuestionsByType, licenseClass must not be null.
        if (licenseClass.equals("A1")) {
            StringBuilder sb5 = new StringBuilder();
            sb5.append("SELECT Z_PK,ZLEARNED,ZMARKED,ZWRONG,ZQUESTIONTYPE,ZANSWERDESC,ZANSWERS,ZIMAGE,ZOPTION1,ZOPTION2,ZOPTION3,ZOPTION4,ZQUESTIONCONTENT,ZAWSA1,ZQUESTIONDIE FROM ZQUESTION where ZQUESTIONTYPE = ");
            sb5.append(type);
            sb5.append(" AND Z_ENT = 7 AND ZINCLUDEA1=1 ORDER BY RANDOM() LIMIT ");
            sb5.append(count);
            sql = sb5.toString();
        } else if (licenseClass.equals("A2")) {
            StringBuilder sb6 = new StringBuilder();
            sb6.append("SELECT Z_PK,ZLEARNED,ZMARKED,ZWRONG,ZQUESTIONTYPE,ZANSWERDESC,ZANSWERS,ZIMAGE,ZOPTION1,ZOPTION2,ZOPTION3,ZOPTION4,ZQUESTIONCONTENT,ZAWSA1,ZQUESTIONDIE FROM ZQUESTION where ZQUESTIONTYPE = ");
            sb6.append(type);
            sb6.append(" AND Z_ENT = 7 AND ZINCLUDEA2=1 ORDER BY RANDOM() LIMIT ");
            sb6.append(count);
            sql = sb6.toString();
        } else if (licenseClass.equals("A3") || licenseClass.equals("A4")) {
            StringBuilder sb7 = new StringBuilder();
            sb7.append("SELECT Z_PK,ZLEARNED,ZMARKED,ZWRONG,ZQUESTIONTYPE,ZANSWERDESC,ZANSWERS,ZIMAGE,ZOPTION1,ZOPTION2,ZOPTION3,ZOPTION4,ZQUESTIONCONTENT,ZAWSA1,ZQUESTIONDIE FROM ZQUESTION where ZQUESTIONTYPE = ");
            sb7.append(type);
            sb7.append(" AND Z_ENT = 7 AND ZINCLUDEA3A4=1 ORDER BY RANDOM() LIMIT ");
            sb7.append(count);
            sql = sb7.toString();
        } else {
            if (licenseClass.equals("B1")) {
                StringBuilder sb8 = new StringBuilder();
                sb8.append("SELECT Z_PK,ZLEARNED,ZMARKED,ZWRONG,ZQUESTIONTYPE,ZANSWERDESC,ZANSWERS,ZIMAGE,ZOPTION1,ZOPTION2,ZOPTION3,ZOPTION4,ZQUESTIONCONTENT,ZAWSA1,ZQUESTIONDIE FROM ZQUESTION where ZQUESTIONTYPE = ");
                sb8.append(type);
                sb8.append(" AND Z_ENT = 7 AND ZINCLUDEB1=1 ORDER BY RANDOM() LIMIT ");
                sb8.append(count);
                sql = sb8.toString();
            } else {
                StringBuilder sb9 = new StringBuilder();
                sb9.append("SELECT Z_PK,ZLEARNED,ZMARKED,ZWRONG,ZQUESTIONTYPE,ZANSWERDESC,ZANSWERS,ZIMAGE,ZOPTION1,ZOPTION2,ZOPTION3,ZOPTION4,ZQUESTIONCONTENT,ZAWSA1,ZQUESTIONDIE FROM ZQUESTION where ZQUESTIONTYPE = ");
                sb9.append(type);
                sb9.append(" AND Z_ENT = 7 ORDER BY RANDOM() LIMIT ");
                sb9.append(count);
                sql = sb9.toString();
            }
        }

        Cursor rawQuery = writableDatabase2.rawQuery(sql, null);
        // The fallback rule is the same as in the 450 branch: any shortfall against count hands the
        // draw to getRandomQuestionsUnfiltered.
        if (rawQuery.getCount() != count) {
            try {
                rawQuery.close();
            } catch (Exception unused5) {
            }
            try {
                writableDatabase2.close();
            } catch (Exception unused6) {
            }
            return getRandomQuestionsUnfiltered(type, count, licenseClass);
        }
        if (rawQuery.moveToFirst()) {
            do {
                Question question3 = new Question();
                question3.setQuestionID(rawQuery.getInt(0));
                question3.setQuestionLearned(rawQuery.getInt(1));
                question3.setQuestionMarked(rawQuery.getInt(2));
                question3.setQuestionWrong(rawQuery.getInt(3));
                question3.setQuestionType(rawQuery.getInt(4));
                question3.setQuestionDes(rawQuery.getString(5));
                question3.setQuestionAnswer(rawQuery.getString(6));
                question3.setQuestionImage(rawQuery.getString(7));
                question3.setQuestionOp1(rawQuery.getString(8));
                question3.setQuestionOp2(rawQuery.getString(9));
                question3.setQuestionOp3(rawQuery.getString(10));
                question3.setQuestionOp4(rawQuery.getString(11));
                question3.setQuestionContent(rawQuery.getString(12));
                question3.setQuestionAnswerUser(rawQuery.getString(13));
                question3.setQuestionDied(rawQuery.getString(14) != null && rawQuery.getString(14).equals("1"));
                // Same marking step as the 450 branch, so Z_ENT drops to 0 for each question
                // returned here.
                clearQuestionEntity(question3);
                arrayList2.add(question3);
            } while (rawQuery.moveToNext());
        }
        try {
            rawQuery.close();
        } catch (Exception unused7) {
        }
        try {
            writableDatabase2.close();
        } catch (Exception unused8) {
        }
        return arrayList2;
    }

    /**
     * Unlike getRandomQuestions, this ignores Z_ENT and never marks the drawn questions, so
     * the same question can come back in later draws. If the type holds fewer than count matching
     * rows, the list is shorter than requested.
     */
    public ArrayList<Question> getRandomQuestionsUnfiltered(int type, int count, String licenseClass) {
        String sql;
        // The branches match getRandomQuestions except for the missing Z_ENT = 7 condition, so the
        // draw is random over every question of the type visible to the class.
        if (DeviceUtils.getInt("package", 450) == 450) {
            ArrayList<Question> arrayList = new ArrayList<>();
            SQLiteDatabase writableDatabase = getWritableDatabase();
            if (licenseClass.equals("A1")) {
                StringBuilder sb = new StringBuilder();
                sb.append("SELECT Z_PK,ZLEARNED,ZMARKED,ZWRONG,ZQUESTIONTYPE,ZANSWERDESC,ZANSWERS,ZIMAGE,ZOPTION1,ZOPTION2,ZOPTION3,ZOPTION4,ZQUESTIONCONTENT,ZAWSA1 FROM ZQUESTION where ZQUESTIONTYPE = ");
                sb.append(type);
                sb.append(" AND ZINCLUDEA1=1 ORDER BY RANDOM() LIMIT ");
                sb.append(count);
                sql = sb.toString();
            } else if (licenseClass.equals("A2")) {
                StringBuilder sb2 = new StringBuilder();
                sb2.append("SELECT Z_PK,ZLEARNED,ZMARKED,ZWRONG,ZQUESTIONTYPE,ZANSWERDESC,ZANSWERS,ZIMAGE,ZOPTION1,ZOPTION2,ZOPTION3,ZOPTION4,ZQUESTIONCONTENT,ZAWSA1 FROM ZQUESTION where ZQUESTIONTYPE = ");
                sb2.append(type);
                sb2.append(" AND ZINCLUDEA2=1 ORDER BY RANDOM() LIMIT ");
                sb2.append(count);
                sql = sb2.toString();
            } else if (licenseClass.equals("A3") || licenseClass.equals("A4")) {
                StringBuilder sb3 = new StringBuilder();
                sb3.append("SELECT Z_PK,ZLEARNED,ZMARKED,ZWRONG,ZQUESTIONTYPE,ZANSWERDESC,ZANSWERS,ZIMAGE,ZOPTION1,ZOPTION2,ZOPTION3,ZOPTION4,ZQUESTIONCONTENT,ZAWSA1 FROM ZQUESTION where ZQUESTIONTYPE = ");
                sb3.append(type);
                sb3.append(" AND ZINCLUDEA3A4=1 ORDER BY RANDOM() LIMIT ");
                sb3.append(count);
                sql = sb3.toString();
            } else {
                StringBuilder sb4 = new StringBuilder();
                sb4.append("SELECT Z_PK,ZLEARNED,ZMARKED,ZWRONG,ZQUESTIONTYPE,ZANSWERDESC,ZANSWERS,ZIMAGE,ZOPTION1,ZOPTION2,ZOPTION3,ZOPTION4,ZQUESTIONCONTENT,ZAWSA1 FROM ZQUESTION where ZQUESTIONTYPE = ");
                sb4.append(type);
                sb4.append(" ORDER BY RANDOM() LIMIT ");
                // A count of 0 gives LIMIT 0 and an empty list; a negative count lifts the limit
                // in SQLite and returns every match in random order.
                sb4.append(count);
                sql = sb4.toString();
            }
            Cursor rawQuery = writableDatabase.rawQuery(sql, null);
            if (rawQuery.moveToFirst()) {
                do {
                    Question question = new Question();
                    question.setQuestionID(rawQuery.getInt(0));
                    question.setQuestionLearned(rawQuery.getInt(1));
                    question.setQuestionMarked(rawQuery.getInt(2));
                    question.setQuestionWrong(rawQuery.getInt(3));
                    question.setQuestionType(rawQuery.getInt(4));
                    question.setQuestionDes(rawQuery.getString(5));
                    question.setQuestionAnswer(rawQuery.getString(6));
                    question.setQuestionImage(rawQuery.getString(7));
                    question.setQuestionOp1(rawQuery.getString(8));
                    question.setQuestionOp2(rawQuery.getString(9));
                    question.setQuestionOp3(rawQuery.getString(10));
                    question.setQuestionOp4(rawQuery.getString(11));
                    question.setQuestionContent(rawQuery.getString(12));
                    question.setQuestionAnswerUser(rawQuery.getString(13));
                    arrayList.add(question);
                } while (rawQuery.moveToNext());
            }
            try {
                rawQuery.close();
            } catch (Exception unused) {
            }
            try {
                writableDatabase.close();
            } catch (Exception unused2) {
            }
            return arrayList;
        }
        // As in the other 600 branches, ZQUESTIONDIE is column 14 and B1 filters on ZINCLUDEB1;
        // type 8 is queried by ZQUESTIONTYPE like any other type.
        ArrayList<Question> arrayList2 = new ArrayList<>();
        SQLiteDatabase writableDatabase2 = getWritableDatabase();
        if (licenseClass.equals("A1")) {
            StringBuilder sb5 = new StringBuilder();
            sb5.append("SELECT Z_PK,ZLEARNED,ZMARKED,ZWRONG,ZQUESTIONTYPE,ZANSWERDESC,ZANSWERS,ZIMAGE,ZOPTION1,ZOPTION2,ZOPTION3,ZOPTION4,ZQUESTIONCONTENT,ZAWSA1,ZQUESTIONDIE FROM ZQUESTION where ZQUESTIONTYPE = ");
            sb5.append(type);
            sb5.append(" AND ZINCLUDEA1=1 ORDER BY RANDOM() LIMIT ");
            sb5.append(count);
            sql = sb5.toString();
        } else if (licenseClass.equals("A2")) {
            StringBuilder sb6 = new StringBuilder();
            sb6.append("SELECT Z_PK,ZLEARNED,ZMARKED,ZWRONG,ZQUESTIONTYPE,ZANSWERDESC,ZANSWERS,ZIMAGE,ZOPTION1,ZOPTION2,ZOPTION3,ZOPTION4,ZQUESTIONCONTENT,ZAWSA1,ZQUESTIONDIE FROM ZQUESTION where ZQUESTIONTYPE = ");
            sb6.append(type);
            sb6.append(" AND ZINCLUDEA2=1 ORDER BY RANDOM() LIMIT ");
            sb6.append(count);
            sql = sb6.toString();
        } else if (licenseClass.equals("A3") || licenseClass.equals("A4")) {
            StringBuilder sb7 = new StringBuilder();
            sb7.append("SELECT Z_PK,ZLEARNED,ZMARKED,ZWRONG,ZQUESTIONTYPE,ZANSWERDESC,ZANSWERS,ZIMAGE,ZOPTION1,ZOPTION2,ZOPTION3,ZOPTION4,ZQUESTIONCONTENT,ZAWSA1,ZQUESTIONDIE FROM ZQUESTION where ZQUESTIONTYPE = ");
            sb7.append(type);
            sb7.append(" AND ZINCLUDEA3A4=1 ORDER BY RANDOM() LIMIT ");
            sb7.append(count);
            sql = sb7.toString();
        } else {
            if (licenseClass.equals("B1")) {
                StringBuilder sb8 = new StringBuilder();
                sb8.append("SELECT Z_PK,ZLEARNED,ZMARKED,ZWRONG,ZQUESTIONTYPE,ZANSWERDESC,ZANSWERS,ZIMAGE,ZOPTION1,ZOPTION2,ZOPTION3,ZOPTION4,ZQUESTIONCONTENT,ZAWSA1,ZQUESTIONDIE FROM ZQUESTION where ZQUESTIONTYPE = ");
                sb8.append(type);
                sb8.append(" AND ZINCLUDEB1=1 ORDER BY RANDOM() LIMIT ");
                sb8.append(count);
                sql = sb8.toString();
            } else {
                StringBuilder sb9 = new StringBuilder();
                sb9.append("SELECT Z_PK,ZLEARNED,ZMARKED,ZWRONG,ZQUESTIONTYPE,ZANSWERDESC,ZANSWERS,ZIMAGE,ZOPTION1,ZOPTION2,ZOPTION3,ZOPTION4,ZQUESTIONCONTENT,ZAWSA1,ZQUESTIONDIE FROM ZQUESTION where ZQUESTIONTYPE = ");
                sb9.append(type);
                sb9.append(" ORDER BY RANDOM() LIMIT ");
                sb9.append(count);
                sql = sb9.toString();
            }
        }
        Cursor rawQuery2 = writableDatabase2.rawQuery(sql, null);
        if (rawQuery2.moveToFirst()) {
            do {
                Question question2 = new Question();
                question2.setQuestionID(rawQuery2.getInt(0));
                question2.setQuestionLearned(rawQuery2.getInt(1));
                question2.setQuestionMarked(rawQuery2.getInt(2));
                question2.setQuestionWrong(rawQuery2.getInt(3));
                question2.setQuestionType(rawQuery2.getInt(4));
                question2.setQuestionDes(rawQuery2.getString(5));
                question2.setQuestionAnswer(rawQuery2.getString(6));
                question2.setQuestionImage(rawQuery2.getString(7));
                question2.setQuestionOp1(rawQuery2.getString(8));
                question2.setQuestionOp2(rawQuery2.getString(9));
                question2.setQuestionOp3(rawQuery2.getString(10));
                question2.setQuestionOp4(rawQuery2.getString(11));
                question2.setQuestionContent(rawQuery2.getString(12));
                question2.setQuestionAnswerUser(rawQuery2.getString(13));
                question2.setQuestionDied(rawQuery2.getString(14) != null && rawQuery2.getString(14).equals("1"));
                arrayList2.add(question2);
            } while (rawQuery2.moveToNext());
        }
        try {
            rawQuery2.close();
        } catch (Exception unused5) {
        }
        try {
            writableDatabase2.close();
        } catch (Exception unused6) {
        }
        return arrayList2;
    }

    /**
     * Reads how many questions of each type a test for the license id takes, one entry per
     * ZNUMBERQUESTIONPERTYPE row. An unknown id gives an empty list.
     */
    public ArrayList<NumberQuestionPerType> getNumberQuestionsPerType(int licenseId) {
        ArrayList<NumberQuestionPerType> arrayList = new ArrayList<>();
        SQLiteDatabase writableDatabase = getWritableDatabase();
        StringBuilder sb = new StringBuilder();
        // The int id is appended directly. There is no ORDER BY, so entries come back in the order
        // SQLite scans them.
        sb.append("select ZCOUNT,ZQUESTIONTYPE from ZNUMBERQUESTIONPERTYPE where ZLICENSE = ");
        sb.append(licenseId);
        Cursor rawQuery = writableDatabase.rawQuery(sb.toString(), null);
        if (rawQuery.moveToFirst()) {
            do {
                NumberQuestionPerType numberQuestionPerType = new NumberQuestionPerType();
                // Column 0 is ZCOUNT, stored as the number of questions, and column 1 is
                // ZQUESTIONTYPE, stored as the category, following the SELECT order.
                numberQuestionPerType.setNumberQuest(rawQuery.getInt(0));
                numberQuestionPerType.setQuestCategory(rawQuery.getInt(1));
                arrayList.add(numberQuestionPerType);
            } while (rawQuery.moveToNext());
        }
        try {
            rawQuery.close();
        } catch (Exception unused) {
        }
        try {
            writableDatabase.close();
        } catch (Exception unused2) {
        }
        return arrayList;
    }

    /**
     * Lists questions whose ZWRONG is above 0, that is, answered wrong at least once since their
     * last correct answer as kept by updateWrongCount, filtered by the given class. The 450
     * package has no B1 branch and so lists wrong questions of every class for B1; the 600 package
     * adds the B1 filter and reads ZQUESTIONDIE.
     */
    public ArrayList<Question> getWrongQuestions(String licenseClass) {
        String sql;
        Question question;
        if (DeviceUtils.getInt("package", 450) == 450) {
            ArrayList<Question> arrayList = new ArrayList<>();
            SQLiteDatabase writableDatabase = getWritableDatabase();
            // licenseClass is compared with equals, so it must not be null.
            if (licenseClass.equals("A1")) {
                sql = "SELECT Z_PK,ZLEARNED,ZMARKED,ZWRONG,ZQUESTIONTYPE,ZANSWERDESC,ZANSWERS,ZIMAGE,ZOPTION1,ZOPTION2,ZOPTION3,ZOPTION4,ZQUESTIONCONTENT,ZAWSA1 FROM ZQUESTION where ZWRONG > 0 AND ZINCLUDEA1=1";
            } else if (licenseClass.equals("A2")) {
                sql = "SELECT Z_PK,ZLEARNED,ZMARKED,ZWRONG,ZQUESTIONTYPE,ZANSWERDESC,ZANSWERS,ZIMAGE,ZOPTION1,ZOPTION2,ZOPTION3,ZOPTION4,ZQUESTIONCONTENT,ZAWSA1 FROM ZQUESTION where ZWRONG > 0 AND ZINCLUDEA2=1";
            } else if (licenseClass.equals("A3") || licenseClass.equals("A4")) {
                sql = "SELECT Z_PK,ZLEARNED,ZMARKED,ZWRONG,ZQUESTIONTYPE,ZANSWERDESC,ZANSWERS,ZIMAGE,ZOPTION1,ZOPTION2,ZOPTION3,ZOPTION4,ZQUESTIONCONTENT,ZAWSA1 FROM ZQUESTION where ZWRONG > 0 AND ZINCLUDEA3A4=1";
            } else {
                sql = "SELECT Z_PK,ZLEARNED,ZMARKED,ZWRONG,ZQUESTIONTYPE,ZANSWERDESC,ZANSWERS,ZIMAGE,ZOPTION1,ZOPTION2,ZOPTION3,ZOPTION4,ZQUESTIONCONTENT,ZAWSA1 FROM ZQUESTION where ZWRONG > 0";
            }
            // There is no ORDER BY, so rows come back in whatever order SQLite scans them; an
            // empty result gives an empty list.
            Cursor rawQuery = writableDatabase.rawQuery(sql, null);
            if (rawQuery.moveToFirst()) {
                do {
                    question = new Question();
                    question.setQuestionID(rawQuery.getInt(0));
                    question.setQuestionLearned(rawQuery.getInt(1));
                    question.setQuestionMarked(rawQuery.getInt(2));
                    question.setQuestionWrong(rawQuery.getInt(3));
                    question.setQuestionType(rawQuery.getInt(4));
                    question.setQuestionDes(rawQuery.getString(5));
                    question.setQuestionAnswer(rawQuery.getString(6));
                    question.setQuestionImage(rawQuery.getString(7));
                    question.setQuestionOp1(rawQuery.getString(8));
                    question.setQuestionOp2(rawQuery.getString(9));
                    question.setQuestionOp3(rawQuery.getString(10));
                    question.setQuestionOp4(rawQuery.getString(11));
                    question.setQuestionContent(rawQuery.getString(12));
                    question.setQuestionAnswerUser(rawQuery.getString(13));
                    arrayList.add(question);
                } while (rawQuery.moveToNext());
            }
            try {
                rawQuery.close();
            } catch (Exception unused) {
            }
            try {
                writableDatabase.close();
            } catch (Exception unused2) {
            }
            return arrayList;
        }
        ArrayList<Question> arrayList2 = new ArrayList<>();
        SQLiteDatabase writableDatabase2 = getWritableDatabase();
        if (licenseClass.equals("A1")) {
            sql = "SELECT Z_PK,ZLEARNED,ZMARKED,ZWRONG,ZQUESTIONTYPE,ZANSWERDESC,ZANSWERS,ZIMAGE,ZOPTION1,ZOPTION2,ZOPTION3,ZOPTION4,ZQUESTIONCONTENT,ZAWSA1,ZQUESTIONDIE FROM ZQUESTION where ZWRONG > 0 AND ZINCLUDEA1=1";
        } else if (licenseClass.equals("A2")) {
            sql = "SELECT Z_PK,ZLEARNED,ZMARKED,ZWRONG,ZQUESTIONTYPE,ZANSWERDESC,ZANSWERS,ZIMAGE,ZOPTION1,ZOPTION2,ZOPTION3,ZOPTION4,ZQUESTIONCONTENT,ZAWSA1,ZQUESTIONDIE FROM ZQUESTION where ZWRONG > 0 AND ZINCLUDEA2=1";
        } else if (licenseClass.equals("A3") || licenseClass.equals("A4")) {
            sql = "SELECT Z_PK,ZLEARNED,ZMARKED,ZWRONG,ZQUESTIONTYPE,ZANSWERDESC,ZANSWERS,ZIMAGE,ZOPTION1,ZOPTION2,ZOPTION3,ZOPTION4,ZQUESTIONCONTENT,ZAWSA1,ZQUESTIONDIE FROM ZQUESTION where ZWRONG > 0 AND ZINCLUDEA3A4=1";
        } else if (licenseClass.equals("B1")) {
            sql = "SELECT Z_PK,ZLEARNED,ZMARKED,ZWRONG,ZQUESTIONTYPE,ZANSWERDESC,ZANSWERS,ZIMAGE,ZOPTION1,ZOPTION2,ZOPTION3,ZOPTION4,ZQUESTIONCONTENT,ZAWSA1,ZQUESTIONDIE FROM ZQUESTION where ZWRONG > 0 AND ZINCLUDEB1=1";
        } else {
            sql = "SELECT Z_PK,ZLEARNED,ZMARKED,ZWRONG,ZQUESTIONTYPE,ZANSWERDESC,ZANSWERS,ZIMAGE,ZOPTION1,ZOPTION2,ZOPTION3,ZOPTION4,ZQUESTIONCONTENT,ZAWSA1,ZQUESTIONDIE FROM ZQUESTION where ZWRONG > 0";
        }
        Cursor rawQuery2 = writableDatabase2.rawQuery(sql, null);
        if (rawQuery2.moveToFirst()) {
            do {
                Question question2 = new Question();
                question2.setQuestionID(rawQuery2.getInt(0));
                question2.setQuestionLearned(rawQuery2.getInt(1));
                question2.setQuestionMarked(rawQuery2.getInt(2));
                question2.setQuestionWrong(rawQuery2.getInt(3));
                question2.setQuestionType(rawQuery2.getInt(4));
                question2.setQuestionDes(rawQuery2.getString(5));
                question2.setQuestionAnswer(rawQuery2.getString(6));
                question2.setQuestionImage(rawQuery2.getString(7));
                question2.setQuestionOp1(rawQuery2.getString(8));
                question2.setQuestionOp2(rawQuery2.getString(9));
                question2.setQuestionOp3(rawQuery2.getString(10));
                question2.setQuestionOp4(rawQuery2.getString(11));
                question2.setQuestionContent(rawQuery2.getString(12));
                question2.setQuestionAnswerUser(rawQuery2.getString(13));
                question2.setQuestionDied(rawQuery2.getString(14) != null && rawQuery2.getString(14).equals("1"));
                arrayList2.add(question2);
            } while (rawQuery2.moveToNext());
        }
        try {
            rawQuery2.close();
        } catch (Exception unused3) {
        }
        try {
            writableDatabase2.close();
        } catch (Exception unused4) {
        }
        return arrayList2;
    }

    /**
     * Loads the questions of the test together with their stored answers. A ZTESTQUEST row whose
     * ZQUESTIONID has no ZQUESTION match drops out of the inner join.
     */
    public ArrayList<TestQuest> getTestQuests(int testId) {
        // ZTESTQUEST.* expands first, and the code takes it to have six columns: index 0 is the
        // test-question id, 3 the stored answer and 4 the history, while 1, 2 and 5 are not read.
        // The selected ZQUESTION columns therefore start at index 6 with Z_PK. A column added to
        // or removed from ZTESTQUEST shifts every question index below.
        if (DeviceUtils.getInt("package", 450) == 450) {
            ArrayList<TestQuest> arrayList = new ArrayList<>();
            SQLiteDatabase writableDatabase = getWritableDatabase();
            StringBuilder sb = new StringBuilder();
            // The test id is appended as an int; a test with no rows, or the id -1, gives an empty
            // list.
            sb.append("SELECT ZTESTQUEST.*,Z_PK,ZLEARNED,ZMARKED,ZWRONG,ZQUESTIONTYPE,ZANSWERDESC,ZANSWERS,ZIMAGE,ZOPTION1,ZOPTION2,ZOPTION3,ZOPTION4,ZQUESTIONCONTENT,ZAWSA1 from ZTESTQUEST JOIN ZQUESTION ON ZTESTQUEST.ZQUESTIONID = ZQUESTION.Z_PK where \nZTESTQUEST.TESTID = ");
            sb.append(testId);
            sb.append(";");
            Cursor rawQuery = writableDatabase.rawQuery(sb.toString(), null);
            if (rawQuery.moveToFirst()) {
                do {
                    TestQuest testQuest = new TestQuest();
                    testQuest.setTestQuestID(rawQuery.getInt(0));
                    testQuest.setzAnswer(rawQuery.getString(3));
                    testQuest.setHistory(rawQuery.getString(4));
                    Question question = new Question();
                    question.setQuestionID(rawQuery.getInt(6));
                    question.setQuestionLearned(rawQuery.getInt(7));
                    question.setQuestionMarked(rawQuery.getInt(8));
                    question.setQuestionWrong(rawQuery.getInt(9));
                    question.setQuestionType(rawQuery.getInt(10));
                    question.setQuestionDes(rawQuery.getString(11));
                    question.setQuestionAnswer(rawQuery.getString(12));
                    question.setQuestionImage(rawQuery.getString(13));
                    question.setQuestionOp1(rawQuery.getString(14));
                    question.setQuestionOp2(rawQuery.getString(15));
                    question.setQuestionOp3(rawQuery.getString(16));
                    question.setQuestionOp4(rawQuery.getString(17));
                    question.setQuestionContent(rawQuery.getString(18));
                    question.setQuestionAnswerUser(rawQuery.getString(19));
                    testQuest.setQuestion(question);
                    // testId comes from the argument and zQuestionId from the joined Z_PK, which
                    // equals ZTESTQUEST.ZQUESTIONID through the join condition, so neither is read
                    // from the ZTESTQUEST columns.
                    testQuest.setTestId(testId);
                    testQuest.setzQuestionId(question.getQuestionID());
                    arrayList.add(testQuest);
                } while (rawQuery.moveToNext());
            }
            try {
                rawQuery.close();
            } catch (Exception unused) {
            }
            try {
                writableDatabase.close();
            } catch (Exception unused2) {
            }
            return arrayList;
        }
        ArrayList<TestQuest> arrayList2 = new ArrayList<>();
        SQLiteDatabase writableDatabase2 = getWritableDatabase();
        StringBuilder sb2 = new StringBuilder();
        // The 600 package appends ZQUESTIONDIE after the same fourteen question columns, so it is
        // read at index 20.
        sb2.append("SELECT ZTESTQUEST.*,Z_PK,ZLEARNED,ZMARKED,ZWRONG,ZQUESTIONTYPE,ZANSWERDESC,ZANSWERS,ZIMAGE,ZOPTION1,ZOPTION2,ZOPTION3,ZOPTION4,ZQUESTIONCONTENT,ZAWSA1,ZQUESTIONDIE from ZTESTQUEST JOIN ZQUESTION ON ZTESTQUEST.ZQUESTIONID = ZQUESTION.Z_PK where \nZTESTQUEST.TESTID = ");
        sb2.append(testId);
        sb2.append(";");
        Cursor rawQuery2 = writableDatabase2.rawQuery(sb2.toString(), null);
        if (rawQuery2.moveToFirst()) {
            do {
                TestQuest testQuest2 = new TestQuest();
                testQuest2.setTestQuestID(rawQuery2.getInt(0));
                testQuest2.setzAnswer(rawQuery2.getString(3));
                testQuest2.setHistory(rawQuery2.getString(4));
                Question question2 = new Question();
                question2.setQuestionID(rawQuery2.getInt(6));
                question2.setQuestionLearned(rawQuery2.getInt(7));
                question2.setQuestionMarked(rawQuery2.getInt(8));
                question2.setQuestionWrong(rawQuery2.getInt(9));
                question2.setQuestionType(rawQuery2.getInt(10));
                question2.setQuestionDes(rawQuery2.getString(11));
                question2.setQuestionAnswer(rawQuery2.getString(12));
                question2.setQuestionImage(rawQuery2.getString(13));
                question2.setQuestionOp1(rawQuery2.getString(14));
                question2.setQuestionOp2(rawQuery2.getString(15));
                question2.setQuestionOp3(rawQuery2.getString(16));
                question2.setQuestionOp4(rawQuery2.getString(17));
                question2.setQuestionContent(rawQuery2.getString(18));
                question2.setQuestionAnswerUser(rawQuery2.getString(19));
                question2.setQuestionDied(rawQuery2.getString(20) != null && rawQuery2.getString(20).equals("1"));
                testQuest2.setQuestion(question2);
                testQuest2.setTestId(testId);
                testQuest2.setzQuestionId(question2.getQuestionID());
                arrayList2.add(testQuest2);
            } while (rawQuery2.moveToNext());
        }
        try {
            rawQuery2.close();
        } catch (Exception unused3) {
        }
        try {
            writableDatabase2.close();
        } catch (Exception unused4) {
        }
        return arrayList2;
    }

    /**
     * Looks up a license by ZNAME, copies fixed column positions 0, 3, 4, 5, 6, 8 and 9 into the
     * model and then loads its per-type question counts. An unknown name returns the freshly
     * constructed License with no setter called, never null. String.valueOf turns a null name into
     * the text "null".
     */
    public License getLicense(String name) {
        License license = new License();
        SQLiteDatabase readableDatabase = getReadableDatabase();
        Cursor rawQuery = readableDatabase.rawQuery("select * from ZLICENSE where ZNAME = ?", new String[]{String.valueOf(name)});
        if (rawQuery != null && rawQuery.moveToFirst()) {
            license.setIdLicense(rawQuery.getInt(0));
            license.setNumberCorrectQuestion(rawQuery.getInt(3));
            license.setTotalQuestion(rawQuery.getInt(4));
            license.setNumberTest(rawQuery.getInt(5));
            license.setTimeTest(rawQuery.getInt(6));
            // Column 9 goes to setLicense and column 8 to setLicenseDes; with select * these
            // positions depend on the table's column order.
            license.setLicense(rawQuery.getString(9));
            license.setLicenseDes(rawQuery.getString(8));
            // getNumberQuestionsPerType runs while this cursor is still open and opens and closes
            // a handle of its own.
            license.setLstQuestionPerType(getNumberQuestionsPerType(license.getIdLicense()));
        }
        try {
            rawQuery.close();
        } catch (Exception ignored) {
        }
        try {
            readableDatabase.close();
        } catch (Exception ignored) {
        }
        return license;
    }

    /**
     * Builds one TipModel per ZTIPCATEGORY row of the tip type, using column 0 as the id and column
     * 5 as the title. Each row's text comes from getTipDescription, which costs one extra
     * query per row.
     */
    public ArrayList<TipModel> getTips(int tipType) {
        ArrayList<TipModel> arrayList = new ArrayList<>();
        SQLiteDatabase writableDatabase = getWritableDatabase();
        StringBuilder sb = new StringBuilder();
        sb.append("select * from ZTIPCATEGORY where ZTIPTYPE=");
        sb.append(tipType);
        sb.append(";");
        Cursor rawQuery = writableDatabase.rawQuery(sb.toString(), null);
        if (rawQuery.moveToFirst()) {
            do {
                TipModel tipModel = new TipModel();
                // Column 0 of ZTIPCATEGORY is the id passed on to getTipDescription and column 5
                // is the title; with select * both positions depend on the table's column order.
                tipModel.setTipCategoryId(rawQuery.getInt(0));
                tipModel.setTipTitle(rawQuery.getString(5));
                // Every tip gets the same colorPrimary resource for both colors and an
                // interpolator from InterpolatorFactory.create(5), so rows differ only in id,
                // title and description.
                tipModel.setColorId1(R.color.colorPrimary);
                tipModel.setColorId2(R.color.colorPrimary);
                tipModel.setInterpolator(InterpolatorFactory.create(5));
                tipModel.setDescription(getTipDescription(tipModel.getTipCategoryId()));
                arrayList.add(tipModel);
            } while (rawQuery.moveToNext());
        }
        try {
            rawQuery.close();
        } catch (Exception unused) {
        }
        try {
            writableDatabase.close();
        } catch (Exception unused2) {
        }
        return arrayList;
    }

    /**
     * Builds one category per ZQUESTIONTYPE row in ZID order, skipping any whose question count
     * for the current class is 0. The counts come from helper methods that each run a query of
     * their own, so each row costs two extra queries in the 450 package and four in the 600
     * package.
     */
    public ArrayList<QuestionCategory> getQuestionCategories() {
        int i;
        // In the 450 package the correct count is the number of ZLEARNED = 1 questions, no wrong
        // count is set and the description is ZDESC as stored.
        if (DeviceUtils.getInt("package", 450) == 450) {
            ArrayList<QuestionCategory> arrayList = new ArrayList<>();
            SQLiteDatabase writableDatabase = getWritableDatabase();
            Cursor rawQuery = writableDatabase.rawQuery("select Z_PK,ZDESC,ZTYPE_NAME,ZCURRENT_INDEX from ZQUESTIONTYPE order by ZID asc;", null);
            if (rawQuery.moveToFirst()) {
                i = 0;
                do {
                    QuestionCategory questionCategory = new QuestionCategory();
                    questionCategory.setQuestionCategoryID(rawQuery.getInt(0));
                    questionCategory.setQuestName(rawQuery.getString(2));
                    // numberQuest is the class-filtered count from countQuestionsInType, and the
                    // same value decides below whether the category is kept.
                    questionCategory.setNumberQuest(countQuestionsInType(questionCategory.getQuestionCategoryID()));
                    questionCategory.setNumberQuestCorrect(countLearnedQuestions(questionCategory.getQuestionCategoryID()));
                    questionCategory.setQuestDes(rawQuery.getString(1));
                    questionCategory.setCurrentIndex(rawQuery.getInt(3));
                    StringBuilder sb = new StringBuilder();
                    sb.append("category_");
                    sb.append(i);
                    sb.append(".webp");
                    // i counts every row read, including skipped ones, so image names follow row
                    // position. Rows with counts 10, 0 and 5 yield category_0.webp and
                    // category_2.webp, and category_1.webp is never used.
                    questionCategory.setNameImage(sb.toString());
                    if (questionCategory.getNumberQuest() > 0) {
                        arrayList.add(questionCategory);
                    }
                    i++;
                } while (rawQuery.moveToNext());
            }
            try {
                rawQuery.close();
            } catch (Exception unused) {
            }
            try {
                writableDatabase.close();
            } catch (Exception unused2) {
            }
            return arrayList;
        }
        ArrayList<QuestionCategory> arrayList2 = new ArrayList<>();
        SQLiteDatabase writableDatabase2 = getWritableDatabase();
        Cursor rawQuery2 = writableDatabase2.rawQuery("select Z_PK,ZDESC,ZTYPE_NAME,ZCURRENT_INDEX from ZQUESTIONTYPE order by ZID asc;", null);
        if (rawQuery2.moveToFirst()) {
            i = 0;
            do {
                QuestionCategory questionCategory2 = new QuestionCategory();
                questionCategory2.setQuestionCategoryID(rawQuery2.getInt(0));
                questionCategory2.setQuestName(rawQuery2.getString(2));
                questionCategory2.setNumberQuest(countQuestionsInType(questionCategory2.getQuestionCategoryID()));
                // In the 600 package correct and wrong counts compare the stored answer ZAWSA1
                // with ZANSWERS instead of using ZLEARNED.
                questionCategory2.setNumberQuestCorrect(countCorrectAnswers(questionCategory2.getQuestionCategoryID()));
                questionCategory2.setNumberQuestWrong(countWrongAnswers(questionCategory2.getQuestionCategoryID()));
                int countCriticalQuestions = countCriticalQuestions(questionCategory2.getQuestionCategoryID());
                StringBuilder sb2 = new StringBuilder();
                // The description is built from the counts rather than read from ZDESC. A category
                // with 35 questions of which 3 are critical gets the longer form with both
                // numbers, "Gồm 35 câu hỏi (3 câu điểm liệt)"; with 0 critical questions the
                // bracketed part is left out.
                if (countCriticalQuestions > 0) {
                    sb2.append("Gồm ");
                    sb2.append(questionCategory2.getNumberQuest());
                    sb2.append(" câu hỏi (");
                    sb2.append(countCriticalQuestions);
                    sb2.append(" câu điểm liệt)");
                } else {
                    sb2.append("Gồm ");
                    sb2.append(questionCategory2.getNumberQuest());
                    sb2.append(" câu hỏi");
                }
                questionCategory2.setQuestDes(sb2.toString());
                questionCategory2.setCurrentIndex(rawQuery2.getInt(3));
                StringBuilder sb3 = new StringBuilder();
                sb3.append("category_");
                sb3.append(i);
                sb3.append(".webp");
                questionCategory2.setNameImage(sb3.toString());
                // Same skip rule and image numbering as the 450 branch.
                if (questionCategory2.getNumberQuest() > 0) {
                    arrayList2.add(questionCategory2);
                }
                i++;
            } while (rawQuery2.moveToNext());
        }
        try {
            rawQuery2.close();
        } catch (Exception ignored) {
        }
        try {
            writableDatabase2.close();
        } catch (Exception ignored) {
        }
        return arrayList2;
    }

    /**
     * Finds the saved result of the named test for the license class. The class is bound as a
     * value, so a null class becomes the text "null".
     */
    public TestResult getTestResult(String nameTest, String licenseClass) {
        StringBuilder sb;
        TestResult testResult = new TestResult();
        StringBuilder sb2 = new StringBuilder();
        // nameTest is placed in the statement as written, with no quotes or binding, so it has to
        // be something SQLite reads as a value, such as a number; a name of 3 compares NAME_TEST
        // with the number 3. insertTest deletes by the same expression.
        sb2.append("select * from ZTEST where NAME_TEST = ");
        sb2.append(nameTest);
        sb2.append(" and CLASS_LICENSE = ?;");
        SQLiteDatabase readableDatabase = getReadableDatabase();
        Cursor rawQuery = readableDatabase.rawQuery(sb2.toString(), new String[]{String.valueOf(licenseClass)});
        // Only a single matching row is used. No row, a null cursor, or two or more rows all give
        // a fresh result with id -1, zero progress and every flag false, carrying the requested
        // name and class.
        if (rawQuery == null || !rawQuery.moveToFirst() || rawQuery.getCount() != 1) {
            testResult.setNameTest(nameTest);
            testResult.setCurrentQuest(0);
            testResult.setTotalCorrectQuest(0);
            testResult.setTotalFailedQuest(0);
            testResult.setIdTest(-1);
            testResult.setCurrentTime(0);
            testResult.setNameLicense(licenseClass);
            testResult.setFailed(false);
            testResult.setFailed600(false);
            testResult.setFinish(false);
        } else {
            // Fixed positions are read: 0 as id, 1 as name, 2 as current question, 4 as time, 6 as
            // correct total, 7 as finish flag where any nonzero value is true, and 8 as the failed
            // code; 3 and 5 are skipped. The class comes from the argument, not the row.
            testResult.setNameTest(rawQuery.getString(1));
            testResult.setCurrentQuest(rawQuery.getInt(2));
            testResult.setTotalCorrectQuest(rawQuery.getInt(6));
            testResult.setIdTest(rawQuery.getInt(0));
            testResult.setCurrentTime(rawQuery.getInt(4));
            testResult.setNameLicense(licenseClass);
            testResult.setFinish(rawQuery.getInt(7) != 0);
            testResult.setFailed(rawQuery.getInt(8) == 1);
            testResult.setFailed600(rawQuery.getInt(8) == 2);
        }
        // The failed count is not stored in ZTEST but in a DeviceUtils setting keyed
        // "<package>_<id>", defaulting to 0. For test 12 in the 600 package the key is "600_12"; a
        // missing test reads "450_-1" or "600_-1", so this also overrides the 0 set above.
        sb = new StringBuilder();
        sb.append(DeviceUtils.getInt("package", 450));
        sb.append("_");
        sb.append(String.valueOf(testResult.getIdTest()));
        testResult.setTotalFailedQuest(DeviceUtils.getInt(sb.toString(), 0));
        try {
            rawQuery.close();
        } catch (Exception ignored) {
        }
        try {
            readableDatabase.close();
        } catch (Exception ignored) {
        }
        return testResult;
    }

    /**
     * Returns every saved result for the license class, each with its failed count read from the
     * "<package>_<id>" setting. The column positions are the same as in getTestResult.
     */
    public ArrayList<TestResult> getTestResults(String licenseClass) {
        ArrayList<TestResult> arrayList = new ArrayList<>();
        SQLiteDatabase readableDatabase = getReadableDatabase();
        // An empty result gives an empty list; there is no ORDER BY, so results come back in the
        // order SQLite scans them.
        Cursor rawQuery = readableDatabase.rawQuery("select * from ZTEST where CLASS_LICENSE = ?;", new String[]{String.valueOf(licenseClass)});
        if (rawQuery.moveToFirst()) {
            do {
                TestResult testResult = new TestResult();
                testResult.setNameTest(rawQuery.getString(1));
                testResult.setCurrentQuest(rawQuery.getInt(2));
                testResult.setTotalCorrectQuest(rawQuery.getInt(6));
                testResult.setIdTest(rawQuery.getInt(0));
                testResult.setCurrentTime(rawQuery.getInt(4));
                testResult.setNameLicense(licenseClass);
                testResult.setFinish(rawQuery.getInt(7) != 0);
                testResult.setFailed(rawQuery.getInt(8) == 1);
                testResult.setFailed600(rawQuery.getInt(8) == 2);
                StringBuilder sb3 = new StringBuilder();
                sb3.append(DeviceUtils.getInt("package", 450));
                sb3.append("_");
                sb3.append(String.valueOf(testResult.getIdTest()));
                testResult.setTotalFailedQuest(DeviceUtils.getInt(sb3.toString(), 0));
                arrayList.add(testResult);
            } while (rawQuery.moveToNext());
        }
        try {
            rawQuery.close();
        } catch (Exception unused) {
        }
        try {
            readableDatabase.close();
        } catch (Exception unused2) {
        }
        return arrayList;
    }

    /**
     * Finds one test by both class and id. Unlike getTestResult, which always returns an object,
     * this returns null when no row matches, so callers must check for it; with several matches
     * only the first row is used.
     */
    public TestResult getTestResultById(String licenseClass, int testId)
    {
        StringBuilder sb = new StringBuilder();
        sb.append("select * from ZTEST where CLASS_LICENSE = ? and IDTEST = ");
        sb.append(testId);
        sb.append(";");
        SQLiteDatabase readableDatabase = getReadableDatabase();
        Cursor rawQuery = readableDatabase.rawQuery(sb.toString(), new String[]{String.valueOf(licenseClass)});
        TestResult testResult = null;
        if (rawQuery.moveToFirst()) {
            testResult = new TestResult();
            testResult.setNameTest(rawQuery.getString(1));
            testResult.setCurrentQuest(rawQuery.getInt(2));
            testResult.setTotalCorrectQuest(rawQuery.getInt(6));
            testResult.setIdTest(rawQuery.getInt(0));
            testResult.setCurrentTime(rawQuery.getInt(4));
            testResult.setNameLicense(licenseClass);
            testResult.setFinish(rawQuery.getInt(7) != 0);
            testResult.setFailed(rawQuery.getInt(8) == 1);
            testResult.setFailed600(rawQuery.getInt(8) == 2);
            StringBuilder sb3 = new StringBuilder();
            sb3.append(DeviceUtils.getInt("package", 450));
            sb3.append("_");
            sb3.append(String.valueOf(testResult.getIdTest()));
            // Same "<package>_<id>" failed-count setting as getTestResult.
            testResult.setTotalFailedQuest(DeviceUtils.getInt(sb3.toString(), 0));
        }
        try {
            rawQuery.close();
        } catch (Exception unused) {
        }
        try {
            readableDatabase.close();
        } catch (Exception unused2) {
        }
        return testResult;
    }

    /**
     * Joins the text of every ZTIP row of the category and numbers the parts when there is more
     * than one.
     */
    public String getTipDescription( int tipCategoryId)
    {
        StringBuilder sb = new StringBuilder();
        SQLiteDatabase readableDatabase = getReadableDatabase();
        StringBuilder sb2 = new StringBuilder();
        sb2.append("select * from ZTIP where ZTIPCATEGORY=");
        sb2.append(tipCategoryId);
        Cursor rawQuery = readableDatabase.rawQuery(sb2.toString(), null);
        // The loop body first runs before the cursor has moved to any row; that read throws, the
        // catch skips it, and moveToNext then steps onto each row in turn, so every row is read
        // once. Column 4 holds the tip text, and a NULL there is appended as "null".
        do {
            try {
                StringBuilder sb3 = new StringBuilder();
                sb3.append(rawQuery.getString(4));
                sb3.append("|||");
                sb.append(sb3.toString());
            } catch (Exception unused) {
            }
        } while (rawQuery.moveToNext());
        try {
            rawQuery.close();
        } catch (Exception unused2) {
        }
        try {
            readableDatabase.close();
        } catch (Exception unused3) {
        }
        // Several tips are joined into a numbered list
        String[] split = sb.toString().split("\\|\\|\\|");
        // split drops trailing empty strings, so "A|||B|||" gives [A, B] and "A|||" gives [A]. A
        // single tip, or no tip at all (empty text splits to one empty part), returns the text
        // with the markers removed and no number.
        if (split.length == 1) {
            return sb.toString().replace("|||", "");
        }
        StringBuilder sb4 = new StringBuilder();
        int number = 0;
        // All but the last part get a number and a newline, and the last part gets the next number
        // with no newline, so [A, B, C] becomes "1. A", "2. B" and "3. C" on separate lines. A tip
        // whose own text contains ||| is split into extra numbered items.
        for (int i = 0; i < split.length - 1; i++) {
            number++;
            StringBuilder sb5 = new StringBuilder();
            sb5.append(number);
            sb5.append(". ");
            sb5.append(split[i]);
            sb5.append("\n");
            sb4.append(sb5.toString());
        }
        int last = number + 1;
        StringBuilder sb6 = new StringBuilder();
        sb6.append(last);
        sb6.append(". ");
        // last - 1 equals split.length - 1, so this indexes the final part.
        sb6.append(split[last - 1]);
        sb4.append(sb6.toString());
        return sb4.toString();
    }

    /**
     * Counts questions of the type visible to the class in the classoflicense setting. The GROUP
     * BY returns no row when nothing matches, so count stays 0; otherwise column 1 holds the
     * total.
     */
    public int countQuestionsInType( int type)
    {
        String sql;
        int count = 0;
        // The setting is read afresh for every comparison. A3 and A4 share ZINCLUDEA3A4, and B1
        // has a filter only in the 600 package, so in the 450 package B1, a missing setting and
        // any unknown class count every question of the type.
        if (DeviceUtils.getInt("package", 450) == 450) {
            StringBuilder sb = new StringBuilder();
            if (DeviceUtils.getString("classoflicense") == null || !DeviceUtils.getString("classoflicense").equals("A1")) {
                if (DeviceUtils.getString("classoflicense") == null || !DeviceUtils.getString("classoflicense").equals("A2")) {
                    if (DeviceUtils.getString("classoflicense") == null || !DeviceUtils.getString("classoflicense").equals("A3")) {
                        if (DeviceUtils.getString("classoflicense") == null || !DeviceUtils.getString("classoflicense").equals("A4")) {
                            sb.append("select ZQUESTIONTYPE,count(*)  from ZQUESTION where ZQUESTIONTYPE=");
                            sb.append(type);
                            sb.append(" group by  ZQUESTIONTYPE;");
                        } else {
                            sb.append("select ZQUESTIONTYPE,count(*)  from ZQUESTION where ZQUESTIONTYPE=");
                            sb.append(type);
                            sb.append(" and ZINCLUDEA3A4=1 group by ZQUESTIONTYPE;");
                        }
                    } else {
                        sb.append("select ZQUESTIONTYPE,count(*)  from ZQUESTION where ZQUESTIONTYPE=");
                        sb.append(type);
                        sb.append(" and ZINCLUDEA3A4=1 group by ZQUESTIONTYPE;");
                    }
                } else {
                    sb.append("select ZQUESTIONTYPE,count(*)  from ZQUESTION where ZQUESTIONTYPE=");
                    sb.append(type);
                    sb.append(" and ZINCLUDEA2=1 group by ZQUESTIONTYPE;");
                }
            } else {
                sb.append("select ZQUESTIONTYPE,count(*)  from ZQUESTION where ZQUESTIONTYPE=");
                sb.append(type);
                sb.append(" and ZINCLUDEA1=1 group by ZQUESTIONTYPE;");
            }
            sql = sb.toString();
        } else {
            StringBuilder sb2 = new StringBuilder();
            if (DeviceUtils.getString("classoflicense") == null || !DeviceUtils.getString("classoflicense").equals("A1")) {
                if (DeviceUtils.getString("classoflicense") == null || !DeviceUtils.getString("classoflicense").equals("A2")) {
                    if (DeviceUtils.getString("classoflicense") == null || !DeviceUtils.getString("classoflicense").equals("A3")) {
                        if (DeviceUtils.getString("classoflicense") == null || !DeviceUtils.getString("classoflicense").equals("A4")) {
                            if (DeviceUtils.getString("classoflicense") == null || !DeviceUtils.getString("classoflicense").equals("B1")) {
                                sb2.append("select ZQUESTIONTYPE,count(*)  from ZQUESTION where ZQUESTIONTYPE=");
                                sb2.append(type);
                                sb2.append(" group by  ZQUESTIONTYPE;");
                            } else {
                                sb2.append("select ZQUESTIONTYPE,count(*)  from ZQUESTION where ZQUESTIONTYPE=");
                                sb2.append(type);
                                sb2.append(" and ZINCLUDEB1=1 group by ZQUESTIONTYPE;");
                            }
                        } else {
                            sb2.append("select ZQUESTIONTYPE,count(*)  from ZQUESTION where ZQUESTIONTYPE=");
                            sb2.append(type);
                            sb2.append(" and ZINCLUDEA3A4=1 group by ZQUESTIONTYPE;");
                        }
                    } else {
                        sb2.append("select ZQUESTIONTYPE,count(*)  from ZQUESTION where ZQUESTIONTYPE=");
                        sb2.append(type);
                        sb2.append(" and ZINCLUDEA3A4=1 group by ZQUESTIONTYPE;");
                    }
                } else {
                    sb2.append("select ZQUESTIONTYPE,count(*)  from ZQUESTION where ZQUESTIONTYPE=");
                    sb2.append(type);
                    sb2.append(" and ZINCLUDEA2=1 group by ZQUESTIONTYPE;");
                }
            } else {
                sb2.append("select ZQUESTIONTYPE,count(*)  from ZQUESTION where ZQUESTIONTYPE=");
                sb2.append(type);
                sb2.append(" and ZINCLUDEA1=1 group by ZQUESTIONTYPE;");
            }
            sql = sb2.toString();
        }
        SQLiteDatabase readableDatabase = getReadableDatabase();
        Cursor rawQuery = readableDatabase.rawQuery(sql, null);
        // The null check guards the cursor; with GROUP BY the query gives one row for the type or
        // none.
        if (rawQuery != null && rawQuery.moveToFirst()) {
            count = rawQuery.getInt(1);
        }
        try {
            rawQuery.close();
        } catch (Exception unused) {
        }
        try {
            readableDatabase.close();
        } catch (Exception unused2) {
        }
        return count;
    }

    /**
     * Counts ZQUESTIONDIE = 1 questions of the type for the current class. The B1 filter applies
     * whatever the package, unlike countQuestionsInType.
     */
    public int countCriticalQuestions( int type)
    {
        StringBuilder sb = new StringBuilder();
        if (DeviceUtils.getString("classoflicense") == null || !DeviceUtils.getString("classoflicense").equals("A1")) {
            if (DeviceUtils.getString("classoflicense") == null || !DeviceUtils.getString("classoflicense").equals("A2")) {
                if (DeviceUtils.getString("classoflicense") == null || !DeviceUtils.getString("classoflicense").equals("A3")) {
                    if (DeviceUtils.getString("classoflicense") == null || !DeviceUtils.getString("classoflicense").equals("A4")) {
                        if (DeviceUtils.getString("classoflicense") == null || !DeviceUtils.getString("classoflicense").equals("B1")) {
                            sb.append("select ZQUESTIONTYPE,count(*)  from ZQUESTION where ZQUESTIONTYPE=");
                            sb.append(type);
                            sb.append(" and ZQUESTIONDIE = 1 group by  ZQUESTIONTYPE;");
                        } else {
                            sb.append("select ZQUESTIONTYPE,count(*)  from ZQUESTION where ZQUESTIONTYPE=");
                            sb.append(type);
                            sb.append(" and ZQUESTIONDIE = 1 and ZINCLUDEB1=1 group by  ZQUESTIONTYPE;");
                        }
                    } else {
                        sb.append("select ZQUESTIONTYPE,count(*)  from ZQUESTION where ZQUESTIONTYPE=");
                        sb.append(type);
                        sb.append(" and ZQUESTIONDIE = 1 and ZINCLUDEA3A4=1 group by  ZQUESTIONTYPE;");
                    }
                } else {
                    sb.append("select ZQUESTIONTYPE,count(*)  from ZQUESTION where ZQUESTIONTYPE=");
                    sb.append(type);
                    sb.append(" and ZQUESTIONDIE = 1 and ZINCLUDEA3A4=1 group by  ZQUESTIONTYPE;");
                }
            } else {
                sb.append("select ZQUESTIONTYPE,count(*)  from ZQUESTION where ZQUESTIONTYPE=");
                sb.append(type);
                sb.append(" and ZQUESTIONDIE = 1 and ZINCLUDEA2=1 group by  ZQUESTIONTYPE;");
            }
        } else {
            sb.append("select ZQUESTIONTYPE,count(*)  from ZQUESTION where ZQUESTIONTYPE=");
            sb.append(type);
            sb.append(" and ZQUESTIONDIE = 1 and ZINCLUDEA1=1 group by  ZQUESTIONTYPE;");
        }
        String sql = sb.toString();
        SQLiteDatabase readableDatabase = getReadableDatabase();
        Cursor rawQuery = readableDatabase.rawQuery(sql, null);
        // With GROUP BY, a type without critical questions for the class returns no row and the
        // count is 0.
        int count = (rawQuery == null || !rawQuery.moveToFirst()) ? 0 : rawQuery.getInt(1);
        try {
            rawQuery.close();
        } catch (Exception unused) {
        }
        try {
            readableDatabase.close();
        } catch (Exception unused2) {
        }
        return count;
    }

    /**
     * Counts ZLEARNED = 1 questions of the type for the current class, with the same class
     * branches as countQuestionsInType, including B1 only in the 600 package. A ZLEARNED value
     * other than 1 is not counted; updateQuestionProgress writes this column and resetProgress
     * sets it to 0 everywhere.
     */
    public int countLearnedQuestions( int type)
    {
        String sql;
        int count = 0;
        if (DeviceUtils.getInt("package", 450) == 450) {
            StringBuilder sb = new StringBuilder();
            if (DeviceUtils.getString("classoflicense") == null || !DeviceUtils.getString("classoflicense").equals("A1")) {
                if (DeviceUtils.getString("classoflicense") == null || !DeviceUtils.getString("classoflicense").equals("A2")) {
                    if (DeviceUtils.getString("classoflicense") == null || !DeviceUtils.getString("classoflicense").equals("A3")) {
                        if (DeviceUtils.getString("classoflicense") == null || !DeviceUtils.getString("classoflicense").equals("A4")) {
                            sb.append("select ZQUESTIONTYPE,count(*)  from ZQUESTION where ZQUESTIONTYPE=");
                            sb.append(type);
                            sb.append(" and ZLEARNED = 1 group by  ZQUESTIONTYPE;");
                        } else {
                            sb.append("select ZQUESTIONTYPE,count(*)  from ZQUESTION where ZQUESTIONTYPE=");
                            sb.append(type);
                            sb.append(" and ZLEARNED = 1 and ZINCLUDEA3A4=1 group by  ZQUESTIONTYPE;");
                        }
                    } else {
                        sb.append("select ZQUESTIONTYPE,count(*)  from ZQUESTION where ZQUESTIONTYPE=");
                        sb.append(type);
                        sb.append(" and ZLEARNED = 1 and ZINCLUDEA3A4=1 group by  ZQUESTIONTYPE;");
                    }
                } else {
                    sb.append("select ZQUESTIONTYPE,count(*)  from ZQUESTION where ZQUESTIONTYPE=");
                    sb.append(type);
                    sb.append(" and ZLEARNED = 1 and ZINCLUDEA2=1 group by  ZQUESTIONTYPE;");
                }
            } else {
                sb.append("select ZQUESTIONTYPE,count(*)  from ZQUESTION where ZQUESTIONTYPE=");
                sb.append(type);
                sb.append(" and ZLEARNED = 1 and ZINCLUDEA1=1 group by  ZQUESTIONTYPE;");
            }
            sql = sb.toString();
        } else {
            StringBuilder sb2 = new StringBuilder();
            if (DeviceUtils.getString("classoflicense") == null || !DeviceUtils.getString("classoflicense").equals("A1")) {
                if (DeviceUtils.getString("classoflicense") == null || !DeviceUtils.getString("classoflicense").equals("A2")) {
                    if (DeviceUtils.getString("classoflicense") == null || !DeviceUtils.getString("classoflicense").equals("A3")) {
                        if (DeviceUtils.getString("classoflicense") == null || !DeviceUtils.getString("classoflicense").equals("A4")) {
                            if (DeviceUtils.getString("classoflicense") == null || !DeviceUtils.getString("classoflicense").equals("B1")) {
                                sb2.append("select ZQUESTIONTYPE,count(*)  from ZQUESTION where ZQUESTIONTYPE=");
                                sb2.append(type);
                                sb2.append(" and ZLEARNED = 1 group by  ZQUESTIONTYPE;");
                            } else {
                                sb2.append("select ZQUESTIONTYPE,count(*)  from ZQUESTION where ZQUESTIONTYPE=");
                                sb2.append(type);
                                sb2.append(" and ZLEARNED = 1 and ZINCLUDEB1=1 group by  ZQUESTIONTYPE;");
                            }
                        } else {
                            sb2.append("select ZQUESTIONTYPE,count(*)  from ZQUESTION where ZQUESTIONTYPE=");
                            sb2.append(type);
                            sb2.append(" and ZLEARNED = 1 and ZINCLUDEA3A4=1 group by  ZQUESTIONTYPE;");
                        }
                    } else {
                        sb2.append("select ZQUESTIONTYPE,count(*)  from ZQUESTION where ZQUESTIONTYPE=");
                        sb2.append(type);
                        sb2.append(" and ZLEARNED = 1 and ZINCLUDEA3A4=1 group by  ZQUESTIONTYPE;");
                    }
                } else {
                    sb2.append("select ZQUESTIONTYPE,count(*)  from ZQUESTION where ZQUESTIONTYPE=");
                    sb2.append(type);
                    sb2.append(" and ZLEARNED = 1 and ZINCLUDEA2=1 group by  ZQUESTIONTYPE;");
                }
            } else {
                sb2.append("select ZQUESTIONTYPE,count(*)  from ZQUESTION where ZQUESTIONTYPE=");
                sb2.append(type);
                sb2.append(" and ZLEARNED = 1 and ZINCLUDEA1=1 group by  ZQUESTIONTYPE;");
            }
            sql = sb2.toString();
        }
        SQLiteDatabase readableDatabase = getReadableDatabase();
        Cursor rawQuery = readableDatabase.rawQuery(sql, null);
        if (rawQuery != null && rawQuery.moveToFirst()) {
            count = rawQuery.getInt(1);
        }
        try {
            rawQuery.close();
        } catch (Exception unused) {
        }
        try {
            readableDatabase.close();
        } catch (Exception unused2) {
        }
        return count;
    }

    /**
     * Counts answered questions of the type whose stored answer ZAWSA1 equals ZANSWERS. A NULL
     * ZAWSA1 makes both conditions NULL, so it is treated as unanswered, just like an empty one.
     * B1 is filtered whatever the package.
     */
    public int countCorrectAnswers( int type)
    {
        String sql;
        StringBuilder sb = new StringBuilder();
        if (DeviceUtils.getString("classoflicense") == null || !DeviceUtils.getString("classoflicense").equals("A1")) {
            if (DeviceUtils.getString("classoflicense") == null || !DeviceUtils.getString("classoflicense").equals("A2")) {
                if (DeviceUtils.getString("classoflicense") == null || !DeviceUtils.getString("classoflicense").equals("A3")) {
                    if (DeviceUtils.getString("classoflicense") == null || !DeviceUtils.getString("classoflicense").equals("A4")) {
                        if (DeviceUtils.getString("classoflicense") == null || !DeviceUtils.getString("classoflicense").equals("B1")) {
                            sb.append("select ZQUESTIONTYPE,count(*)  from ZQUESTION where ZQUESTIONTYPE=");
                            sb.append(type);
                            sb.append(" and ZAWSA1 <> '' and ZAWSA1 = ZANSWERS group by  ZQUESTIONTYPE;");
                        } else {
                            sb.append("select ZQUESTIONTYPE,count(*)  from ZQUESTION where ZQUESTIONTYPE=");
                            sb.append(type);
                            sb.append(" and ZAWSA1 <> '' and ZAWSA1 = ZANSWERS and ZINCLUDEB1=1 group by  ZQUESTIONTYPE;");
                        }
                    } else {
                        sb.append("select ZQUESTIONTYPE,count(*)  from ZQUESTION where ZQUESTIONTYPE=");
                        sb.append(type);
                        sb.append(" and ZAWSA1 <> '' and ZAWSA1 = ZANSWERS and ZINCLUDEA3A4=1 group by  ZQUESTIONTYPE;");
                    }
                } else {
                    sb.append("select ZQUESTIONTYPE,count(*)  from ZQUESTION where ZQUESTIONTYPE=");
                    sb.append(type);
                    sb.append(" and ZAWSA1 <> '' and ZAWSA1 = ZANSWERS and ZINCLUDEA3A4=1 group by  ZQUESTIONTYPE;");
                }
            } else {
                sb.append("select ZQUESTIONTYPE,count(*)  from ZQUESTION where ZQUESTIONTYPE=");
                sb.append(type);
                sb.append(" and ZAWSA1 <> '' and ZAWSA1 = ZANSWERS and ZINCLUDEA2=1 group by  ZQUESTIONTYPE;");
            }
        } else {
            sb.append("select ZQUESTIONTYPE,count(*)  from ZQUESTION where ZQUESTIONTYPE=");
            sb.append(type);
            sb.append(" and ZAWSA1 <> '' and ZAWSA1 = ZANSWERS and ZINCLUDEA1=1 group by  ZQUESTIONTYPE;");
        }
        sql = sb.toString();
        SQLiteDatabase readableDatabase = getReadableDatabase();
        Cursor rawQuery = readableDatabase.rawQuery(sql, null);
        int count = 0;
        if (rawQuery != null && rawQuery.moveToFirst()) {
            count = rawQuery.getInt(1);
        }
        try {
            rawQuery.close();
        } catch (Exception unused) {
        }
        try {
            readableDatabase.close();
        } catch (Exception unused2) {
        }
        return count;
    }

    /**
     * Counts answered questions of the type whose ZAWSA1 differs from ZANSWERS, the complement of
     * countCorrectAnswers among answered rows. A row whose ZANSWERS is NULL makes the comparison
     * NULL and is counted by neither method.
     */
    public int countWrongAnswers( int type)
    {
        String sql;
        StringBuilder sb = new StringBuilder();
        if (DeviceUtils.getString("classoflicense") == null || !DeviceUtils.getString("classoflicense").equals("A1")) {
            if (DeviceUtils.getString("classoflicense") == null || !DeviceUtils.getString("classoflicense").equals("A2")) {
                if (DeviceUtils.getString("classoflicense") == null || !DeviceUtils.getString("classoflicense").equals("A3")) {
                    if (DeviceUtils.getString("classoflicense") == null || !DeviceUtils.getString("classoflicense").equals("A4")) {
                        if (DeviceUtils.getString("classoflicense") == null || !DeviceUtils.getString("classoflicense").equals("B1")) {
                            sb.append("select ZQUESTIONTYPE,count(*)  from ZQUESTION where ZQUESTIONTYPE=");
                            sb.append(type);
                            sb.append(" and ZAWSA1 <> '' and ZAWSA1 <> ZANSWERS group by  ZQUESTIONTYPE;");
                        } else {
                            sb.append("select ZQUESTIONTYPE,count(*)  from ZQUESTION where ZQUESTIONTYPE=");
                            sb.append(type);
                            sb.append(" and ZAWSA1 <> '' and ZAWSA1 <> ZANSWERS and ZINCLUDEB1=1 group by  ZQUESTIONTYPE;");
                        }
                    } else {
                        sb.append("select ZQUESTIONTYPE,count(*)  from ZQUESTION where ZQUESTIONTYPE=");
                        sb.append(type);
                        sb.append(" and ZAWSA1 <> '' and ZAWSA1 <> ZANSWERS and ZINCLUDEA3A4=1 group by  ZQUESTIONTYPE;");
                    }
                } else {
                    sb.append("select ZQUESTIONTYPE,count(*)  from ZQUESTION where ZQUESTIONTYPE=");
                    sb.append(type);
                    sb.append(" and ZAWSA1 <> '' and ZAWSA1 <> ZANSWERS and ZINCLUDEA3A4=1 group by  ZQUESTIONTYPE;");
                }
            } else {
                sb.append("select ZQUESTIONTYPE,count(*)  from ZQUESTION where ZQUESTIONTYPE=");
                sb.append(type);
                sb.append(" and ZAWSA1 <> '' and ZAWSA1 <> ZANSWERS and ZINCLUDEA2=1 group by  ZQUESTIONTYPE;");
            }
        } else {
            sb.append("select ZQUESTIONTYPE,count(*)  from ZQUESTION where ZQUESTIONTYPE=");
            sb.append(type);
            sb.append(" and ZAWSA1 <> '' and ZAWSA1 <> ZANSWERS and ZINCLUDEA1=1 group by  ZQUESTIONTYPE;");
        }
        sql = sb.toString();
        SQLiteDatabase readableDatabase = getReadableDatabase();
        Cursor rawQuery = readableDatabase.rawQuery(sql, null);
        int count = 0;
        if (rawQuery != null && rawQuery.moveToFirst()) {
            count = rawQuery.getInt(1);
        }
        try {
            rawQuery.close();
        } catch (Exception unused) {
        }
        try {
            readableDatabase.close();
        } catch (Exception unused2) {
        }
        return count;
    }

    /**
     * Counts correctly answered critical questions across every type and class, with no class
     * filter. Without GROUP BY, count(*) always returns one row, so the total is read from column
     * 0.
     */
    public int countCriticalCorrect()
    {
        String sql = "select count(*) from ZQUESTION where ZQUESTIONDIE = 1 and ZAWSA1 <> '' and ZAWSA1 = ZANSWERS;";
        SQLiteDatabase readableDatabase = getReadableDatabase();
        Cursor rawQuery = readableDatabase.rawQuery(sql, null);
        int count = 0;
        if (rawQuery != null && rawQuery.moveToFirst()) {
            count = rawQuery.getInt(0);
        }
        try {
            rawQuery.close();
        } catch (Exception unused) {
        }
        try {
            readableDatabase.close();
        } catch (Exception unused2) {
        }
        return count;
    }

    /**
     * Same as countCriticalCorrect but for answers that differ from ZANSWERS; getCriticalCategory
     * uses both for its totals.
     */
    public int countCriticalWrong()
    {
        String sql = "select count(*) from ZQUESTION where ZQUESTIONDIE = 1 and ZAWSA1 <> '' and ZAWSA1 <> ZANSWERS;";
        SQLiteDatabase readableDatabase = getReadableDatabase();
        Cursor rawQuery = readableDatabase.rawQuery(sql, null);
        int count = 0;
        if (rawQuery != null && rawQuery.moveToFirst()) {
            count = rawQuery.getInt(0);
        }
        try {
            rawQuery.close();
        } catch (Exception unused) {
        }
        try {
            readableDatabase.close();
        } catch (Exception unused2) {
        }
        return count;
    }

    /**
     * Adds a ZTESTQUEST row linking a question to a test, with no answer yet, and returns the new
     * row id cast to int, or -1 if the insert fails. ZTESTQUESTID is given as the null-column
     * hack, which SQLiteDatabase uses only when the values are empty, which they never are here;
     * updateTestQuest and clearTestQuestAnswers write ZANSWER.
     */
    public int insertTestQuest(TestQuest testQuest)
    {
        ContentValues contentValues = new ContentValues();
        contentValues.put("TESTID", testQuest.getTestId());
        contentValues.put("ZQUESTIONID", testQuest.getzQuestionId());
        SQLiteDatabase writableDatabase = getWritableDatabase();
        int insert = (int) writableDatabase.insert("ZTESTQUEST", "ZTESTQUESTID", contentValues);
        try {
            writableDatabase.close();
        } catch (Exception unused) {
        }
        return insert;
    }

    /**
     * Saves a test result as a new ZTEST row, first deleting any row with the same name and class,
     * so repeated saves keep one row per pair, the single-row case getTestResult expects. Returns
     * the new row id as int, or -1 on failure. ISFAILED follows the same package rule and codes as
     * updateTest.
     */
    public int insertTest(TestResult testResult)
    {
        ContentValues contentValues = new ContentValues();
        contentValues.put("NAME_TEST", testResult.getNameTest());
        contentValues.put("ZCURRENT_QUEST", testResult.getCurrentQuest());
        contentValues.put("CLASS_LICENSE", testResult.getNameLicense());
        contentValues.put("CURRENT_TIME", testResult.getCurrentTime());
        contentValues.put("TIME_HIS", "");
        contentValues.put("TOTAL_SUCCESS", testResult.getTotalCorrectQuest());
        contentValues.put("ISFINISH", testResult.isFinish() ? 1 : 0);
        if (DeviceUtils.getInt("package", 450) == 600) {
            contentValues.put("ISFAILED", testResult.isFailed600() ? 2 : testResult.isFailed() ? 1 : 0);
        }
        SQLiteDatabase writableDatabase = getWritableDatabase();
        // Replace any earlier result of the same test and license class
        StringBuilder sb = new StringBuilder();
        // NAME_TEST is spliced in unquoted, as in getTestResult, while the class is bound. The
        // delete and insert are separate statements, so a failed insert leaves no row for the
        // pair. ZTESTQUEST rows of the old test are not touched here; deleteTestQuests removes
        // those by test id.
        sb.append("DELETE FROM ZTEST WHERE NAME_TEST = ");
        sb.append(testResult.getNameTest());
        sb.append(" and CLASS_LICENSE = ?;");
        writableDatabase.execSQL(sb.toString(), new Object[]{String.valueOf(testResult.getNameLicense())});
        int insert = (int) writableDatabase.insert("ZTEST", "IDTEST", contentValues);
        try {
            writableDatabase.close();
        } catch (Exception unused) {
        }
        return insert;
    }

    /**
     * Clears practice progress: every question gets ZLEARNED 0 and an empty ZAWSA1, and every
     * category's ZCURRENT_INDEX returns to 0. ZWRONG, ZMARKED, Z_ENT and the test tables are left
     * as they are, so wrong-question lists and used-question marks survive a reset.
     */
    public void resetProgress()
    {
        ContentValues contentValues = new ContentValues();
        Integer zero = 0;
        contentValues.put("ZLEARNED", zero);
        contentValues.put("ZAWSA1", "");
        SQLiteDatabase writableDatabase = getWritableDatabase();
        // Z_PK > -1 matches every row with a non-negative key and serves as an update-all
        // condition.
        writableDatabase.update("ZQUESTION", contentValues, "Z_PK>?", new String[]{String.valueOf(-1)});
        try {
            writableDatabase.close();
        } catch (Exception unused) {
        }
        ContentValues contentValues2 = new ContentValues();
        contentValues2.put("ZCURRENT_INDEX", zero);
        SQLiteDatabase writableDatabase2 = getWritableDatabase();
        writableDatabase2.update("ZQUESTIONTYPE", contentValues2, "Z_PK>?", new String[]{String.valueOf(-1)});
        try {
            writableDatabase2.close();
        } catch (Exception unused2) {
        }
    }

    /**
     * Stores index as the category's ZCURRENT_INDEX, which getQuestionCategories and
     * getCriticalCategory read back as currentIndex. resetProgress sets it to 0 for every
     * category.
     */
    public void updateCategoryIndex(QuestionCategory questionCategory, int index)
    {
        ContentValues contentValues = new ContentValues();
        contentValues.put("ZCURRENT_INDEX", index);
        SQLiteDatabase writableDatabase = getWritableDatabase();
        // The category is matched on Z_PK, the id read into questionCategoryID, so
        // getCriticalCategory's row 8 is updated the same way; an unknown id changes nothing.
        writableDatabase.update("ZQUESTIONTYPE", contentValues, "Z_PK=?", new String[]{String.valueOf(questionCategory.getQuestionCategoryID())});
        try {
            writableDatabase.close();
        } catch (Exception unused) {
        }
    }

}
