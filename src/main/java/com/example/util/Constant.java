package com.example.util;

/**
 * App-wide settings. The interstitial is on ("true"), shown every SAVE_ADS_CLICK taps, from
 * Google's published test ad unit.
 */
public class Constant {

    /**
     * These are mutable statics, and the adapter tests reset all three before each test.
     */
    public static String SAVE_ADS_FULL_ON_OFF = "true";
    public static String SAVE_ADS_CLICK = "3";
    public static String SAVE_ADS_FULL_ID = "ca-app-pub-3940256099942544/1033173712";
}
