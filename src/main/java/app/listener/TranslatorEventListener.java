package app.listener;

import callback.EventCallback;
import callback.EventData;
import com.dratabex.englishtoitaliandictionary.ui.translate.Translator;

/**
 * Handles translator events by only reading Translator.DEFAULT_VALUE; the event data is ignored.
 */
public final class TranslatorEventListener implements EventCallback {
    @Override // callback.EventCallback
    public final void onTranslatorEvent(EventData data) {
        int i = Translator.DEFAULT_VALUE;
    }
}
