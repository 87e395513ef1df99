// Stand-in: minimal declaration of a Google Mobile Ads internal type (play-services-ads, not served) that the merged code in app/ui/MultiTypeListener.kt references.
package adloader;

public class AdEvent {
}
