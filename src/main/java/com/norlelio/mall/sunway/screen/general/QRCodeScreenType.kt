/*
 * Enumerates the two kinds of QR code screen the app distinguishes.
 */
package com.norlelio.mall.sunway.screen.general

enum class QRCodeScreenType {
    SUNWAY_MALLS,
    SUNWAY_SUPER_APP
}
