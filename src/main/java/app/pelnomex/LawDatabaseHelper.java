/*
 * Reads violation, violation-group, bookmark and relation rows from a bundled SQLite database into
 * model objects, and can copy the database file to the public Downloads folder. Each query method
 * opens the database, runs one raw query, maps every row to an object by column position, then
 * closes the cursor and the database before returning, so no connection stays open between calls.
 * The two related-violation lookups take two passes. The first pass collects ids from
 * TABLE_VIOLATION_RELATION, and the second fetches those ids from TABLE_VIOLATION through a chain
 * of OR conditions.
 */
package app.pelnomex;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import com.solrivo.giaypheplaixe.banglaia1.newlaw.LawBookMark;
import com.solrivo.giaypheplaixe.banglaia1.newlaw.LawVioLation;
import com.solrivo.giaypheplaixe.banglaia1.newlaw.LawVioLationGroup;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class LawDatabaseHelper extends SQLiteAssetHelper {
    /**
     * This one name is passed both to the helper constructor and to getDatabasePath in
     * backupDatabase, so both refer to the same file.
     */
    private final static String DATABASE_NAME = "db.db";
    private final static int DATABASE_VERSION = 2;


    /**
     * Passes a null cursor factory, so the default cursor type is used.
     */
    public LawDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    // Copies the app database into the public Downloads folder
    public void backupDatabase(Context context) {
        // An IOException from opening or copying either file is logged and swallowed, so the
        // caller gets no sign that the backup failed.
        try {


            // Create destination file
            File destFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "toDatabaseName");
            // getDatabasePath only resolves the app-private path; the file exists only if the
            // database has already been created there.
            File sourceDB = context.getDatabasePath(DATABASE_NAME);
            if (sourceDB.exists()) {
                // try-with-resources closes both streams even when the transfer throws.
                try (FileInputStream sourceStream = new FileInputStream(sourceDB);
                     FileOutputStream destinationStream = new FileOutputStream(destFile)) {
                    // Copies the source's full size starting at position 0. FileOutputStream
                    // truncates an existing destination, so a second backup overwrites the first.
                    destinationStream.getChannel()
                            .transferFrom(sourceStream.getChannel(), 0, sourceStream.getChannel().size());
                }
            } else {
                android.util.Log.i("Copying Database", " fail, database not found");
            }
        } catch (IOException e) {
            android.util.Log.d("Copying Database", "fail, reason:", e);
        }

    }

    /**
     * Returns every TABLE_BOOKMARK row whose Violation_ID equals vID, or an empty list when there
     * are none.
     */
    public ArrayList<LawBookMark> getBookmarksForViolation(int vID) {
        ArrayList<LawBookMark> list = new ArrayList<LawBookMark>();

        SQLiteDatabase db = this.getWritableDatabase();
        // vID is an int concatenated straight into the SQL text.
        Cursor cursor = db.rawQuery("select * from TABLE_BOOKMARK where Violation_ID = " + vID, null);
        // moveToFirst returns false on an empty cursor, so the do-while body runs only when at
        // least one row exists.
        if (cursor.moveToFirst()) {
            do {
                LawBookMark mark = new LawBookMark();
                // Columns are read by index 0 to 8, so the table's column order must match this
                // mapping.
                mark.setId(cursor.getInt(0));
                mark.setLawType(cursor.getInt(1));
                mark.setPosition(cursor.getInt(2));
                mark.setScrollOffset(cursor.getInt(3));
                mark.setAnchor(cursor.getString(4));
                mark.setChapter(cursor.getString(5));
                mark.setReadCount(cursor.getInt(6));
                mark.setTitle(cursor.getString(7));
                mark.setPage(cursor.getInt(8));
                list.add(mark);

            } while (cursor.moveToNext());
        }
        // Errors while closing are ignored so that the rows already read are still returned.
        try {
            cursor.close();
        } catch (Exception ex) {

        }
        try {
            db.close();

        } catch (Exception ex) {

        }

        return list;
    }

    /**
     * Returns the violations whose Type_ID and Group_ID both match; an empty list means no row
     * matched both.
     */
    public ArrayList<LawVioLation> getViolationsByTypeAndGroup(int iTypeID, int iGroupID) {
        ArrayList<LawVioLation> list = new ArrayList<LawVioLation>();

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery("select * from TABLE_VIOLATION where Type_ID = " + iTypeID + " and Group_ID = " + iGroupID, null);
        if (cursor.moveToFirst()) {
            do {
                LawVioLation mark = new LawVioLation();
                // Indexes 0 to 12 map TABLE_VIOLATION columns by position; the same mapping is
                // repeated in the other violation readers below, so a schema change must update
                // all of them.
                mark.setId(cursor.getInt(0));
                mark.setTitle(cursor.getString(1));
                mark.setDescription(cursor.getString(2));
                mark.setFine(cursor.getString(3));
                mark.setPenalty(cursor.getString(4));
                mark.setLawRef(cursor.getString(5));
                mark.setArticle(cursor.getString(6));
                mark.setPoints(cursor.getInt(7));
                mark.setMaxFine(cursor.getInt(8));
                mark.setRemark(cursor.getString(9));
                mark.setDecision(cursor.getString(10));
                mark.setNote(cursor.getString(11));
                mark.setSortIndex(cursor.getInt(12));
                list.add(mark);
            } while (cursor.moveToNext());
        }
        try {
            cursor.close();
        } catch (Exception ex) {

        }
        try {
            db.close();

        } catch (Exception ex) {

        }

        return list;
    }

    /**
     * Reads every group row unfiltered and passes columns 0 to 5, in that order, to the
     * LawVioLationGroup constructor.
     */
    public ArrayList<LawVioLationGroup> getViolationGroups() {
        ArrayList<LawVioLationGroup> list = new ArrayList<LawVioLationGroup>();

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery("select * from TABLE_VIOLATION_GROUP", null);
        if (cursor.moveToFirst()) {
            do {

                LawVioLationGroup mark = new LawVioLationGroup(cursor.getInt(0), cursor.getString(1), cursor.getInt(2), cursor.getInt(3), cursor.getString(4), cursor.getString(5));
                list.add(mark);
            } while (cursor.moveToNext());
        }
        try {
            cursor.close();
        } catch (Exception ex) {

        }
        try {
            db.close();

        } catch (Exception ex) {

        }

        return list;
    }
    /**
     * Returns one Type_ID 1 violation, or null when none exists. ORDER BY RANDOM() LIMIT 1
     * shuffles the rows with SQLite's random() and keeps the first, so repeated calls can return
     * different rows.
     */
    public LawVioLation getRandomViolation() {
        SQLiteDatabase db = this.getWritableDatabase();
        LawVioLation mark = null;
        Cursor cursor = db.rawQuery("SELECT * FROM TABLE_VIOLATION WHERE TYPE_ID = 1 ORDER BY RANDOM() LIMIT 1;", null);
        if (cursor.moveToFirst()) {
            mark = new LawVioLation();
            mark.setId(cursor.getInt(0));
            mark.setTitle(cursor.getString(1));
            mark.setDescription(cursor.getString(2));
            mark.setFine(cursor.getString(3));
            mark.setPenalty(cursor.getString(4));
            mark.setLawRef(cursor.getString(5));
            mark.setArticle(cursor.getString(6));
            mark.setPoints(cursor.getInt(7));
            mark.setMaxFine(cursor.getInt(8));
            mark.setRemark(cursor.getString(9));
            mark.setDecision(cursor.getString(10));
            mark.setNote(cursor.getString(11));
            mark.setSortIndex(cursor.getInt(12));
        }
        try {
            cursor.close();
        } catch (Exception ex) {

        }
        try {
            db.close();

        } catch (Exception ex) {

        }
        return mark;

    }

    /**
     * Finds violations linked to vID by a Relation_Type 1 row, whichever side vID is on. For
     * example, with vID 5 and relation rows (5,8), (9,5) and (5,8), listID becomes [8, 9], and 5
     * itself is excluded.
     */
    public ArrayList<LawVioLation> getRelatedViolations(int vID) {
        ArrayList<LawVioLation> listResult = new ArrayList<LawVioLation>();
        ArrayList<Integer> listID = new ArrayList<Integer>();
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery("select * from TABLE_VIOLATION_RELATION WHERE Relation_Type = 1 and (Violation_ID = " + vID + " OR R_Violation_ID = " + vID + ")", null);
        if (cursor.moveToFirst()) {
            do {
                // Columns 1 and 2 of a relation row are read as the two linked violation ids.
                int iID1 = cursor.getInt(1);
                int iID2 = cursor.getInt(2);

                // Collect the ids on both sides of each relation, except vID itself
                if (listID.indexOf(iID1) == -1)
                    if (vID != iID1)
                        listID.add(iID1);
                // The indexOf check keeps each id once even when several relations name it.
                if (listID.indexOf(iID2) == -1)
                    if (vID != iID2)
                        listID.add(iID2);
            } while (cursor.moveToNext());
        }
        String strIDQuery = "select * from TABLE_VIOLATION where ";

        // The first id gets no OR prefix. For ids [8, 9] the loop builds "select * from
        // TABLE_VIOLATION where ID = 8  OR ID = 9".
        for (int i = 0; i < listID.size(); i++) {
            if (i == 0)
                strIDQuery = strIDQuery + "ID = " + listID.get(i) + " ";
            else
                strIDQuery = strIDQuery + " OR ID = " + listID.get(i);
        }

        // The first cursor and connection are closed here, and a fresh connection is opened at the
        // second query.
        try {
            cursor.close();
        } catch (Exception ex) {

        }
        try {
            db.close();

        } catch (Exception ex) {

        }
        // With no ids the query would end in a bare "where ", which is not valid SQL, so the empty
        // list is returned before it can run.
        if(listID.size()==0)
            return listResult;
        db = this.getWritableDatabase();
        cursor = db.rawQuery(strIDQuery, null);
        // Rows come back in whatever order SQLite returns them, not in the order of listID.
        if (cursor.moveToFirst()) {
            do {
                LawVioLation mark = new LawVioLation();
                mark.setId(cursor.getInt(0));
                mark.setTitle(cursor.getString(1));
                mark.setDescription(cursor.getString(2));
                mark.setFine(cursor.getString(3));
                mark.setPenalty(cursor.getString(4));
                mark.setLawRef(cursor.getString(5));
                mark.setArticle(cursor.getString(6));
                mark.setPoints(cursor.getInt(7));
                mark.setMaxFine(cursor.getInt(8));
                mark.setRemark(cursor.getString(9));
                mark.setDecision(cursor.getString(10));
                mark.setNote(cursor.getString(11));
                mark.setSortIndex(cursor.getInt(12));
                listResult.add(mark);
            } while (cursor.moveToNext());
        }
        try {
            cursor.close();
        } catch (Exception ex) {

        }
        try {
            db.close();

        } catch (Exception ex) {

        }
        return listResult;
    }

    /**
     * Same two-pass lookup as getRelatedViolations, but it only follows relation rows whose
     * Relation_Type is 2.
     */
    public ArrayList<LawVioLation> getOtherRelatedViolations(int vID) {
        ArrayList<LawVioLation> listResult = new ArrayList<LawVioLation>();

        ArrayList<Integer> listID = new ArrayList<Integer>();
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery("select * from TABLE_VIOLATION_RELATION WHERE Relation_Type = 2 and (Violation_ID = " + vID + " OR R_Violation_ID = " + vID + ")", null);
        if (cursor.moveToFirst()) {
            do {
                int iID1 = cursor.getInt(1);
                int iID2 = cursor.getInt(2);

                // Drops duplicate ids and vID itself, as in the type-1 lookup.
                if (listID.indexOf(iID1) == -1)
                    if (vID != iID1)
                        listID.add(iID1);
                if (listID.indexOf(iID2) == -1)
                    if (vID != iID2)
                        listID.add(iID2);
            } while (cursor.moveToNext());
        }
        String strIDQuery = "select * from TABLE_VIOLATION where ";

        for (int i = 0; i < listID.size(); i++) {
            if (i == 0)
                strIDQuery = strIDQuery + "ID = " + listID.get(i) + " ";
            else
                strIDQuery = strIDQuery + " OR ID = " + listID.get(i);
        }

        try {
            cursor.close();
        } catch (Exception ex) {

        }
        try {
            db.close();

        } catch (Exception ex) {

        }
        // Skips the second query when no relation matched, because the built WHERE clause would be
        // empty.
        if(listID.size()==0)
            return listResult;
        db = this.getWritableDatabase();
        cursor = db.rawQuery(strIDQuery, null);
        if (cursor.moveToFirst()) {
            do {
                LawVioLation mark = new LawVioLation();
                mark.setId(cursor.getInt(0));
                mark.setTitle(cursor.getString(1));
                mark.setDescription(cursor.getString(2));
                mark.setFine(cursor.getString(3));
                mark.setPenalty(cursor.getString(4));
                mark.setLawRef(cursor.getString(5));
                mark.setArticle(cursor.getString(6));
                mark.setPoints(cursor.getInt(7));
                mark.setMaxFine(cursor.getInt(8));
                mark.setRemark(cursor.getString(9));
                mark.setDecision(cursor.getString(10));
                mark.setNote(cursor.getString(11));
                mark.setSortIndex(cursor.getInt(12));
                listResult.add(mark);
            } while (cursor.moveToNext());
        }
        try {
            cursor.close();
        } catch (Exception ex) {

        }
        try {
            db.close();

        } catch (Exception ex) {

        }
        return listResult;
    }
}
