/*
 * Keeps news items in one SQLite table where each row also carries a type string, so several
 * separate lists share the table and every read and delete filters on that type. The favorites
 * screens in this document use type "0". Items go in as the fields of a DocbaoModel plus a type
 * and come back out as new DocbaoModel objects filled column by column. They are removed by news
 * id, by category or by whole type. Each call opens the database through getWritableDatabase, so
 * callers only construct the helper, call it and close it, as the favorites code does.
 */
package vn.ixnora.app.docbaomoi.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import vn.ixnora.app.docbaomoi.model.DocbaoModel;

public class DocbaoDB extends SQLiteOpenHelper {

    /**
     * Raising this value makes Android call onUpgrade on existing installs, which drops the table
     * and every stored item with it.
     */
    private static final int DATABASE_VERSION = 1;

    private static final String DATABASE_NAME = "baomoidb";
    private static final String table_baomoi = "baomoi";

    /**
     * Local key that SQLite assigns on insert; it is separate from col_tinid, which holds the
     * item's own id from DocbaoModel.getId().
     */
    private static final String col_id= "id";
    private static final String col_tinid= "tinid";
    private static final String col_thumb = "thumb";
    private static final String col_title = "title";
    private static final String col_source = "source";
    private static final String col_publishedDate = "publishedDate";
    private static final String col_catid = "catid";
    private static final String col_nextpage = "nextpage";
    private static final String col_summary = "summary";
    private static final String col_content = "content";
    /**
     * Tag that splits the table into separate lists; every query and delete below filters on it.
     */
    private static final String col_type = "type";



