/*
 * Shows a fixed app version label in a FieldButton, with a preview function that renders the same
 * section.
 */
package com.norlelio.mall.sunway.screen.account

import androidx.compose.runtime.Composable

import com.norlelio.mall.sunway.ui.component.FieldButton

@Composable
fun AppVersionSection()
{
    FieldButton(
        title = "App Version",
        value = "6.1.10 #521"
    )
}

@Composable
fun AppVersionSectionPreview()
{
    AppVersionSection()
}
