// Stand-in: minimal declaration of the Google Mobile Ads AbstractAdViewAdapter (not served) that the merged code in app/content/KindedCallback.java takes.
package com.google.ads.mediation;

public abstract class AbstractAdViewAdapter {
}
