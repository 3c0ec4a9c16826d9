/*
 * Holds the chosen date of birth, which stays null until it is set, and a Next-enabled flag that
 * starts false.
 */
package com.norlelio.mall.sunway.screen.signup

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.util.Date

class SignUpDOBViewModel : ViewModel() {

    val dob = MutableLiveData<Date?>()
    val isEnableNext = MutableLiveData(false)


}
