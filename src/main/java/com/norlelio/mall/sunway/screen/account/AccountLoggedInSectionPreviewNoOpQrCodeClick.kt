/*
 * A singleton handler taking a QRCodeScreenType and a String; invoke ignores both arguments.
 */
package com.norlelio.mall.sunway.screen.account

import com.norlelio.mall.sunway.screen.general.QRCodeScreenType

internal object AccountLoggedInSectionPreviewNoOpQrCodeClick : Function2<QRCodeScreenType, String, Unit> {
  override fun invoke(type: QRCodeScreenType, value: String) {
  }
}
