/*
 * Result callback that ignores every Outcome passed to it.
 */
package com.norlelio.mall.sunway.screen.event

import com.norlelio.mall.sunway.data.Outcome

internal object OutcomeNoOpLambda : (Outcome) -> Unit {
    override fun invoke(p1: Outcome) {
        // no-op
    }
}
