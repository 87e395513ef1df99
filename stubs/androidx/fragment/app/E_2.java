// Stand-in: minimal declaration of a library-internal type (FragmentManager.LaunchedFragmentInfo, fragment 1.3+) under the obfuscated name the merged code in app/content/KindedCallback.java reads.
package androidx.fragment.app;

public class E_2 {
    public String x;
    public int y;
}
