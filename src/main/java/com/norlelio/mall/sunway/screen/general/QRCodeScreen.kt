/*
 * Shows a dialog destination that renders a string as a QR code under a logo chosen by the screen
 * type, with the raw string printed below. The back button calls navigateUp on the optional
 * navigator, and nothing else is shared or stored. The QR image sits centred in a white rounded
 * square over a small loading spinner, and the square, the QR image and the non-mall logo all
 * scale with screenWidth. A null qrCode falls back to placeholder text, both for the encoded data
 * and for the caption.
 */
package com.norlelio.mall.sunway.screen.general

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.norlelio.mall.sunway.R
import com.norlelio.mall.sunway.screen.DialogNavGraph
import com.norlelio.mall.sunway.ui.component.CustomText
import com.norlelio.mall.sunway.ui.component.Icon
import com.norlelio.mall.sunway.ui.component.TopNavigationBar
import com.norlelio.mall.sunway.ui.component.VerticalSpacer
import com.norlelio.mall.sunway.ui.theme.Font
import com.norlelio.mall.sunway.ui.theme.barley
import com.norlelio.mall.sunway.ui.theme.cocoa
import com.norlelio.mall.sunway.ui.theme.defaultDimensions
import com.norlelio.mall.sunway.ui.theme.mainBlack
import com.norlelio.mall.sunway.ui.theme.milkTea
import com.norlelio.mall.sunway.ui.theme.pureWhite
import com.norlelio.mall.sunway.ui.theme.shapes
import com.norlelio.mall.sunway.utils.rememberQrBitmapPainter
import com.norlelio.mall.sunway.utils.screenWidth
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

/**
 * With a null navigator, as in the preview, the back button does nothing.
 */
@DialogNavGraph
@Composable
fun QRCodeScreen(
    type: QRCodeScreenType,
    qrCode: String? = null,
    navigator: DestinationsNavigator? = null
) {

    val scrollState = rememberScrollState()

    Scaffold(
        containerColor = barley,
        topBar = {
            TopNavigationBar(
                screenTitle = "",
                onClickBack = {
                    navigator?.navigateUp()
                }
            )
        }
    ) { innerPadding ->

        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .padding(top = innerPadding.calculateTopPadding())
                .fillMaxSize()
                .verticalScroll(scrollState)
        ) {

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(defaultDimensions.medium)
            ) {

                // Only SUNWAY_MALLS gets the tinted vector logo at a fixed 202 by 55 dp. Every
                // other type shows the ic_ssa image at 0.5387 of screenWidth, the same width as
                // the QR square below.
                when (type) {
                    QRCodeScreenType.SUNWAY_MALLS -> {
                        Icon(
                            iconResId = R.drawable.ic_sunway_malls_logo,
                            modifier = Modifier
                                .width(202.dp)
                                .height(55.dp),
                            tint = mainBlack
                        )
                    }
                    else -> {
                        Image(
                            painter = painterResource(id = R.drawable.ic_ssa),
                            contentDescription = "Sunway Super App",
                            modifier = Modifier.width((screenWidth * 0.5387).toFloat().dp)
                        )
                    }
                }
                // Three spacers stack large, large and small gaps to separate the logo from the QR
                // square.
                VerticalSpacer(defaultDimensions.large)
                VerticalSpacer(defaultDimensions.large)
                VerticalSpacer(defaultDimensions.small)
                // The square's side is screenWidth times 0.5387 in dp, and the QR image inside is
                // 0.47 of screenWidth. For screenWidth 360 that gives a 193.93 dp square and a
                // 169.2 dp code, leaving about 12.4 dp of white on each side.
                Box(
                    contentAlignment = Alignment.Center,
                    modifier = Modifier
                        .background(pureWhite, shapes.large)
                        .size((screenWidth * 0.5387).toFloat().dp)
                ) {
                    // The spinner is emitted before the QR image, so the image draws over it. It
                    // shows through only where the image paints nothing.
                    CircularProgressIndicator(
                        modifier = Modifier.size(24.dp),
                        color = cocoa,
                        strokeWidth = 2.dp,
                        trackColor = milkTea,
                    )

                    // A null code encodes "---" rather than being skipped, so the painter still
                    // receives data. The caption below uses a different placeholder.
                    val data = qrCode ?: "---"

                    val painter = rememberQrBitmapPainter(
                        data = data,
                    )

                    // FillBounds stretches the painter to exactly the given square size instead of
                    // using its intrinsic size.
                    Image(
                        painter = painter,
                        contentDescription = "QR Code",
                        modifier = Modifier.size((screenWidth * 0.47).toFloat().dp),
                        contentScale = ContentScale.FillBounds
                    )

                }
                VerticalSpacer()
                // The caption shows the raw qrCode text, or "-" when it is null.
                CustomText(
                    text = qrCode ?: "-",
                    textStyle = Font.h4(),
                    color = mainBlack
                )
                VerticalSpacer(defaultDimensions.large)
            }

        }
    }
}

/**
 * Only type is passed, so the preview renders the mall logo, the "---" placeholder code and a back
 * button with no navigator.
 */
@Preview
@Composable
fun QRCodeScreenPreview() {
    QRCodeScreen(
        type = QRCodeScreenType.SUNWAY_MALLS
    )
}
