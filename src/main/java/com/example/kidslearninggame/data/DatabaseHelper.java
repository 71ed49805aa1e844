package com.example.kidslearninggame.data;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.example.kidslearninggame.model.Category;
import com.example.kidslearninggame.model.Items;
import com.example.kidslearninggame.model.ListModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class DatabaseHelper extends SQLiteOpenHelper {

    // ------------------- Constants --------------------//

    private static final String DB_PATH_SUFFIX = "/databases/";
    private static Context myContext;
    private static final String DATABASE_NAME = "datasource.db";
    private static final int DATABASE_VERSION = 1;


    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        myContext = context;
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
    }

    // Copy the complete DB from Assets folder to local device.
    public void CopyDataBaseFromAsset() throws IOException {

        // Open your local db as the input stream
        InputStream myInput = myContext.getAssets().open(DATABASE_NAME);
        String outFileName = getDatabasePath();
        File direct = new File(myContext.getApplicationInfo().dataDir
                + DB_PATH_SUFFIX);
        if (!direct.exists()) {
            direct.mkdir();
        }

        OutputStream myOutput = new FileOutputStream(outFileName);
        int size = 1024;
        byte[] buffer = new byte[size];
        int length; // used to store a temporary size of the buffer
        // transfer bytes from the inputfile to the outputfile
        while ((length = myInput.read(buffer)) > 0) {
            myOutput.write(buffer, 0, length);
        }
        // Close the streams
        myOutput.flush();
        myOutput.close();
        myInput.close();

    }

    /*******************
     * Get path of current database
     *********/

    private static String getDatabasePath() {
        return myContext.getApplicationInfo().dataDir + DB_PATH_SUFFIX
                + DATABASE_NAME;
    }

    public void openDataBase() throws SQLException {
        File database = myContext.getDatabasePath(DATABASE_NAME);
        if (!database.exists()) {
            try {
                CopyDataBaseFromAsset();
                System.out.println("Copying success from Assets folder");
            } catch (IOException e) {
                throw new RuntimeException("Error creating source database", e);
            }
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        Log.w(DatabaseHelper.class.getName(),
                "Upgrading database from version " + oldVersion + " to " + newVersion
                        + ", which will destroy all old data");

        // Copy a new version of database from Assets folder to local storage
        try {
            CopyDataBaseFromAsset();
        } catch (IOException e) {
            e.printStackTrace();
        }

        Log.w(DatabaseHelper.class.getName(), "Data base is upgraded  ");
    }

    public List<Category> getCategory() {
        final List<Category> items = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM category ORDER BY cast(_id as REAL) ASC", null);
        try {
            if (cursor.moveToFirst()) {
                do {
                    Category item = new Category();
                    item.setId(cursor.getString(0));
                    item.setTitle(cursor.getString(1));
                    item.setImg(cursor.getString(2));
                    items.add(item);
                } while (cursor.moveToNext());
            }
        } finally {
            cursor.close();
            db.close();
        }
        return items;
    }

    public List<Items> getItems(String catID) {
        final List<Items> items = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM items where category_id = ? ORDER BY cast(_id as REAL) ASC",
                new String[]{String.valueOf(catID)});
        try {
            if (cursor.moveToFirst()) {
                do {
                    Items item = new Items();
                    item.setId(cursor.getString(0));
                    item.setCategoryID(cursor.getString(1));
                    item.setName(cursor.getString(2));
                    item.setRaw(cursor.getString(3));
                    item.setIcon(cursor.getString(4));
                    items.add(item);
                } while (cursor.moveToNext());
            }
        } finally {
            cursor.close();
            db.close();
        }
        return items;
    }

    public ListModel getItemById(String catID) {
        SQLiteDatabase db = this.getReadableDatabase();
        String query = "SELECT * FROM items where category_id = ? ORDER BY cast(_id as REAL) ASC";
        ListModel model = null;
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(catID)});
        try {
            if (cursor.moveToFirst()) {
                do {
                    int id = cursor.getInt(cursor.getColumnIndex("_id"));
                    String category_id = cursor.getString(cursor.getColumnIndex("category_id"));
                    String name = cursor.getString(cursor.getColumnIndex("name"));
                    String raw = cursor.getString(cursor.getColumnIndex("raw"));
                    String icon = cursor.getString(cursor.getColumnIndex("icon"));
                    model = new ListModel(id, category_id,name, raw, icon);
                } while (cursor.moveToNext());
            }
        } finally {
            cursor.close();
            db.close();
        }
        return model;
    }
}
