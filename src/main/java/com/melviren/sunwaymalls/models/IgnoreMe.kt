/*
 * Bundles seven non-null values, six enums and one Trending, each read from and written to the
 * snake_case JSON key named in its @Json annotation.
 */
package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json

import java.io.Serializable

data class IgnoreMe (
    @Json(name = "state")
    val state: CountryStateEnum,

    @Json(name = "income_group")
    val incomeGroup: IncomeGroupEnum,

    @Json(name = "race")
    val race: RaceEnum,

    @Json(name = "marital")
    val marital: MaritalEnum,

    @Json(name = "gender")
    val gender: GenderEnum,

    @Json(name = "salutation")
    val salutation: SalutationEnum,

    @Json(name = "trending")
    val trending: Trending
): Serializable {
    companion object {
        /**
         * Java serialization checks this fixed value when reading a stream back, so changing it
         * makes earlier streams unreadable.
         */
        private const val serialVersionUID: Long = 123
    }
}
