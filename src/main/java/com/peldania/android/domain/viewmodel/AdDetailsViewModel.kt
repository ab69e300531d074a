/*
 * Holds an ad's title, description, price, phone number and video link as separate string LiveData
 * that views can both observe and set, each empty until set.
 */
package com.peldania.android.domain.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class AdDetailsViewModel : ViewModel() {

    // LiveData for holding ad details
    val adTitle = MutableLiveData<String>()
    val description = MutableLiveData<String>()
    val price = MutableLiveData<String>()
    val phoneNumber = MutableLiveData<String>()
    val videoLink = MutableLiveData<String>()

    // Picture pickers; currently no-ops
    fun pickMainPicture() {
    }

    fun pickOtherPictures() {
    }
}
