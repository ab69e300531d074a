/*
 * Exposes a text value starting as "Initial Text" and a stream of click events; observers get
 * read-only LiveData while only these methods write.
 */
package com.peldania.android.domain.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.peldania.android.utils.Event

class LocationUpdateViewModel : ViewModel() {

    private val _text = MutableLiveData<String>("Initial Text")
    val text: LiveData<String>
        get() = _text

    private val _updateClicked = MutableLiveData<Event<Boolean>>()
    val updateClicked: LiveData<Event<Boolean>> get() = _updateClicked

    fun homeButtonClicked(isClicked: Boolean) {
        // Assigning value must happen on the main thread, otherwise LiveData throws.
        _updateClicked.value = Event(isClicked)
    }

    fun updateText(newText: String) {
        _text.value = newText
    }
}
