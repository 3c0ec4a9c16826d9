/*
 * Renders an empty Scaffold as the QR screen and shows it in the IDE preview.
 */
package com.norlelio.mall.sunway.ui.component

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Composable
fun QRScreen() {

    Scaffold {
    }
}

@Preview
@Composable
fun QRScreenPreview() {
    QRScreen()
}
