// Stand-in: minimal declaration of androidx.datastore's MutablePreferences (not served) that the merged code in datastore/edit/PreferencesEditAction.kt creates and freezes.
package datastore.edit;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public final class MutablePreferences {
    public final Holder b = new Holder();
    private final Map map;

    public MutablePreferences(Map map, boolean startFrozen) {
        this.map = map;
        this.b.y = new AtomicBoolean(startFrozen);
    }

    public Map a() {
        return map;
    }

    // Holds the frozen flag.
    public static final class Holder {
        public Object y;
    }
}
