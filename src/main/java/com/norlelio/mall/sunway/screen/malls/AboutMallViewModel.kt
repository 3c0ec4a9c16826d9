/*
 * Holds, as live data, the repository mall whose code matches mallCode.
 */
package com.norlelio.mall.sunway.screen.malls

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melviren.sunwaymalls.models.Mall
import com.norlelio.mall.sunway.data.Repository

class AboutMallViewModel(mallCode: String) : ViewModel() {

  val malls get() = Repository.malls

  /**
   * Looked up once at construction, so it stays null if malls are not loaded yet or no code
   * matches.
   */
  val mall = MutableLiveData(malls.value?.values?.firstOrNull { it.code == mallCode })
}
