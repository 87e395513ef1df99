// Stand-in for the Google Mobile Ads SDK (not served): an internal callback (obfuscated i2.g) that ActionClickListener mode 14 fires.
package i2;

public class g {
    public void b() {
    }
}
