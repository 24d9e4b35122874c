package com.jsredevelopers.EVAANewsletter;

import android.app.Activity;

public class ActivityDetails extends Activity {
}
