package com.dratabex.englishtoitaliandictionary.app.binding

import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * The home screen's root and the views that HomeFragment binds.
 */
class HomeFragmentBinding(val root: ConstraintLayout, val imgspeechtotext: ImageView)
