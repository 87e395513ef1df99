package app.config;

/** Success listener of the details screen's view counter (kind 13); logged as LoggingResponseListener does. */
public final class ViewCountResponseListener extends LoggingResponseListener {

    /**
     * Adds no behavior; kind only appears in the log line.
     */
    public ViewCountResponseListener(int kind) {
        super(kind);
    }
}
