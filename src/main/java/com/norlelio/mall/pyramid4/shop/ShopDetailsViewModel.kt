/*
 * Derives what the shop details screen shows from the repository's shared LiveData, keyed by the
 * args' location id. The shop mapping looks up the location and, as a side effect, refills
 * similarShops each time it runs. The text, promotion, voucher and brand-category values each map
 * one repository stream on their own.
 */
package com.norlelio.mall.pyramid4.shop

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel

import com.norlelio.mall.pyramid4.models.Location
import com.norlelio.mall.pyramid4.services.DataRepository

import java.util.Collections

class ShopDetailsViewModel(
    args: ShopDetailsArgs
) : ViewModel() {
    val id = args.locationId

    /**
     * Written only from shop's mapping, which also runs during construction when locations are
     * already loaded, so it is declared first.
     */
    val similarShops = MutableLiveData<MutableList<Location>?>()

    val shop = DataRepository.locations.map {
        // A missing location sets similarShops to null, and minus drops the current shop before
        // the random pick.
        it?.get(args.locationId).also { location ->
            // Up to three random shops sharing a sub-category, or any category when there is none
            location?.categoriesObj
                ?.filter { it.parent != null }
                ?.map { it.id }
                ?.takeIf { it.isNotEmpty() }
                .let { categories ->
                    similarShops.value =
                        location?.let { current ->
                            it.values.filter { other ->
                                !Collections.disjoint(
                                    categories ?: current.categories,
                                    other.categories
                                )
                            }.minus(current).shuffled().take(3)
                        }?.toMutableList()
                }
        }
    }

    val levelText = shop.map { "Go Now ${it?.levelText} ▶" }
    val phone = shop.map { "Call Us ${it?.phone}" }
    val phone2 = shop.map { "Call Us ${it?.phone2}" }

    val promotions = DataRepository.promotions.map {
            it?.values?.filter {
                it.shop == id
            }
        }
    val vouchers = DataRepository.openVouchers.map {
            it?.values?.filter {
                // Outlet codes are strings, so the numeric id is compared as text; for example, 42
                // matches "42".
                it.outletCode == id.toString()
            }
        }
    val brandCategories = DataRepository.brands.map {
            it?.values
                ?.filter { it.shop == id }
                ?.flatMap { it.categoriesObj }
                ?.toSet()
                ?.sorted()
        }
}
