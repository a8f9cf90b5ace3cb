package app.listeners;

import com.dratabex.englishtoitaliandictionary.ui.aboutus.AboutFragment;

public final class AboutFragmentSink
        implements t2.c_2 {

    /**
     * Ignores the event and only reads a static field.
     */
    @Override
    public final void a(t2.b_2 gdprEvent) {
        int i = AboutFragment.defaultMode;
    }
}
