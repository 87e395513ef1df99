/*
 * Dialog click listener that does nothing in any mode, so a button built with it gets only the
 * dialog's own handling, such as closing.
 */
package app.callbacks;

import android.content.DialogInterface;

public final class NoOpClickListener implements DialogInterface.OnClickListener {

    /**
     * No value changes behaviour, since every case falls through to the empty default.
     */
    public final int mode;

    public NoOpClickListener(int mode) {
        this.mode = mode;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            default:
                break;
        }
    }
}
