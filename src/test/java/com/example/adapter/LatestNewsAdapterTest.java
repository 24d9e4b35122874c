/*
 * Runs LatestNewsAdapter under Robolectric on one video article and one image article. It checks
 * the row text, the play overlay, the heart icon backed by DatabaseHelper, and what tapping the
 * video row starts. Favourite state lives in the SQLite file, not in the holders, so a freshly
 * bound holder shows what an earlier click stored. The ad tests rely on InterstitialAd answering a
 * load later on the main looper and closing at once on show, so the looper must be idled before
 * the delayed start appears.
 */
package com.example.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.example.favorite.DatabaseHelper;
import com.example.item.ItemLatestNews;
import com.example.util.Constant;
import com.jsredevelopers.EVAANewsletter.ActivityDetails;
import com.jsredevelopers.EVAANewsletter.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class LatestNewsAdapterTest {

    private Activity activity;
    private ArrayList<ItemLatestNews> items;
    private LatestNewsAdapter.ItemRowHolder video, image;

    @Before
    public void setUp() {
        Constant.SAVE_ADS_FULL_ON_OFF = "true";
        Constant.SAVE_ADS_CLICK = "3";
        Constant.SAVE_ADS_FULL_ID = "ca-app-pub-3940256099942544/1033173712";
        activity = Robolectric.setupActivity(Activity.class);
        // Item "7" is a video with video id "abc"; item "8" is an image article with an empty
        // video id.
        items = new ArrayList<>(Arrays.asList(
                new ItemLatestNews("7", "Match report", "Full text", "http://example.com/a.jpg", "12 Dec", "40", "video", "abc"),
                new ItemLatestNews("8", "Election", "Votes", "http://example.com/b.jpg", "11 Dec", "9", "image", "")));
        video = bind(0);
        image = bind(1);
    }

    /**
     * Each call creates a new adapter and holder, so the icon a holder shows can only come from
     * stored state, not from clicks on another holder.
     */
    private LatestNewsAdapter.ItemRowHolder bind(int position) {
        LatestNewsAdapter adapter = new LatestNewsAdapter(activity, items);
        LatestNewsAdapter.ItemRowHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        adapter.onBindViewHolder(holder, position);
        return holder;
    }

    /**
     * Returns the drawable resource id the icon was created from, read through Robolectric's
     * shadow, so icons can be compared with R.drawable ids.
     */
    private static int icon(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private Intent tap() {
        video.lyt_parent.performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void assertOpensMatchReport(Intent intent) {
        assertEquals(ActivityDetails.class.getName(), intent.getComponent().getClassName());
        assertEquals("7", intent.getStringExtra("Id"));
        assertEquals("Match report", intent.getStringExtra("Name"));
        assertEquals("Full text", intent.getStringExtra("Desc"));
        assertEquals("http://example.com/a.jpg", intent.getStringExtra("Image"));
        assertEquals("12 Dec", intent.getStringExtra("Date"));
    }

    @Test
    public void bindsRowsWithPlayOverlayForVideosAndTheStoredHeart() {
        assertEquals("Match report", video.text.getText().toString());
        assertEquals("12 Dec", video.txt_date.getText().toString());
        assertEquals("40", video.txt_view.getText().toString());
        assertEquals(View.VISIBLE, video.img_play.getVisibility());
        // INVISIBLE rather than GONE keeps the overlay's space in the image row's layout.
        assertEquals(View.INVISIBLE, image.img_play.getVisibility());
        assertEquals(R.drawable.favlist, icon(video.img_favlist));

        // Clicking item "8"'s heart stores it. Re-binding position 1 then shows the filled heart,
        // while position 0 stays plain, so the state is kept per article id.
        image.img_favlist.performClick();
        assertEquals(R.drawable.fav_hoverlist, icon(bind(1).img_favlist));
        assertEquals(R.drawable.favlist, icon(bind(0).img_favlist));
    }

    @Test
    public void heartAddsThenRemovesTheFavourite() {
        DatabaseHelper databaseHelper = new DatabaseHelper(activity);
        // The first click inserts the row and shows the favourite_add toast. The second deletes it
        // and shows favourite_remove, so the heart toggles.
        video.img_favlist.performClick();
        assertTrue(databaseHelper.getFavouriteById("7"));
        assertEquals(R.drawable.fav_hoverlist, icon(video.img_favlist));
        assertEquals(activity.getString(R.string.favourite_add), ShadowToast.getTextOfLatestToast());

        video.img_favlist.performClick();
        assertFalse(databaseHelper.getFavouriteById("7"));
        assertEquals(R.drawable.favlist, icon(video.img_favlist));
        assertEquals(activity.getString(R.string.favourite_remove), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tapOpensDetailsStraightAwayWhenAdsAreOff() {
        // With the interstitial off, even the third tap opens the details at once.
        Constant.SAVE_ADS_FULL_ON_OFF = "false";
        for (int i = 0; i < 3; i++) {
            assertOpensMatchReport(tap());
        }
    }

    @Test
    public void everyThirdTapOpensDetailsOnceTheInterstitialClosesOrFails() {
        // The first pass takes the successful-load path and the second, with an empty id, the
        // failed one. The same adapter goes through the same three-tap cycle in both passes.
        for (String adUnitId : new String[]{Constant.SAVE_ADS_FULL_ID, ""}) {
            Constant.SAVE_ADS_FULL_ID = adUnitId;
            assertOpensMatchReport(tap());
            assertOpensMatchReport(tap());
            // The third tap is held back while the ad load waits on the main looper.
            assertNull(tap());
            shadowOf(Looper.getMainLooper()).idle();
            // After idling, the held-back start carries the same extras as a direct tap.
            assertOpensMatchReport(shadowOf(activity).getNextStartedActivity());
        }
    }
}
