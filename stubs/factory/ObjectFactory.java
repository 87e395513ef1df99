// Stand-in: minimal declaration of a library-internal type (Glide FactoryPools.Factory) that the merged code in app/ui/MultiTypeListener.kt implements.
package factory;

public interface ObjectFactory {
    Object create();
}
