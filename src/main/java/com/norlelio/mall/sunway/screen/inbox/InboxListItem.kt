/*
 * Renders one inbox message as a full-width row whose click hands the whole message back through
 * onClick. Only the first content entry supplies the title and message text, and spacers and a
 * divider separate the rows.
 */
package com.norlelio.mall.sunway.screen.inbox

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.clevertap.android.sdk.inbox.CTInboxMessage
import com.norlelio.mall.sunway.data.manager_clevertap.models.formattedDate
import com.norlelio.mall.sunway.ui.component.CustomText
import com.norlelio.mall.sunway.ui.component.HorizontalDivider
import com.norlelio.mall.sunway.ui.component.VerticalSpacer
import com.norlelio.mall.sunway.ui.theme.Font
import com.norlelio.mall.sunway.ui.theme.darkGrey
import com.norlelio.mall.sunway.ui.theme.defaultDimensions

/**
 * One inbox row: date, then the title and message of the first content entry. The title is bold
 * while the message is unread.
 */
@Composable
fun InboxListItem(message: CTInboxMessage, onClick: (CTInboxMessage) -> Unit) {
    // Null when the message has no contents list or an empty one; the title and message below then
    // both show the --- placeholder.
    val content = message.inboxMessageContents?.firstOrNull()
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick(message) }
            .padding(horizontal = defaultDimensions.medium),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        VerticalSpacer(defaultDimensions.medium)
        // The date line uses the formattedDate extension on the message, in subtext style and dark
        // grey.
        CustomText(text = message.formattedDate, textStyle = Font.subtext(), color = darkGrey)
        VerticalSpacer(defaultDimensions.extraSmall)
        // Clipped to one line. body2 receives the inverse of isRead, which sets the weight.
        CustomText(text = content?.title ?: "---", textStyle = Font.body2(!message.isRead), maxLines = 1)
        VerticalSpacer(defaultDimensions.extraSmall)
        // Clipped to two lines in CustomText's default style.
        CustomText(text = content?.message ?: "---", maxLines = 2)
        VerticalSpacer(defaultDimensions.medium)
        // Every row ends with a divider, the last row included.
        HorizontalDivider()
    }
}
