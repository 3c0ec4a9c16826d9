/*
 * Click handler that lowers the selected adult count by one through the view model.
 */
package com.norlelio.mall.sunway.screen.event

import androidx.compose.runtime.State

internal class DecreaseAdultSlotsAction(
    private val viewModel: EventRSVPViewModel,
    private val selectedAdultSlots: State<Int?>
) : () -> Unit {
    override fun invoke() {
        // Null and zero are skipped, so the count never drops below 0; for example, 1 becomes 0
        // and further taps do nothing.
        if (selectedAdultSlots.value != null &&
            selectedAdultSlots.value!! > 0
        ) {
            viewModel.selectAdultSlot(selectedAdultSlots.value!! - 1)
        }
    }
}
