package app.webviewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** Carries the activity's JS calls and exit events to the web fragment. */
class WebViewModel : ViewModel() {
    val liveData = MutableLiveData<Any?>()
}
