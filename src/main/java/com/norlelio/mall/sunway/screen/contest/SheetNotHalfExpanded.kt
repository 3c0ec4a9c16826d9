package com.norlelio.mall.sunway.screen.contest

import androidx.compose.material.ModalBottomSheetValue

// Rejects moving the bottom sheet into the half-expanded state.
object SheetNotHalfExpanded : (ModalBottomSheetValue) -> Boolean {
    /**
     * Returns false only for HalfExpanded, so Hidden and Expanded are accepted.
     */
    override fun invoke(it: ModalBottomSheetValue): Boolean {
        return it != ModalBottomSheetValue.HalfExpanded
    }
}
