/*
 * Keeps one AboutFragment in a public final field, set once by the constructor; it adds no
 * methods.
 */
package app.listeners;

import com.dratabex.englishtoitaliandictionary.ui.aboutus.AboutFragment;

public final class AboutFragmentHolder
        implements a3.c_2.a_2 {

public final  AboutFragment fragment;
    public AboutFragmentHolder(AboutFragment fragment){
        this.fragment=fragment;
    }
}
