/*
 * Holds the CRM state as one mutable snapshot in which every field may be null. CRMManager writes
 * this snapshot to a JSON cache file, reads it back, and copies each field into Repository.
 */
package com.norlelio.mall.sunway.data.manager_crm

import com.melviren.sunwaymalls.models.Amenity
import com.melviren.sunwaymalls.models.AscentisSystemCode
import com.melviren.sunwaymalls.models.BookAmenityHistory
import com.melviren.sunwaymalls.models.CollectedVoucher
import com.melviren.sunwaymalls.models.Kid
import com.melviren.sunwaymalls.models.LicensePlate
import com.melviren.sunwaymalls.models.OpenVoucher
import com.melviren.sunwaymalls.models.Profile
import com.norlelio.mall.sunway.data.MallType

/**
 * Every field defaults to null, so CRMData() means nothing is loaded. A null list is not the same
 * as an empty one. Amenities are keyed by MallType so that lists for several malls can be merged.
 * The nationality field feeds Repository.nationalities.
 */
data class CRMData(
    var profile: Profile? = null,
    var interestGroups: List<AscentisSystemCode>? = null,
    var incomeGroups: List<AscentisSystemCode>? = null,
    var races: List<AscentisSystemCode>? = null,
    var maritalStatuses: List<AscentisSystemCode>? = null,
    var nationality: List<AscentisSystemCode>? = null,
    var genders: List<AscentisSystemCode>? = null,
    var salutations: List<AscentisSystemCode>? = null,
    var openVouchers: List<OpenVoucher>? = null,
    var collectedVouchers: List<CollectedVoucher>? = null,
    var amenities: Map<MallType, List<Amenity>>? = null,
    var amenitiesHistory: List<BookAmenityHistory>? = null,
    var licensePlates: List<LicensePlate>? = null,
    var kiddies: List<Kid>? = null,
)
