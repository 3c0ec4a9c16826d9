/*
 * Creates a new Compose boolean state starting at false on each call, so callers never share one
 * flag.
 */
package com.norlelio.mall.sunway.screen.event

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object PermissionDialogStateFactory : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(false)
    }
}
