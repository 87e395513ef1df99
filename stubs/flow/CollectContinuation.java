// Stand-in: minimal declaration of the state continuation of a kotlinx flow's collect that the merged code in app/ui/MultiTypeListener.kt creates.
package flow;

import coroutine.internal.ContextContinuation;

public final class CollectContinuation extends ContextContinuation {
    public int label;
    public Object result;
    public ContextContinuation collector;
    private final Object owner;

    public CollectContinuation(Object owner, ContextContinuation completion) {
        super(completion, completion.getContext());
        this.owner = owner;
    }

    // Resumes collect with this continuation, marked by the sign bit as being resumed.
    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return ((Flow) owner).collect(null, this);
    }
}
