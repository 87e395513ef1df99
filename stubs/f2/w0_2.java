// Stand-in for the Google Mobile Ads SDK (not served): the remote video-controller interface, obfuscated as f2.w0_2.
package f2;

public interface w0_2 {
}
