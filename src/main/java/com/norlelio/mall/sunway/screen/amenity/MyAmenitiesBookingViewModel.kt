/*
 * Exposes the repository's shared booking history, selected mall and mall list, plus a tab index
 * starting at 0. The mall value is chosen once at construction as the first mall whose type equals
 * currentMall, and it is null if none matches or either value is unset; it is not updated later.
 */
package com.norlelio.mall.sunway.screen.amenity

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.melviren.sunwaymalls.models.BookAmenityHistory
import com.melviren.sunwaymalls.models.Mall
import com.norlelio.mall.sunway.data.MallType
import com.norlelio.mall.sunway.data.Repository
import com.norlelio.mall.sunway.data.manager_cms.models.getMallType

class MyAmenitiesBookingViewModel: ViewModel() {
    /**
     * These getters return the repository's own LiveData objects, so writes here change shared
     * state.
     */
    val amenitiesHistory: MutableLiveData<Map<String, BookAmenityHistory>> get() = Repository.amenitiesHistory
    val currentMall: MutableLiveData<MallType> get() = Repository.currentMall
    val malls: MutableLiveData<Map<Int, Mall>> get() = Repository.malls
    val tabIndex = MutableLiveData(0)

    // The mall whose type matches the currently selected mall, if any
    val mall = MutableLiveData(
        malls.value?.values?.firstOrNull { mall ->
            mall.getMallType() == currentMall.value
        }
    )

}
