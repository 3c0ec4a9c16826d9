/*
 * Lets ViewModelProvider build ProfileEnumSelectionViewModel around one CodeEnum, possibly null,
 * which the factory holds and hands unchanged to the view model.
 */
package com.norlelio.mall.sunway.screen.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.melviren.sunwaymalls.models.CodeEnum

class ProfileEnumSelectionFactory(
    private val code: CodeEnum?
): ViewModelProvider.Factory {

    /**
     * This always builds ProfileEnumSelectionViewModel, whatever modelClass is requested.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ProfileEnumSelectionViewModel(
            code
        ) as T
    }
}
