// Stand-in for the Google Mobile Ads SDK (not served): its ad utilities, obfuscated as i2.D_2.
package i2;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class D_2 {
    /** Opens the address in a browser. */
    public static void q(Context context, Uri uri) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            j2.i_2.k("No activity to open " + uri, e);
        }
    }
}
