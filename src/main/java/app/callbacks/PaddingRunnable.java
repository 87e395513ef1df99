package app.callbacks;

import app.content.MultiTypeHandler;

import android.widget.FrameLayout;

/**
 * Both modes behave the same: they reserve 140 pixels of bottom padding and then register a
 * wrapped handler with the sink.
 */
public final class PaddingRunnable implements Runnable {
    public final Y1.g sink;
    public final FrameLayout view;
    public final int mode;

    public PaddingRunnable(FrameLayout frameLayout, Y1.g sink, int i) {
        this.mode = i;
        this.view = frameLayout;
        this.sink = sink;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                this.view.setPadding(0, 0, 0, 140);
                MultiTypeHandler multiTypeHandler = new MultiTypeHandler(3);
                Y1.e_2 listenerWrapper = new Y1.e_2(multiTypeHandler);
                this.sink.a(listenerWrapper);
                return;
            default:
                this.view.setPadding(0, 0, 0, 140);
                MultiTypeHandler multiTypeHandler2 = new MultiTypeHandler(3);
                Y1.e_2 listenerWrapper2 = new Y1.e_2(multiTypeHandler2);
                this.sink.a(listenerWrapper2);
                return;
        }
    }
}
