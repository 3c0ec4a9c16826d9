/*
 * Takes an Outcome as a callable and does nothing with it.
 */
package com.norlelio.mall.sunway.screen.account

import com.norlelio.mall.sunway.data.Outcome

object CarPlateOutcomeHandler : (Outcome) -> Unit {
    override fun invoke(it: Outcome) {
    }
}
