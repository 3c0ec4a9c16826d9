/*
 * Sealed destination type, parameterized by its argument type and implementable only within this
 * package and module.
 */
package com.norlelio.mall.sunway.screen.destinations

import com.ramcosta.composedestinations.spec.DestinationSpec

sealed interface TypedDestination<T: Any> : DestinationSpec<T>
