/*
 * Defines a ViewModel whose only state is the SavedStateHandle it receives in its constructor.
 */
package com.norlelio.mall.sunway.ui.component

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class OptionSelectionViewModel(
    private val savedStateHandle: SavedStateHandle
) : ViewModel()
