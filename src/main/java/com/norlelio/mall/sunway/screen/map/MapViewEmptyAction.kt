/*
 * A shared callback that does nothing when invoked.
 */
package com.norlelio.mall.sunway.screen.map

internal val MapViewEmptyAction: () -> Unit = { }
