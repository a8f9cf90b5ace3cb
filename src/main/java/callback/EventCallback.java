package callback;

/**
 * Receives the translator's events.
 */
public interface EventCallback {
    void onTranslatorEvent(EventData data);
}
