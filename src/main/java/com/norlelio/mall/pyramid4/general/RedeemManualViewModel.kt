/*
 * Holds the typed code. It starts as "" so submit begins disabled.
 */
package com.norlelio.mall.pyramid4.general

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class RedeemManualViewModel : ViewModel() {
  val code = MutableLiveData<String>().apply { value = "" }
}
