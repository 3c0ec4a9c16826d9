/*
 * Fills a search dialog's lazy list with the results for whichever search kind is selected. When
 * invoked with a LazyListScope, it reads the selected kind and the matching filtered list from
 * Compose State holders. It adds rows only when that list is non-null and non-empty. Rows are
 * drawn by per-kind content classes or, for events, inline, and each receives the navigator,
 * current mall and keyword state. Keys are null and every content type resolves to null, so rows
 * are identified only by position.
 */
package com.norlelio.mall.sunway.screen.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.melviren.sunwaymalls.models.Contest
import com.melviren.sunwaymalls.models.Event
import com.melviren.sunwaymalls.models.Journey
import com.melviren.sunwaymalls.models.Location
import com.melviren.sunwaymalls.models.OpenVoucher
import com.melviren.sunwaymalls.models.Promotion
import com.norlelio.mall.sunway.data.MallType
import com.norlelio.mall.sunway.screen.event.EventListItem
import com.norlelio.mall.sunway.ui.component.VerticalSpacer
import com.norlelio.mall.sunway.ui.theme.defaultDimensions
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

/**
 * Implementing Function1 lets an instance be passed as a lazy list content block. It holds State
 * objects rather than plain values, so each invoke reads the values current at that moment.
 */
internal class SearchDialogContent(
    private val selectedKind: State<SearchKind?>,
    private val filteredShops: State<List<Location>?>,
    private val navigator: DestinationsNavigator?,
    private val currentMall: State<MallType?>,
    private val searchKeyword: State<String?>,
    private val filteredEvents: State<List<Event>?>,
    private val filteredJourneys: State<List<Journey>?>,
    private val filteredContests: State<List<Contest>?>,
    private val filteredRewards: State<List<OpenVoucher>?>,
    private val filteredPromotions: State<List<Promotion>?>,
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyListScope: LazyListScope) {
        lazyListScope.apply {
            // Each branch compares the selected kind with a different constant, so at most one
            // section is emitted. A null kind, or one matching no branch, leaves the list empty.
            if (selectedKind.value == SearchKind.SHOP) {
                // The value is copied to a local so the null check smart-casts it and later reads
                // see the same list. For example, three shops give count 3 and indexes 0 to 2.
                val shops = filteredShops.value
                if (!shops.isNullOrEmpty()) {
                    // ItemKeyAt looks up shops[index] and passes it to a lambda that ignores it,
                    // so every content type here is null.
                    items(
                        count = shops.size,
                        key = null,
                        contentType = ItemKeyAt({ null }, shops),
                        itemContent = { index ->
                            with(LocationListItem(shops, navigator, currentMall, searchKeyword)) { invoke(index) }
                        }
                    )
                }
            }
            // Events are the one kind laid out inline rather than through a content class. Their
            // content type lambda returns null directly without looking up the item.
            if (selectedKind.value == SearchKind.EVENT) {
                val events = filteredEvents.value
                if (!events.isNullOrEmpty()) {
                    items(
                        count = events.size,
                        key = null,
                        contentType = { null },
                    ) { index ->
                        val item = events[index]
                        // The column adds medium horizontal padding around each event row.
                        Column(
                            modifier = Modifier.padding(horizontal = defaultDimensions.medium),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            EventListItem(
                                event = item,
                                onClick = remember(currentMall, searchKeyword, navigator) {
                                    EventSearchClick(
                                        navigator,
                                        currentMall,
                                        searchKeyword
                                    )
                                }
                            )
                            // The spacer after every event separates consecutive rows.
                            VerticalSpacer()
                        }
                    }
                }
            }
            // Journeys follow the same null-or-empty guard and null content type as shops.
            if (selectedKind.value == SearchKind.JOURNEY) {
                val journeys = filteredJourneys.value
                if (!journeys.isNullOrEmpty()) {
                    items(
                        count = journeys.size,
                        key = null,
                        contentType = ItemKeyAt({ null }, journeys),
                        itemContent = { index ->
                            with(JourneyItemContent(journeys, currentMall, searchKeyword, navigator)) { invoke(index) }
                        }
                    )
                }
            }
            // Contests are handled like journeys, with the same argument order passed to their
            // content class.
            if (selectedKind.value == SearchKind.CONTEST) {
                val contests = filteredContests.value
                if (!contests.isNullOrEmpty()) {
                    items(
                        count = contests.size,
                        key = null,
                        contentType = ItemKeyAt({ null }, contests),
                        itemContent = { index ->
                            with(ContestItemContent(contests, currentMall, searchKeyword, navigator)) { invoke(index) }
                        }
                    )
                }
            }
            // Reward results come from the filtered voucher list and are rendered by
            // VoucherListItem.
            if (selectedKind.value == SearchKind.REWARD) {
                val rewards = filteredRewards.value
                if (!rewards.isNullOrEmpty()) {
                    items(
                        count = rewards.size,
                        key = null,
                        contentType = ItemKeyAt({ null }, rewards),
                        itemContent = { index ->
                            with(VoucherListItem(rewards, currentMall, searchKeyword, navigator)) { invoke(index) }
                        }
                    )
                }
            }
            // Promotions form the last branch and follow the same pattern.
            if (selectedKind.value == SearchKind.PROMOTION) {
                val promotions = filteredPromotions.value
                if (!promotions.isNullOrEmpty()) {
                    items(
                        count = promotions.size,
                        key = null,
                        contentType = ItemKeyAt({ null }, promotions),
                        itemContent = { index ->
                            with(PromotionListItem(promotions, currentMall, searchKeyword, navigator)) { invoke(index) }
                        }
                    )
                }
            }
        }
    }
}
