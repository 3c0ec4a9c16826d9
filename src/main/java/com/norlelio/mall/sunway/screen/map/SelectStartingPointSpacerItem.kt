/*
 * Adds the default VerticalSpacer as one lazy-list item; it is callable only inside a
 * LazyItemScope.
 */
package com.norlelio.mall.sunway.screen.map

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.norlelio.mall.sunway.ui.component.VerticalSpacer

@Composable
fun LazyItemScope.SelectStartingPointSpacerItem() {
  VerticalSpacer()
}
