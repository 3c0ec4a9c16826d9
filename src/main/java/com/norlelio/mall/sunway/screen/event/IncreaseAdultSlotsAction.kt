/*
 * Click handler that raises the selected adult count by one through the view model, limited by the
 * event's per-reservation adult maximum.
 */
package com.norlelio.mall.sunway.screen.event

import androidx.compose.runtime.State
import com.melviren.sunwaymalls.models.Event

internal class IncreaseAdultSlotsAction(
    private val event: Event,
    private val viewModel: EventRSVPViewModel,
    private val selectedAdultSlots: State<Int?>
) : () -> Unit {
    /**
     * A null maximum is treated as 0, which blocks any increase. With a maximum of 3, a count of 2
     * becomes 3 and then stops, while -1 lets the count rise without limit.
     */
    override fun invoke() {
        // a maximum of -1 means no limit on adults
        if (selectedAdultSlots.value != null &&
            (selectedAdultSlots.value!! < (event.maxAdultPerReservation
                ?: 0) ||
                    event.maxAdultPerReservation == -1)
        ) {
            viewModel.selectAdultSlot(selectedAdultSlots.value!! + 1)
        }
    }
}
