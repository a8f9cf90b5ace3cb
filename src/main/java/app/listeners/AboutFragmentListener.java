/*
 * Stores the given AboutFragment in a public final field; the class has nothing beyond its
 * constructor.
 */
package app.listeners;

import com.dratabex.englishtoitaliandictionary.ui.aboutus.AboutFragment;

public final class AboutFragmentListener
        implements a3.b_2.c_2 {

    public final AboutFragment fragment;

    public AboutFragmentListener(AboutFragment fragment) {
        this.fragment = fragment;
    }
}
