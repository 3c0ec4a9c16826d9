/*
 * Renders a horizontally scrolling row of event mall items and passes the clicked item back to the
 * caller through onClickEventMall. When the list is null or empty, nothing is drawn at all.
 */
package com.norlelio.mall.sunway.screen.event_mall

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import com.melviren.sunwaymalls.models.EventMall
import com.norlelio.mall.sunway.ui.theme.defaultDimensions

@Composable
fun EventMallRow(
  eventMalls: List<EventMall>?,
  onClickEventMall: (EventMall) -> Unit
) {
  // Both null and empty lists skip the LazyRow, so this preview's empty list draws nothing.
  if (!eventMalls.isNullOrEmpty()) {
    LazyRow(
      contentPadding = PaddingValues(
        horizontal = defaultDimensions.medium,
      ),
      horizontalArrangement = Arrangement.spacedBy(defaultDimensions.small)
    ) {
      items(eventMalls) { item -> EventMallItem(mall = item, onClick = { onClickEventMall(item) }) }
    }
  }
}

@Preview(showBackground = true)
@Composable
fun EventMallRowPreview() {
  EventMallRow(
    eventMalls = listOf<EventMall>(),
    onClickEventMall = {}
  )
}
