// Stand-in: minimal declaration of androidx.datastore's MutablePreferences (not served) that the merged code in datastore/edit/PreferencesEditAction.kt creates and freezes.
package datastore.edit;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public final class MutablePreferences {
    public final AtomicBoolean frozen;
    private final Map map;

    public MutablePreferences(Map map, boolean startFrozen) {
        this.map = map;
        this.frozen = new AtomicBoolean(startFrozen);
    }

    public Map asMap() {
        return map;
    }
}
