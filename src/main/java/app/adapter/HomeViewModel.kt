package app.adapter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The home screen's state; HomeFragment binds [text] to its view's lifecycle.
 */
class HomeViewModel : ViewModel() {
    val text: LiveData<String> = MutableLiveData()
}
