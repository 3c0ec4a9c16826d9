package com.norlelio.mall.pyramid4.utils

import android.graphics.Bitmap
import android.graphics.Color
import android.text.TextUtils
import android.util.Patterns

import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber
import com.google.zxing.EncodeHintType

import kotlin.text.Regex

import net.glxn.qrgen.android.QRCode

/**
 * A null color (via `!!`) or an unparsable one falls back to DKGRAY. Strings of up to four
 * characters are expanded from shorthand first.
 */
fun parseColor(color: String?): Int {
    return try {
        Color.parseColor(if (color!!.length <= 4) color.toHex() else color)
    } catch (e: Exception) {
        Color.DKGRAY
    }
}

/**
 * Only "#" followed by three hex digits is rewritten, e.g. "#1a2" → "#11aa22". Other input is
 * returned unchanged.
 */
fun String.toHex(): String = this.replace(
    Regex("#([0-9a-fA-F])([0-9a-fA-F])([0-9a-fA-F])"),
    "#$1$1$2$2$3$3"
)

// Return whether the [String] contains an uppercase letter and try to handle nullable data
fun CharSequence?.containsUpperCase(): Boolean {
    return this?.chars()?.anyMatch { Character.isUpperCase(it) } ?: false
}

// Return whether the [String] contains a lowercase letter and try to handle nullable data
fun CharSequence?.containsLowerCase(): Boolean {
    return this?.chars()?.anyMatch { Character.isLowerCase(it) } ?: false
}

// Return whether the [String] contains a digit (number) and try to handle nullable data
fun CharSequence?.containsNumber(): Boolean {
    if (this != null) {
        // The return inside the inline forEach exits the whole function on the first digit.
        this.forEach { if (Character.isDigit(it)) return true }
    }
    return false
}

// Return whether the [String] contains a valid email address
fun CharSequence.isEmailValid(): Boolean {
    return !TextUtils.isEmpty(this) && Patterns.EMAIL_ADDRESS.matcher(this).matches()
}

// Return whether the [String] contains a valid phone number
fun CharSequence.isNumberValid(region: String): Boolean {
    // A parse failure and a parsed but invalid number both yield false.
    val number = phoneNumber(region) ?: return false
    return PhoneNumberUtil.getInstance().isValidNumber(number)
}

// Return a [PhoneNumber] if the [String] contains a valid format
fun CharSequence.phoneNumber(region: String): PhoneNumber? {
    val instance = PhoneNumberUtil.getInstance()
    return try {
        // Parse errors are turned into null. A non-null result does not mean the number is valid.
        instance.parse(this.toString(), region)
    } catch (e: Throwable) {
        null
    }
}

// Format a [PhoneNumber] in E164 format
fun PhoneNumber.formatNumberE164(): String =
    PhoneNumberUtil.getInstance().format(this, PhoneNumberUtil.PhoneNumberFormat.E164)

// Format a [PhoneNumber] removing the prefix used in RFC3966 format
fun PhoneNumber.formatNumberRFC3966(): String =
    PhoneNumberUtil.getInstance().format(this, PhoneNumberUtil.PhoneNumberFormat.RFC3966)
        .removePrefix("tel:")

// Create and return a [Bitmap] that contains a QRCode with the String content.
// Uses the default colors, or white on transparent when [isBlack] is false
fun CharSequence.qrCode(isBlack: Boolean = true): Bitmap {
    // Produces a 500×500 bitmap with no quiet-zone margin.
    val qrCode = QRCode.from(this.toString())
        .withSize(500, 500).withHint(EncodeHintType.MARGIN, 0)
    // "#00ffffff" has zero alpha, so the background is transparent.
    if (!isBlack) qrCode.withColor(Color.parseColor("#ffffff"), Color.parseColor("#00ffffff"))
    return qrCode.bitmap()
}
