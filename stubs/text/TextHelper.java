// Stand-in: minimal declaration of a library-internal type (an appcompat TextView helper) that the merged code in app/content/KindedCallback.java creates.
package text;

import android.widget.TextView;

public class TextHelper {
    public TextHelper(TextView view) {
    }
}
