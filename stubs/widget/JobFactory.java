// Stand-in: minimal declaration of a library-internal type (Glide Engine.EngineJobFactory, package-private) that the merged code in app/ui/MultiTypeListener.kt reads.
package widget;

public class JobFactory {
    public Object diskExecutor;
    public Object sourceExecutor;
    public Object unlimitedExecutor;
    public Object animationExecutor;
    public Object jobListener;
    public Object resourceListener;
    public Object pool;
}
