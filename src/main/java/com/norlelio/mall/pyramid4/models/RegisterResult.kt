/*
 * Wraps register info, possibly null, with a success flag.
 */
package com.norlelio.mall.pyramid4.models

data class RegisterResult (var result: RegisterInfo?, var success: Boolean)
