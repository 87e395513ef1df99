// Stand-in: minimal declaration of a Google Mobile Ads internal type (play-services-ads, not served) (a mediation listener) that the merged code in app/content/KindedCallback.java references.
package mediation;

public interface MediationListener {
}
