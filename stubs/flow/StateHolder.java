// Stand-in: minimal declaration of a library-internal type (kotlinx StateFlowImpl) that the merged code in app/content/KindedCallback.java creates and updates.
package flow;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class StateHolder {
    public static final AtomicReferenceFieldUpdater<StateHolder, Object> STATE = AtomicReferenceFieldUpdater.newUpdater(StateHolder.class, Object.class, "state");

    public volatile Object state;

    public StateHolder(Object initial) {
        this.state = initial;
    }

    public boolean compareAndSet(Object expect, Object update) {
        // Identity compare; StateFlow compares with equals.
        return STATE.compareAndSet(this, expect, update);
    }
}
