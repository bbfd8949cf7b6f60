/*
 * Keeps a small SQLite history of played videos in one table of title, path and duration, keyed by
 * an autoincrementing id. addRecent trims the table before inserting: it reads every row through
 * getAllRecent and deletes the first row's path through deleteRecent. Rows come back as Video
 * objects in the order SQLite returns them. They carry no size, since the table has no size
 * column.
 */
package zenrorex.xxvideoplayer.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;

import zenrorex.xxvideoplayer.adapter.Video;

public class DatabaseHelper extends SQLiteOpenHelper {


    public static String DATABASE_NAME="recent_db";
    /**
     * onUpgrade runs only when this number is raised above the version stored on the device.
     */
    private static final int DATABASE_VERSION=1;
    private static final String TABLE_RECENT="recent";
    private static final String KEY_ID="id";
    private static final String VIDEO_TITLE="video_title";
    private static final String VIDEO_PATH="video_path";
    private static final String VIDEO_DURATION="video_duration";
    private SQLiteDatabase db;


    private static final String CREATE_TABLE_RECENT = "CREATE TABLE " + TABLE_RECENT
            + "("+KEY_ID+" INTEGER PRIMARY KEY AUTOINCREMENT,"+VIDEO_TITLE+" TEXT, "+VIDEO_PATH+" TEXT, "+VIDEO_DURATION+" TEXT );";

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        Log.d("table",CREATE_TABLE_RECENT);


    }


    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_TABLE_RECENT);
    }

    /**
     * Dropping the table discards all history, and onCreate then rebuilds it empty.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + "'"  + TABLE_RECENT+ "'");

        onCreate(db);
    }




    /**
     * Returns the new row id, or -1 if SQLite could not insert. The count is checked before the
     * insert, so with 10 rows the first row's path is deleted and the insert brings the table back
     * to 10. If that path appears in several rows, all of them go, leaving fewer. Duplicate paths
     * are not refused here.
     */
    public long addRecent(String path,String title,String duration){
        ArrayList<Video> arrayList = getAllRecent();
        // Keep at most 10 entries: drop the oldest before inserting
        if (arrayList.size() >= 10) {
            Log.d("Size", String.valueOf(arrayList.size()));
            deleteRecent(arrayList.get(0).getPath());
            SQLiteDatabase db = this.getWritableDatabase();

            ContentValues values = new ContentValues();
            values.put(VIDEO_TITLE, title);
            values.put(VIDEO_PATH, path);
            values.put(VIDEO_DURATION, duration);

// Inserting Row
            //2nd argument is String containing nullColumnHack
            return db.insert(TABLE_RECENT, null, values);
        }else {



            db = this.getWritableDatabase();

            ContentValues values = new ContentValues();
            values.put(VIDEO_TITLE, title);
            values.put(VIDEO_PATH, path);
            values.put(VIDEO_DURATION, duration);

// Inserting Row
            //2nd argument is String containing nullColumnHack
            return db.insert(TABLE_RECENT, null, values);
        }
    }

    public ArrayList<Video> getAllRecent(){
        ArrayList<Video> arrayList = new ArrayList<>();
        String selectQuery="SELECT  * FROM "+TABLE_RECENT;
        SQLiteDatabase db=this.getReadableDatabase();
        // Column positions are looked up by name for each row, so the column order of SELECT *
        // does not matter.
        Cursor cursor=db.rawQuery(selectQuery,null);
        if(cursor.moveToFirst()){
            do{
                Video video = new Video();
                video.setTitle(cursor.getString(cursor.getColumnIndex(VIDEO_TITLE)));
                video.setPath(cursor.getString(cursor.getColumnIndex(VIDEO_PATH)));
                video.setDuration(cursor.getString(cursor.getColumnIndex(VIDEO_DURATION)));

                arrayList.add(video);


            }
            while(cursor.moveToNext());
        }
        cursor.close();

        return arrayList;
    }

    /**
     * Deletes every row with this path.
     */
    public void deleteRecent(String path){
        SQLiteDatabase db=getWritableDatabase();
        db.delete(TABLE_RECENT,VIDEO_PATH +" = ?",new String[]{path});
    }

}
