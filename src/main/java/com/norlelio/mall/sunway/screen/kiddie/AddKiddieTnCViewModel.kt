/*
 * Holds an agreement flag and a loading flag, both starting false, for the screen to observe and
 * set.
 */
package com.norlelio.mall.sunway.screen.kiddie

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class AddKiddieTnCViewModel : ViewModel() {

    val isAgree = MutableLiveData(false)
    val isLoading = MutableLiveData(false)

}
