/*
 * Click handler that stores the chosen slot in the view model and then rechecks whether reserving
 * is enabled, so the check sees the new slot.
 */
package com.norlelio.mall.sunway.screen.event

import com.melviren.sunwaymalls.models.EventSlot

internal class SelectEventSlotAction(
    private val viewModel: EventRSVPViewModel,
    private val slot: EventSlot
) : () -> Unit {
    override fun invoke() {
        viewModel.selectedSlot.value = slot
        viewModel.checkEnable()
    }
}
