/*
 * Empty handler that discards the profiling outcome after login.
 */
package com.norlelio.mall.pyramid4.services

import com.norlelio.mall.pyramid4.models.Outcome

internal object MemberLoginProfilingCallback: (Outcome) -> Unit {
    override fun invoke(outcome: Outcome) {}
}
