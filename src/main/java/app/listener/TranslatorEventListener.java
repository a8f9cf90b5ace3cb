/*
 * Supplies an EventCallback whose handler body is empty, so passing any event to it changes
 * nothing.
 */
package app.listener;

import callback.EventCallback;
import callback.EventData;

/**
 * Ignores the translator's events.
 */
public final class TranslatorEventListener implements EventCallback {
    @Override // callback.EventCallback
    public final void onTranslatorEvent(EventData data) {
    }
}
