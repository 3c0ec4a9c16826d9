/*
 * Empty handler that discards the token outcome after login.
 */
package com.norlelio.mall.pyramid4.services

import com.norlelio.mall.pyramid4.models.Outcome

internal object MemberLoginTokenCallback: (Outcome) -> Unit {
    override fun invoke(outcome: Outcome) {}
}
