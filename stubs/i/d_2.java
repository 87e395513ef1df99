// Stand-in: minimal declaration of a library-internal type (appcompat AlertController, package-private) under the obfuscated name the merged code in app/callbacks/ClickDispatcher.java uses.
package i;

import android.os.Handler;
import android.os.Message;
import android.view.View;

public class d_2 {
    public View g;
    public View j;
    public View m;
    public Message i;
    public Message l;
    public Message o;
    public Handler C;
    public Object b;
}
