package com.example.util;

/**
 * Shared state read by the adapters.
 */
public class JsonUtils {

    // False until a consent allows personalised ads; until then ad requests carry "npa" = "1".
    public static boolean personalization_ad = false;
}
