/*
 * Reads traffic signs from a prepackaged SQLite asset at version 1. getCategories lists the tabs
 * in DISPLAY_ORDER, and each tab's CATEGORY_INDEX is the key getSigns takes to fetch that
 * category's signs in SIGN_ID order. Every call opens the readable database, copies the cursor
 * rows into a new list, and closes both the cursor and the database before it returns.
 */
package app.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;
import com.solrivo.giaypheplaixe.banglaia1.model.Signs;
import com.solrivo.giaypheplaixe.banglaia1.model.SignsCategory;

import java.util.ArrayList;

/**
 * Traffic signs by category, from the shipped "signs.db".
 */
public class SignsDatabase extends SQLiteAssetHelper {

    public SignsDatabase(Context context) {
        super(context, "signs.db", null, 1);
    }

    /** The categories in display order, one tab each. */
    public ArrayList<SignsCategory> getCategories() {
        ArrayList<SignsCategory> list = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT CATEGORY_INDEX, CATEGORY_NAME FROM SIGN_CATEGORY ORDER BY DISPLAY_ORDER", null);
        while (cursor.moveToNext()) {
            list.add(new SignsCategory(cursor.getInt(0), cursor.getString(1)));
        }
        cursor.close();
        db.close();
        return list;
    }

    public ArrayList<Signs> getSigns(int categoryIndex) {
        ArrayList<Signs> list = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        // The index is passed as a bound argument, so the query text never changes. An index with
        // no signs yields an empty list.
        Cursor cursor = db.rawQuery("SELECT SIGN_NAME, SIGN_DES, SIGN_IMAGE FROM SIGN WHERE CATEGORY_INDEX = ? ORDER BY SIGN_ID",
                new String[]{String.valueOf(categoryIndex)});
        while (cursor.moveToNext()) {
            list.add(new Signs(cursor.getString(0), cursor.getString(1), cursor.getString(2)));
        }
        cursor.close();
        db.close();
        return list;
    }
}
