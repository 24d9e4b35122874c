/*
 * The launcher screen fills two vertical lists from the bundled data file: the categories, then
 * every article.
 */
package com.jsredevelopers.EVAANewsletter;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.example.adapter.CategoryAdapter;
import com.example.adapter.LatestNewsAdapter;
import com.example.util.JsonUtils;

/**
 * The launcher: the news categories above the latest news.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        RecyclerView recyclerCategory = findViewById(R.id.recycler_category);
        recyclerCategory.setLayoutManager(new LinearLayoutManager(this));
        // Each JsonUtils call reads and parses the file again, so creating this screen reads it
        // twice.
        recyclerCategory.setAdapter(new CategoryAdapter(this, JsonUtils.getCategories(this)));

        RecyclerView recyclerLatest = findViewById(R.id.recycler_latest);
        recyclerLatest.setLayoutManager(new LinearLayoutManager(this));
        // getLatestNews applies no category filter. With the app's data file, both lists hold
        // three entries.
        recyclerLatest.setAdapter(new LatestNewsAdapter(this, JsonUtils.getLatestNews(this)));
    }
}
