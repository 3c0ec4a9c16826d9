/*
 * Holds the chosen date of birth and a Next-enabled flag that starts false, both as LiveData for
 * the screen.
 */
package com.norlelio.mall.sunway.screen.kiddie

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import java.util.Date

class AddKiddieDOBViewModel : ViewModel() {
    val dob = MutableLiveData<Date>()
    val isEnableNext = MutableLiveData(false)
}
