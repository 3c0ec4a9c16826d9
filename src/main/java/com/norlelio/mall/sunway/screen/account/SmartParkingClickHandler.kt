/*
 * Handles a tap at a character offset in a description: a smartparking-tagged annotation there
 * opens the mall's smartparking value in a tab.
 */
package com.norlelio.mall.sunway.screen.account

import android.content.Context

import androidx.compose.ui.text.AnnotatedString

import com.melviren.sunwaymalls.models.Mall
import com.norlelio.mall.sunway.utils.openTab

class SmartParkingClickHandler(private val description: AnnotatedString, private val context: Context, private val mall: Mall) : (Int) -> Unit {
    override fun invoke(offset: Int) {
        // Start and end both equal offset, so only annotations covering that character match, and
        // their values are unused.
        description.getStringAnnotations(
            tag = "smartparking", start = offset,
            end = offset
        )
            .firstOrNull()?.let {
                openTab(
                    context, mall.smartparking.toString()
                )
            }
    }
}
