package com.norlelio.mall.sunway.utils

import android.util.Patterns
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber
import java.text.Normalizer
import java.util.Locale

/**
 * The network country as a property; the same value as getNetworkCountryIso().
 */
val networkCountryIso: String?
    get() = getNetworkCountryIso()

/**
 * Parses number for the region networkCountryIso. A number starting with "+" parses whatever the
 * region. Parse errors give null; a non-null result is not necessarily a valid number.
 */
fun phoneNumber(number: String, networkCountryIso: String?): PhoneNumber? {
    return try {
        PhoneNumberUtil.getInstance().parse(number, networkCountryIso)
    } catch (e: Throwable) {
        null
    }
}

/**
 * Whether number parses for the region and is a valid number there.
 */
fun isNumberValid(number: String, networkCountryIso: String?): Boolean {
    val parsed = phoneNumber(number, networkCountryIso) ?: return false
    return PhoneNumberUtil.getInstance().isValidNumber(parsed)
}

// E.164 form, e.g. "+60123456789"
fun formatNumberE164(phoneNumber: PhoneNumber): String =
    PhoneNumberUtil.getInstance().format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.E164)

// RFC 3966 form (groups joined by hyphens) without its "tel:" prefix
fun PhoneNumber.formatNumberRFC3966(): String =
    PhoneNumberUtil.getInstance().format(this, PhoneNumberUtil.PhoneNumberFormat.RFC3966)
        .removePrefix("tel:")

/**
 * Puts the region's calling code in front of this string, so "" with "MY" gives "+60".
 */
fun String.getPhoneCountryCode(networkCountryIso: String?): String =
    "+${PhoneNumberUtil.getInstance().getCountryCodeForRegion(networkCountryIso)}$this"

fun String.isValidEmail(): Boolean = isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(this).matches()

// A null or empty string is not a valid URL.
fun String?.isValidUrl(): Boolean = !isNullOrEmpty() && Patterns.WEB_URL.matcher(this).matches()

/**
 * Money amounts with thousands separators and two decimals, e.g. 1234.5 gives "1,234.50". The
 * currency is written by the caller.
 */
fun Double.formatNumber(): String = String.format(Locale.ENGLISH, "%,.2f", this)

fun Double.formatToCurrency(): String = "RM ${formatNumber()}"

/**
 * The title without accents or surrounding spaces, e.g. " Éclair " gives "Eclair", so titles sort
 * and group by their plain first letter.
 */
fun normalizedKey(text: String): String =
    Normalizer.normalize(text, Normalizer.Form.NFD).replace(Regex("\\p{Mn}+"), "").trim()
