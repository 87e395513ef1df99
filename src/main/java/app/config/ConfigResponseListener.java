package app.config;

/** Success listener of the details screen's view counter (kind 13); logged as ConfigRequestListener does. */
public final class ConfigResponseListener extends ConfigRequestListener {

    public ConfigResponseListener(int kind) {
        super(kind);
    }
}
