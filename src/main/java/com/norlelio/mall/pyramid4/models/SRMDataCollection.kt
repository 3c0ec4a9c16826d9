/*
 * Holds one member's profile, card, vehicles, vouchers, receipts, transactions and amenities
 * together with lookup lists of system codes. Every property is a nullable var defaulting to null,
 * so an instance can be created empty and filled one field at a time.
 */
package com.norlelio.mall.pyramid4.models

/**
 * Equality, hashCode and copy cover all 22 properties; because they are mutable, changing one
 * alters the hashCode of an instance already stored in a hash-based collection. Null and an empty
 * list are distinct values, so readers must handle both.
 */
data class SRMDataCollection(
    var member: Member? = null,
    var card: Card? = null,
    var licencePlates: List<Iu>? = null,
    var openVoucher: List<OpenVoucher>? = null,
    var collectedVouchers: List<CollectedVoucher>? = null,
    var redeemedVouchers: List<CollectedVoucher>? = null,
    var voidedVouchers: List<CollectedVoucher>? = null,
    var expiredVouchers: List<CollectedVoucher>? = null,
    var leoCubs: List<SupplementaryMember>? = null,
    var receipts: List<Receipt>? = null,
    var transactions: List<Transaction>? = null,
    var amenities: List<Amenity>? = null,
    var amenitiesHistory: List<AmenityHistory>? = null,
    var salutations: List<SystemCode>? = null,
    var incomeGroups: List<SystemCode>? = null,
    var countries: List<SystemCode>? = null,
    var interestGroups: List<SystemCode>? = null,
    var maritalStatuses: List<SystemCode>? = null,
    var nationalities: List<SystemCode>? = null,
    var occupations: List<SystemCode>? = null,
    var races: List<SystemCode>? = null,
    var genders: List<SystemCode>? = null,
)
