/*
 * Turns the bundled JSON file into item lists. Each public method reads one named array through
 * readArray and maps its elements to ItemCategory or ItemLatestNews objects, keeping the order of
 * the file. The file is opened and parsed again on every call and nothing is cached.
 */
package com.example.util;

import android.content.Context;

import com.example.item.ItemCategory;
import com.example.item.ItemLatestNews;
import com.jsredevelopers.EVAANewsletter.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Scanner;

/**
 * Reads the categories and articles from the data file that ships with the app, res/raw/news.json.
 */
public class JsonUtils {

    // False until a consent allows personalised ads; until then ad requests carry "npa" = "1".
    public static boolean personalization_ad = false;

    public static ArrayList<ItemCategory> getCategories(Context context) {
        JSONArray array = readArray(context, "categories");
        ArrayList<ItemCategory> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject object = array.optJSONObject(i);
            // optString turns a missing key into an empty string instead of failing.
            list.add(new ItemCategory(object.optString("id"), object.optString("title"), object.optString("desc")));
        }
        return list;
    }

    public static ArrayList<ItemLatestNews> getLatestNews(Context context) {
        return getNewsByCategory(context, null);
    }

    // With a null category id every article is listed.
    public static ArrayList<ItemLatestNews> getNewsByCategory(Context context, String catId) {
        JSONArray array = readArray(context, "news");
        ArrayList<ItemLatestNews> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject object = array.optJSONObject(i);
            // An id that no article carries, such as "3" in the screen tests, matches nothing and
            // gives an empty list rather than an error.
            if (catId == null || catId.equals(object.optString("cat_id"))) {
                list.add(new ItemLatestNews(object.optString("id"), object.optString("title"), object.optString("desc"),
                        object.optString("image"), object.optString("date"), object.optString("view"),
                        object.optString("type"), object.optString("videoid")));
            }
        }
        return list;
    }

    private static JSONArray readArray(Context context, String name) {
        // The \A delimiter matches only at the start of the input, so next() returns the whole
        // file as one token. An empty file would make next() throw NoSuchElementException, which
        // is not caught here.
        try (Scanner scanner = new Scanner(context.getResources().openRawResource(R.raw.news), "UTF-8")) {
            return new JSONObject(scanner.useDelimiter("\\A").next()).getJSONArray(name);
        } catch (JSONException e) {
            // Wraps the checked JSONException, so malformed JSON or a missing array name fails the
            // caller at once.
            throw new IllegalStateException("res/raw/news.json is not valid", e);
        }
    }
}
