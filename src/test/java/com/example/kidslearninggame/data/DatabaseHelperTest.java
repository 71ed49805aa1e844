/*
 * Robolectric test of the bundled database read through DatabaseHelper: opening it, listing
 * categories, listing one category's items, and single lookups, including misses.
 */
package com.example.kidslearninggame.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.example.kidslearninggame.model.Category;
import com.example.kidslearninggame.model.Items;
import com.example.kidslearninggame.model.ListModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {

    @Test
    public void readsCategoriesAndItemsOfTheBundledDatabase() {
        Context context = RuntimeEnvironment.getApplication();
        DatabaseHelper helper = new DatabaseHelper(context);
        helper.openDataBase();
        // Opening leaves datasource.db at the app's database path.
        assertTrue(context.getDatabasePath("datasource.db").exists());

        List<Category> categories = helper.getCategory();
        assertEquals(4, categories.size());
        assertEquals("Animals", categories.get(0).getTitle());
        // Ids are strings and are not contiguous: the fourth category's id is 10.
        assertEquals("10", categories.get(3).getId());

        List<Items> animals = helper.getItems("1");
        assertEquals(3, animals.size());
        assertEquals("Cat", animals.get(0).getName());
        assertEquals("1", animals.get(2).getCategoryID());

        // The lookup by 2 yields a ListModel whose int id is 6.
        ListModel last = helper.getItemById("2");
        assertEquals(6, last.getId());
        assertEquals("Orange", last.getName());

        // A miss gives an empty list for items and null for a single lookup.
        assertEquals(0, helper.getItems("99").size());
        assertNull(helper.getItemById("99"));
    }
}
