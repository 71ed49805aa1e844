package com.example.kidslearninggame.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;

import com.example.kidslearninggame.model.Category;
import com.example.kidslearninggame.model.Items;
import com.example.kidslearninggame.model.ListModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {

    @Test
    public void readsCategoriesAndItemsOfTheBundledDatabase() {
        Context context = RuntimeEnvironment.getApplication();
        DatabaseHelper helper = new DatabaseHelper(context);
        helper.openDataBase();
        assertTrue(context.getDatabasePath("datasource.db").exists());

        List<Category> categories = helper.getCategory();
        assertEquals(4, categories.size());
        assertEquals("Animals", categories.get(0).getTitle());
        assertEquals("10", categories.get(3).getId());

        List<Items> animals = helper.getItems("1");
        assertEquals(3, animals.size());
        assertEquals("Cat", animals.get(0).getName());
        assertEquals("1", animals.get(2).getCategoryID());

        ListModel last = helper.getItemById("2");
        assertEquals(6, last.getId());
        assertEquals("Orange", last.getName());

        assertEquals(0, helper.getItems("99").size());
        assertNull(helper.getItemById("99"));
    }

    @Test
    public void closesTheCursorOfEveryQuery() {
        Context context = RuntimeEnvironment.getApplication();
        List<Cursor> cursors = new ArrayList<>();
        DatabaseHelper helper = new DatabaseHelper(context) {
            @Override
            public SQLiteDatabase getWritableDatabase() {
                return SQLiteDatabase.openDatabase(context.getDatabasePath("datasource.db").getPath(),
                        (db, driver, table, query) -> {
                            cursors.add(new SQLiteCursor(driver, table, query));
                            return cursors.get(cursors.size() - 1);
                        }, SQLiteDatabase.OPEN_READWRITE);
            }

            @Override
            public SQLiteDatabase getReadableDatabase() {
                return getWritableDatabase();
            }
        };
        helper.openDataBase();
        helper.getCategory();
        helper.getItems("1");
        helper.getItemById("1");
        assertEquals(3, cursors.size());
        for (Cursor cursor : cursors) {
            assertTrue(cursor.isClosed());
        }
    }
}
