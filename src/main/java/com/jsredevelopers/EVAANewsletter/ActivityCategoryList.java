package com.jsredevelopers.EVAANewsletter;

import android.app.Activity;

public class ActivityCategoryList extends Activity {
}
