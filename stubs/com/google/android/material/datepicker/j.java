// Stand-in: minimal declaration of a library-internal type (material MaterialCalendar, whose selector members are not public) under the obfuscated name the merged code in app/callbacks/ClickDispatcher.java uses.
package com.google.android.material.datepicker;

public abstract class j {
    public int u0;

    public abstract void L(int selector);
}
