// Stand-in for Google Mobile Ads (an ad service, not rebuilt here): the AdMob network's key for
// extras such as "npa".
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
