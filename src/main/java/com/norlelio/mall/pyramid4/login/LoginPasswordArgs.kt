/*
 * Carries a phone number, either given directly or restored from a Bundle through
 * BaseArgs.fromBundle.
 */
package com.norlelio.mall.pyramid4.login

import android.os.Bundle
import com.norlelio.mall.pyramid4.tools.BaseArgs

class LoginPasswordArgs : BaseArgs {

    lateinit var phoneNumber: String

    constructor(number: String) {
        phoneNumber = number
    }

    constructor(bundle: Bundle) {
        fromBundle(bundle)
    }
}
