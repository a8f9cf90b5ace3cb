/*
 * Inflates the About screen and gives each of its two links a listener built with code 0 and this
 * fragment. Which listener fires decides which page Webview shows.
 */
package com.dratabex.englishtoitaliandictionary.ui.aboutus

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.listeners.ActionClickListener
import app.listeners.ToolbarClickListener
import com.dratabex.englishtoitaliandictionary.R

/**
 * Two links, each opening its page in Webview: About, and the privacy policy.
 */
class AboutFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        bundle: Bundle?
    ): View {
        val rootView = inflater.inflate(R.layout.fragment_about, container, false)
        // AboutTest shows that this click starts Webview with the "About" extra.
        rootView.findViewById<TextView>(R.id.tv_about).setOnClickListener(ActionClickListener(0, this))
        // This intent carries "Privacy" and no "About", so Webview falls back to the privacy page.
        rootView.findViewById<TextView>(R.id.tv_privacy).setOnClickListener(ToolbarClickListener(0, this))
        return rootView
    }
}
