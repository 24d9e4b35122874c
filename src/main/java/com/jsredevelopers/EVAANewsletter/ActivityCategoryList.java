/*
 * Shows the articles of one category in a RecyclerView built in code, with no layout file. The
 * intent extras supply both the filter and the screen title.
 */
package com.jsredevelopers.EVAANewsletter;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.example.adapter.LatestNewsAdapter;
import com.example.util.JsonUtils;

/**
 * The articles of one category: the extra "Id" picks them, "Name" is the title.
 */
public class ActivityCategoryList extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("Name"));

        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Without an "Id" extra the filter is null, which getNewsByCategory treats as no filter,
        // so every article would be listed.
        recyclerView.setAdapter(new LatestNewsAdapter(this,
                JsonUtils.getNewsByCategory(this, getIntent().getStringExtra("Id"))));
        setContentView(recyclerView);
    }
}
