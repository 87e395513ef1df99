// Stand-in: minimal declaration of a library-internal type (appcompat AlertController, package-private) under the obfuscated name the merged code in app/callbacks/ClickDispatcher.java uses.
package i;

import android.os.Handler;
import android.os.Message;
import android.view.View;

public class d_2 {
    public View buttonPositive;
    public View buttonNegative;
    public View buttonNeutral;
    public Message buttonPositiveMessage;
    public Message buttonNegativeMessage;
    public Message buttonNeutralMessage;
    public Handler handler;
    public Object dialog;
}
