// Stand-in: minimal declaration of a library-internal type (androidx.activity ActivityResult, activity 1.2+) that the merged code in app/content/KindedCallback.java reads.
package result;

import android.content.Intent;

public class ResultData {
    /**
     * Public fields here, unlike androidx ActivityResult, which exposes getResultCode() and
     * getData().
     */
    public int resultCode;
    public Intent data;
}
