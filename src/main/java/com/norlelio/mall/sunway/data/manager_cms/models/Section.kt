package com.norlelio.mall.sunway.data.manager_cms.models

import com.melviren.sunwaymalls.models.Contest
import com.melviren.sunwaymalls.models.Event
import com.melviren.sunwaymalls.models.Journey
import com.melviren.sunwaymalls.models.Location
import com.melviren.sunwaymalls.models.Mall
import com.melviren.sunwaymalls.models.Promotion
import com.melviren.sunwaymalls.models.Section
import com.norlelio.mall.sunway.data.MallType
import com.norlelio.mall.sunway.data.Repository

// Getter for Mall object on Section by mall
fun Section.getMallObj(): Mall? {
    val nodes = Repository.malls.value
    return nodes?.get(this.mall)
}

// Getter for MallType enum on Section by Mall objec on Section
fun Section.getMallType(): MallType {
    val mall = this.getMallObj()
    return mall?.code?.mapMallType() ?: MallType.PYRAMID
}

// Getter for list of Promotion objects on Section by promotions
fun Section.getPromotionsObj(): List<Promotion>{
    // A null id list gives an empty list. Ids missing from the repository are skipped, and every
    // id is dropped while the repository is unloaded.
    return this.promotions?.mapNotNull { Repository.promotions.value?.get(it) } ?: emptyList()
}

// Getter for list of Contest objects on Section by contests
fun Section.getContestsObj(): List<Contest>{
    // Same null and missing-id rules as promotions.
    return this.contests?.mapNotNull { Repository.contests.value?.get(it) } ?: emptyList()
}


// Getter for list of Event objects on Section by events
fun Section.getEventsObj(): List<Event>{
    // Same null and missing-id rules as promotions.
    return this.events?.mapNotNull { Repository.events.value?.get(it) } ?: emptyList()
}

// Getter for list of Journey objects on Section by journeys
fun Section.getJourneysObj(): List<Journey>{
    return this.journeys?.mapNotNull { Repository.journeys.value?.get(it) } ?: emptyList()
}

// Getter for list of Location objects on Section by locations
fun Section.getLocationsObj(): List<Location>{
    return this.locations?.mapNotNull { Repository.locations.value?.get(it) } ?: emptyList()
}
