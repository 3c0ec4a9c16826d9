/*
 * Mutable data holder grouping four nullable model lists; each defaults to null and is a var, so
 * callers can fill them one at a time after construction.
 */
package com.norlelio.mall.sunway.data.manager_cms

import com.melviren.sunwaymalls.models.ContestStatus
import com.melviren.sunwaymalls.models.EventReservation
import com.melviren.sunwaymalls.models.EventStatus
import com.melviren.sunwaymalls.models.Receipt

data class CMSAPIData(
    var contestStatuses: List<ContestStatus>? = null,
    var eventStatuses: List<EventStatus>? = null,
    var eventReservations: List<EventReservation>? = null,
    var receiptHistory: List<Receipt>? = null
)
