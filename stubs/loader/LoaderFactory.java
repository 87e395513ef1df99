// Stand-in: minimal declaration of a library-internal type (Glide ModelLoaderFactory) that the merged code in app/content/MultiTypeHandler.java and app/ui/MultiTypeListener.kt implements; each implements one of the two build forms, so both are default methods.
package loader;

public interface LoaderFactory {
    /**
     * An unimplemented build throws UnsupportedOperationException here; Glide's ModelLoaderFactory
     * declares build abstract.
     */
    default DataLoader build(MultiLoaderFactory factory) {
        throw new UnsupportedOperationException();
    }

    default Loader build(LoaderRegistry registry) {
        throw new UnsupportedOperationException();
    }
}
