/*
 * Starts the three activities under Robolectric against the app's own news.json and checks what
 * they list or show. The expected counts and titles belong to that data file: three categories,
 * three articles, two of them in category "1" and none in "3". Changing the file means changing
 * these numbers.
 */
package com.jsredevelopers.EVAANewsletter;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * getChildAt counts only the children that have been laid out, so this works only for rows
     * already on screen.
     */
    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.getChildAt(position).findViewById(id)).getText().toString();
    }

    @Test
    public void mainListsTheDataFilesCategoriesAndArticles() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        RecyclerView categories = activity.findViewById(R.id.recycler_category);
        RecyclerView latest = activity.findViewById(R.id.recycler_latest);
        assertEquals(3, categories.getAdapter().getItemCount());
        assertEquals(3, latest.getAdapter().getItemCount());
        assertEquals("World", text(categories, 0, R.id.text_cattitle));
        // Position 1 is the second article in file order, because getLatestNews keeps the order of
        // the file.
        assertEquals("Late goal wins the cup", text(latest, 1, R.id.text));
    }

    private static RecyclerView categoryList(String id, String name) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityCategoryList.class)
                .putExtra("Id", id).putExtra("Name", name);
        // setup() runs create, start and resume, so onCreate has filled the views before the
        // checks run.
        ActivityCategoryList activity = Robolectric.buildActivity(ActivityCategoryList.class, intent).setup().get();
        assertEquals(name, activity.getTitle().toString());
        // ActivityCategoryList sets its RecyclerView directly as the content view, so it is the
        // only child of android.R.id.content.
        return (RecyclerView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void categoryListShowsOnlyThatCategorysArticlesOrNone() {
        RecyclerView world = categoryList("1", "World");
        assertEquals(2, world.getAdapter().getItemCount());
        assertEquals("Leaders meet for climate talks", text(world, 0, R.id.text));
        assertEquals("New rail link opens", text(world, 1, R.id.text));
        // An id that no article carries gives an empty adapter rather than an error.
        assertEquals(0, categoryList("3", "Science").getAdapter().getItemCount());
    }

    @Test
    public void detailsShowTheArticleFromItsExtras() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityDetails.class)
                .putExtra("Name", "Late goal").putExtra("Date", "11 Dec 2026")
                .putExtra("Desc", "A header decided it.").putExtra("Image", "https://example.com/final.jpg");
        ActivityDetails activity = Robolectric.buildActivity(ActivityDetails.class, intent).setup().get();
        assertEquals("Late goal", ((TextView) activity.findViewById(R.id.text_title)).getText().toString());
        assertEquals("11 Dec 2026", ((TextView) activity.findViewById(R.id.text_date)).getText().toString());
        assertEquals("A header decided it.", ((TextView) activity.findViewById(R.id.text_desc)).getText().toString());
    }
}
