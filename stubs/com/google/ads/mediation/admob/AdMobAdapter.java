// Stand-in: minimal declaration of the Google Mobile Ads AdMobAdapter (not served); the merged code in app/content/MultiTypeHandler.java uses its class name as a key.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
