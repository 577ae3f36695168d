/*
 * Exercises the law database helper on the shipped data by cross-checking each query method
 * against raw SQL run on the same readable database. A shared helper reads one integer from a
 * one-row query. The tests pull a sample row straight from the tables, such as a relation of type
 * 1 or a violation with bookmarks, and compare the helper's results with the stored columns. Both
 * fields are per instance, and JUnit makes a new instance for each test, so each test gets its own
 * helper.
 */
package app.pelnomex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.os.Environment;

import com.solrivo.giaypheplaixe.banglaia1.newlaw.LawBookMark;
import com.solrivo.giaypheplaixe.banglaia1.newlaw.LawVioLation;
import com.solrivo.giaypheplaixe.banglaia1.newlaw.LawVioLationGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class LawDatabaseHelperTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final LawDatabaseHelper db = new LawDatabaseHelper(context);

    /**
     * Binds id to the first placeholder and returns column 0 of the first row; if the query finds
     * no row, the read fails with an exception instead of giving a default.
     */
    private int intOf(String sql, int id) {
        Cursor cursor = db.getReadableDatabase().rawQuery(sql, new String[]{String.valueOf(id)});
        cursor.moveToFirst();
        int value = cursor.getInt(0);
        cursor.close();
        return value;
    }

    @Test
    public void violationsByTypeGroupAndRelation() {
        LawVioLation random = db.getRandomViolation();
        // The random pick must come from type 1, the type the next block queries as the motorbike
        // list.
        assertEquals(1, intOf("SELECT Type_ID FROM TABLE_VIOLATION WHERE ID = ?", random.getId()));

        ArrayList<LawVioLationGroup> groups = db.getViolationGroups();
        assertFalse(groups.isEmpty());
        int group = groups.get(0).getId();
        ArrayList<LawVioLation> motorbike = db.getViolationsByTypeAndGroup(1, group);
        assertFalse(motorbike.isEmpty());
        for (LawVioLation violation : motorbike) {
            assertEquals(1, intOf("SELECT Type_ID FROM TABLE_VIOLATION WHERE ID = ?", violation.getId()));
            assertEquals(group, intOf("SELECT Group_ID FROM TABLE_VIOLATION WHERE ID = ?", violation.getId()));
        }
        // Group -1 matches no row, so the filtered list is empty.
        assertTrue(db.getViolationsByTypeAndGroup(1, -1).isEmpty());

        Cursor cursor = db.getReadableDatabase().rawQuery(
                "SELECT Violation_ID FROM TABLE_VIOLATION_RELATION WHERE Relation_Type = 1 LIMIT 1", null);
        cursor.moveToFirst();
        int id = cursor.getInt(0);
        cursor.close();
        for (LawVioLation related : db.getRelatedViolations(id)) {
            assertTrue(related.getId() != id);
            // Both placeholders take the related id (?1 reuses the first), so the relation row is
            // found whichever side of the pair holds the picked violation.
            assertEquals(1, intOf("SELECT Relation_Type FROM TABLE_VIOLATION_RELATION WHERE (Violation_ID = "
                    + id + " AND R_Violation_ID = ?) OR (R_Violation_ID = " + id + " AND Violation_ID = ?1)", related.getId()));
        }
        // Checked after the loop, because an empty list would pass the loop without checking
        // anything.
        assertFalse(db.getRelatedViolations(id).isEmpty());
        // Rows from the second lookup must carry relation type 2, where the first lookup's rows
        // carry type 1.
        for (LawVioLation same : db.getOtherRelatedViolations(id)) {
            assertEquals(2, intOf("SELECT Relation_Type FROM TABLE_VIOLATION_RELATION WHERE (Violation_ID = "
                    + id + " AND R_Violation_ID = ?) OR (R_Violation_ID = " + id + " AND Violation_ID = ?1)", same.getId()));
        }
    }

    @Test
    public void bookmarksOfAViolation() {
        // Takes the first violation id that has bookmarks, together with its bookmark count, so
        // the helper's list must hold exactly that many.
        Cursor cursor = db.getReadableDatabase().rawQuery("SELECT Violation_ID, count(*) FROM TABLE_BOOKMARK GROUP BY Violation_ID LIMIT 1", null);
        cursor.moveToFirst();
        int id = cursor.getInt(0);
        int count = cursor.getInt(1);
        cursor.close();
        ArrayList<LawBookMark> bookmarks = db.getBookmarksForViolation(id);
        assertEquals(count, bookmarks.size());
        for (LawBookMark bookmark : bookmarks) {
            // Law types are expected to lie in 1 to 4 inclusive.
            assertTrue(bookmark.getLawType() >= 1 && bookmark.getLawType() <= 4);
            assertFalse(bookmark.getChapter().isEmpty());
        }
    }

    @Test
    public void backupCopiesTheDatabase() throws Exception {
        // A query runs first so the database has been opened before the backup; the copy in
        // Downloads must then match the file at the app's database path byte for byte.
        db.getRandomViolation();
        db.backupDatabase(context);
        File copy = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "toDatabaseName");
        assertArrayEquals(Files.readAllBytes(context.getDatabasePath("db.db").toPath()), Files.readAllBytes(copy.toPath()));
    }
}
