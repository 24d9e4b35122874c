/*
 * Fills a fixed layout with the title, date, description and image taken from the intent. It reads
 * no data file or database itself.
 */
package com.jsredevelopers.EVAANewsletter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

/**
 * One article from the extras "Name", "Date", "Image" and "Desc".
 */
public class ActivityDetails extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);

        // A missing extra comes back as null, and a TextView shows null text as empty.
        Intent intent = getIntent();
        ((TextView) findViewById(R.id.text_title)).setText(intent.getStringExtra("Name"));
        ((TextView) findViewById(R.id.text_date)).setText(intent.getStringExtra("Date"));
        ((TextView) findViewById(R.id.text_desc)).setText(intent.getStringExtra("Desc"));
        // Picasso loads the image asynchronously and shows the small placeholder until the
        // download completes.
        Picasso.with(this).load(intent.getStringExtra("Image")).placeholder(R.drawable.placeholder_small)
                .into((ImageView) findViewById(R.id.image));
    }
}
