// Stand-in: minimal declaration of a library-internal type (an appcompat EditText helper, 1.4+) that the merged code in app/content/MultiTypeHandler.java creates.
package support;

import android.widget.EditText;

public class EditTextHelper {
    public EditTextHelper(EditText editText) {
    }
}
