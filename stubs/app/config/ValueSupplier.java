// Stand-in: minimal declaration of a library-internal measurement flag supplier (not served) that app/config/RemoteFlag.java implements.
package app.config;

public interface ValueSupplier {
    Object getValue();
}
