/*
 * Passes the phone number to the registration screen, built directly or filled by fromBundle from
 * a Bundle.
 */
package com.norlelio.mall.pyramid4.login

import android.os.Bundle

import com.norlelio.mall.pyramid4.tools.BaseArgs

class LoginRegistrationArgs : BaseArgs {
    lateinit var phoneNumber: String

    constructor(phoneNumber: String) : super() {
        this.phoneNumber = phoneNumber
    }
    constructor(bundle: Bundle) : super() {
        this.fromBundle(bundle)
    }
}
