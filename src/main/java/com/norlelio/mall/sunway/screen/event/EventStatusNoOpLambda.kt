/*
 * Callback for event status results that ignores every outcome it receives.
 */
package com.norlelio.mall.sunway.screen.event

import com.norlelio.mall.sunway.data.Outcome

internal object EventStatusNoOpLambda : (Outcome) -> Unit {
    override fun invoke(p1: Outcome) {
        // no-op
    }
}
