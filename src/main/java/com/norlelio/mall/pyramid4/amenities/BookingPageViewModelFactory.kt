/*
 * Factory supplying BookingPageArgs to the BookingPageViewModel constructor, which the stock
 * no-argument factory cannot call.
 */
package com.norlelio.mall.pyramid4.amenities

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class BookingPageViewModelFactory(private val args: BookingPageArgs) : ViewModelProvider.Factory {

    /**
     * This always builds BookingPageViewModel, whatever modelClass is requested.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Each call makes a fresh model; the provider then stores it and reuses it.
        return BookingPageViewModel(args) as T
    }
}
