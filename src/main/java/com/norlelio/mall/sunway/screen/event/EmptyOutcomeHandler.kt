/*
 * An outcome handler that does nothing, for callers that ignore the result.
 */
package com.norlelio.mall.sunway.screen.event

import com.norlelio.mall.sunway.data.Outcome

internal object EmptyOutcomeHandler : (Outcome) -> Unit {
    override fun invoke(outcome: Outcome) {}
}
