// Stand-in for the Google Mobile Ads SDK (not served): LoadAdError under its obfuscated name Y1.j.
package Y1;

public final class j {
    public final int code;
    public final String message;

    public j(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "{ \"Code\": " + code + ", \"Message\": \"" + message + "\" }";
    }
}