    public DocbaoDB(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);

    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Column order here fixes the cursor indexes the readers use: 0 id, 1 tinid, 2 thumb, 3
        // title, 4 source, 5 publishedDate, 6 catid, 7 nextpage, 8 summary, 9 content, 10 type.
        // Adding or moving a column means updating those indexes too.
        String CREATE_FAVORITES = "CREATE TABLE IF NOT EXISTS " + table_baomoi + "(" + col_id
                + " INTEGER PRIMARY KEY AUTOINCREMENT,"+ col_tinid + " INT,"
                + col_thumb + " TEXT," + col_title + " TEXT," + col_source + " TEXT" + "," + col_publishedDate + " TEXT"
                + "," + col_catid + " INT"+ "," + col_nextpage + " INT"+ "," + col_summary + " TEXT"+ "," + col_content + " NTEXT"
                + "," + col_type + " TEXT"+")";
        db.execSQL(CREATE_FAVORITES);

    }

    /**
     * Rows are not migrated: an upgrade discards them all, then onCreate builds an empty table
     * again.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS " + table_baomoi);

        // Create tables again
        onCreate(db);
    }

    /**
     * Always inserts a new row, so the same tinid and type can be stored twice; a caller that
     * wants one copy can test checkTinExist first.
     */
    public void addTin(DocbaoModel t, String type) {



        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(col_tinid, t.getId());
        values.put(col_thumb, t.getThumb());
        values.put(col_title, t.getTitle());
        values.put(col_source, t.getSource());
        values.put(col_publishedDate, t.getPublishedDate());
        values.put(col_catid, t.getCatid());
        values.put(col_nextpage, t.getNextpage());
        values.put(col_summary, t.getSummary());
        values.put(col_content, t.getContent());
        values.put(col_type, type);

        db.insert(table_baomoi, null, values);



    }

    // Getting the news of a category with the given type, newest first
    public List<DocbaoModel> getTinForCatID(int catid,String type) {
        List<DocbaoModel> contactList = new ArrayList<DocbaoModel>();
        // Select All Query
        String selectQuery = "SELECT  * FROM " + table_baomoi+" where "+col_catid+"=? and "+col_type+"=? ORDER BY "+col_id+" DESC";

        SQLiteDatabase db = this.getWritableDatabase();
        // catid is bound as text, but the column was declared INT, so SQLite converts a numeric
        // string such as "5" to 5 before comparing and the row still matches.
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(catid), String.valueOf(type)});

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {


                DocbaoModel t = new DocbaoModel();

                    // The indexes follow the onCreate column order. Index 10 (type) is never read,
                    // so the returned models do not carry their type.
                    t.setTinidDB(cursor.getString(0)); // id của table local
                    t.setId(cursor.getString(1));
                    t.setThumb(cursor.getString(2));

                    t.setTitle(cursor.getString(3));
                    t.setSource(cursor.getString(4));
                    t.setPublishedDate(cursor.getString(5));

                // catid and nextpage come back as strings even though their columns are integers.
                t.setCatid(cursor.getString(6));
                t.setNextpage(cursor.getString(7));
                t.setSummary(cursor.getString(8));
                t.setContent(cursor.getString(9));





                contactList.add(t);
            } while (cursor.moveToNext());
        }
        cursor.close();

        // return news list
        return contactList;
    }

    // Getting all news with the given type
    public List<DocbaoModel> getTinForType(String type) {
        List<DocbaoModel> contactList = new ArrayList<DocbaoModel>();
        // Select All Query
        String selectQuery = "SELECT  * FROM " + table_baomoi+" where "+col_type+"=?";

        SQLiteDatabase db = this.getWritableDatabase();
        // String.valueOf turns a null type into the text "null", which matches only rows stored
        // with that literal text, not rows whose type is NULL.
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(type)});

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {


                DocbaoModel t = new DocbaoModel();

                t.setTinidDB(cursor.getString(0)); // id của table local
                t.setId(cursor.getString(1));
                t.setThumb(cursor.getString(2));

                t.setTitle(cursor.getString(3));
                t.setSource(cursor.getString(4));
                t.setPublishedDate(cursor.getString(5));

                t.setCatid(cursor.getString(6));
                t.setNextpage(cursor.getString(7));
                t.setSummary(cursor.getString(8));
                t.setContent(cursor.getString(9));





                contactList.add(t);
            } while (cursor.moveToNext());
        }
        cursor.close();

        // return news list
        return contactList;
    }
    /**
     * Matches on the item's tinid, not the local id, so one call removes every copy of that item
     * under the given type.
     */
    public void deleteTin(DocbaoModel t, String type) {



        SQLiteDatabase db = this.getWritableDatabase();

        String selectQuery ="DELETE  FROM " + table_baomoi+" WHERE "+col_tinid+"=? AND "+col_type+"=?";
        db.execSQL(selectQuery, new Object[]{t.getId(), type});





    }
    /**
     * Returns the number of matching rows: 0 when the item is absent, and more than 1 when addTin
     * stored duplicates, so a test for > 0 covers both cases.
     */
    public int checkTinExist(String tinid,String type) {
        int _check;



        String countQuery = "SELECT * FROM " + table_baomoi + " WHERE "+col_tinid+"=? AND "+col_type+"=?";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(countQuery, new String[]{String.valueOf(tinid), String.valueOf(type)});
        cursor.moveToFirst();
        _check = cursor.getCount();
        cursor.close();

        return _check;
    }
    /**
     * Removes every item of one category within one type and leaves the same category under other
     * types untouched.
     */
    public void deleteTinForCatId(int catId,String type) {



        SQLiteDatabase db = this.getWritableDatabase();

        String selectQuery ="DELETE  FROM " + table_baomoi+" WHERE "+col_catid+"=? AND "+col_type+"=?";
        db.execSQL(selectQuery, new Object[]{catId, type});





    }
    /**
     * Empties one list, for example every favorite when type is "0", without touching rows of
     * other types.
     */
    public void deleteTinForType(String type) {



        SQLiteDatabase db = this.getWritableDatabase();

        String selectQuery ="DELETE  FROM " + table_baomoi+" WHERE "+" "+col_type+"=?";
        db.execSQL(selectQuery, new Object[]{type});





    }

}
