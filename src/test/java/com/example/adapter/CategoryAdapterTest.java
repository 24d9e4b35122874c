/*
 * Runs CategoryAdapter under Robolectric on two bound rows, then checks the card text and colours
 * and what a tap on the first row starts. setUp restores the shared static ad settings in Constant
 * before each test, because some tests change them. The ad tests rely on InterstitialAd answering
 * a load later on the main looper and closing as soon as it is shown, so the looper must be idled
 * before the delayed start appears.
 */
package com.example.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.FrameLayout;

import com.example.item.ItemCategory;
import com.example.util.Constant;
import com.jsredevelopers.EVAANewsletter.ActivityCategoryList;
import com.jsredevelopers.EVAANewsletter.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CategoryAdapterTest {

    private Activity activity;
    private CategoryAdapter.ItemRowHolder first, second;

    @Before
    public void setUp() {
        Constant.SAVE_ADS_FULL_ON_OFF = "true";
        Constant.SAVE_ADS_CLICK = "3";
        Constant.SAVE_ADS_FULL_ID = "ca-app-pub-3940256099942544/1033173712";
        activity = Robolectric.setupActivity(Activity.class);
        CategoryAdapter adapter = new CategoryAdapter(activity, new ArrayList<>(Arrays.asList(
                new ItemCategory("1", "World", "News from abroad"),
                new ItemCategory("2", "Sport", "Scores"))));
        FrameLayout parent = new FrameLayout(activity);
        // Both holders are bound up front so the colours at positions 0 and 1 can be compared.
        first = adapter.onCreateViewHolder(parent, 0);
        second = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(first, 0);
        adapter.onBindViewHolder(second, 1);
    }

    /**
     * Clicks the first row and takes the next recorded activity start. The result is null when the
     * click started nothing.
     */
    private Intent tap() {
        first.lyt_parent.performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    private void assertOpensWorld(Intent intent) {
        assertEquals(ActivityCategoryList.class.getName(), intent.getComponent().getClassName());
        assertEquals("1", intent.getStringExtra("Id"));
        assertEquals("World", intent.getStringExtra("Name"));
    }

    @Test
    public void bindsCardsInAlternatingColours() {
        assertEquals("World", first.text_catitle.getText().toString());
        assertEquals("News from abroad", first.text_catdesc.getText().toString());
        // Position 0 gets cat_color1 and position 1 gets cat_color2, so the card colour alternates
        // with the row index.
        assertEquals(activity.getColor(R.color.cat_color1), ((ColorDrawable) first.cardView.getBackground()).getColor());
        assertEquals(activity.getColor(R.color.cat_color2), ((ColorDrawable) second.cardView.getBackground()).getColor());
    }

    @Test
    public void tapOpensCategoryListStraightAwayWhenAdsAreOff() {
        // With the interstitial off, even the third tap opens the list at once.
        Constant.SAVE_ADS_FULL_ON_OFF = "false";
        for (int i = 0; i < 3; i++) {
            assertOpensWorld(tap());
        }
    }

    @Test
    public void everyThirdTapOpensCategoryListOnceTheInterstitialClosesOrFails() {
        // The first pass uses a non-empty ad unit id, so the load succeeds; the second uses an
        // empty one, so the load fails. Both passes must end with the list opening, and the second
        // pass repeats the same three-tap cycle on the same adapter.
        for (String adUnitId : new String[]{Constant.SAVE_ADS_FULL_ID, ""}) {
            Constant.SAVE_ADS_FULL_ID = adUnitId;
            assertOpensWorld(tap());
            assertOpensWorld(tap());
            // With SAVE_ADS_CLICK at "3", the third tap starts nothing yet, because the ad load is
            // still queued on the main looper.
            assertNull(tap());
            // Running the queued load callback lets the held-back start go through, whether the ad
            // was shown and closed or failed to load.
            shadowOf(Looper.getMainLooper()).idle();
            assertOpensWorld(shadowOf(activity).getNextStartedActivity());
        }
    }
}
