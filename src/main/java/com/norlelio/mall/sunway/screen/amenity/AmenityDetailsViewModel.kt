/*
 * Gives the amenity details screen the repository's current mall.
 */
package com.norlelio.mall.sunway.screen.amenity

import androidx.lifecycle.ViewModel
import com.norlelio.mall.sunway.data.Repository

class AmenityDetailsViewModel: ViewModel() {
    val currentMall get() = Repository.currentMall
}
