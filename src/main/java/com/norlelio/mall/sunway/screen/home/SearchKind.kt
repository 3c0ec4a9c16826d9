/*
 * Search categories, each constant paired with its display title.
 */
package com.norlelio.mall.sunway.screen.home

enum class SearchKind(val title: String) {
    SHOP("Shops"),
    EVENT("Events"),
    PROMOTION("Deals"),
    REWARD("Rewards"),
    JOURNEY("Journeys"),
    CONTEST("Contests"),
}
