/*
 * A member record that Moshi maps to and from the JSON keys in its annotations. Its code fields
 * become display text by looking the code up in DataRepository's loaded tables; the result is null
 * when a table has not loaded or lacks the code. Race, marital status, occupation, preferred name
 * and hotel number are stored as named entries in the two dynamic value lists, so their accessors
 * find or append those entries. Email subscription is read and written through mailingList using
 * the companion's codes.
 */
package com.norlelio.mall.pyramid4.models

import com.norlelio.mall.pyramid4.services.DataRepository
import com.squareup.moshi.Json
import java.util.Date

data class Member(
	@Json(name = "mobileNo") var mobileNo: String,
	@Json(name = "salutation") var salutationCode: String,
	@Json(name = "name") var name: String,
	@Json(name = "nric") var nric: String,
	@Json(name = "passport") var passport: String,
	@Json(name = "email") var email: String,
	@Json(name = "dob") var dob: Date?,
	@Json(name = "gender") var genderCode: String,
	@Json(name = "incomeGroupCode") var incomeGroupCode: String?,
	@Json(name = "nationality") var nationalityCode: String,

	@Json(name = "address1") var unitNo: String,
	@Json(name = "address2") var street: String,
	@Json(name = "address3") var cityState: String,
	@Json(name = "postalCode") var postalCode: String,
	@Json(name = "country") var countryCode: String,
	@Json(name = "joinDate") var joinDate: Date?,
	@Json(name = "smsSubscription") var isSubscribedToSMS: Boolean,

	@Json(name = "mailingLists") var mailingList: List<MailingCode>? = null,
	@Json(name = "interestGroupLists") var interestGroupList: List<InterestGroup>? = null,
	@Json(name = "dynamicColumnLists") var dynamicColumnList: List<DynamicValue>? = null,
	@Json(name = "dynamicFieldLists") var dynamicFieldList: List<DynamicValue>? = null
) {
	val salutation: String?
		get() = DataRepository.salutations.value?.get(salutationCode)?.value

	val gender: String?
		get() = DataRepository.genders.value?.get(genderCode)?.value

	val incomeGroup: String?
		get() = DataRepository.incomeGroups.value?.get(incomeGroupCode)?.value

	val nationality: String?
		get() = DataRepository.nationalities.value?.get(nationalityCode)?.value

	val country: String?
		get() = DataRepository.countries.value?.get(countryCode)?.value

	val race: String?
		get() = DataRepository.races.value?.get(raceCode)?.value

	val maritalStatus: String?
		get() = DataRepository.maritalStatuses.value?.get(maritalStatusCode)?.value

	val occupation: String?
		get() = DataRepository.occupations.value?.get(occupationCode)?.value

	/**
	 * Assigning null stores an empty string under the key rather than removing the entry.
	 */
	var raceCode: String?
		get() = dynamicFieldList?.firstOrNull { it.name == "race" }?.value
		set(value) = setOrAddDynamicField("race", value ?: "")

	var maritalStatusCode: String?
    get() = dynamicColumnList?.firstOrNull { it.name == "MaritalStatus" }?.value
    set(value) = setOrAddDynamicColumn("MaritalStatus", value ?: "")

	var occupationCode: String?
    get() = dynamicColumnList?.firstOrNull { it.name == "OccupationCode" }?.value
    set(value) = setOrAddDynamicColumn("OccupationCode", value ?: "")

	var preferredName: String?
		get() = dynamicFieldList?.firstOrNull { it.name == "PreferredName" }?.value
		set(value) = setOrAddDynamicField("PreferredName", value ?: "")

	var hotelNo: String?
		get() = dynamicFieldList?.firstOrNull { it.name == "HotelID" }?.value
		set(value) = setOrAddDynamicField("HotelID", value ?: "")

	/**
	 * True only when mailingList exists and contains pyramidMailing; mallsMailing alone does not
	 * count.
	 */
	var isSubscribedToEmail: Boolean
		get() = mailingList?.contains(pyramidMailing) == true
		set(isSubscribed) = updateMailingList(isSubscribed)

	/**
	 * Subscribing adds both codes, but unsubscribing removes only pyramidMailing. The cleanup
	 * below then drops a lone mallsMailing, so unsubscribing from [malls, pyramid] gives [malls]
	 * and then [].
	 */
	private fun updateMailingList(isSubscribed: Boolean) {
		var ml = mailingList?.toMutableList() ?: mutableListOf()
    if (isSubscribed) {
        ml.addAll(mailingCodes)
    } else {
        ml.remove(pyramidMailing)
    }

		// A list holding only the malls mailing counts as no subscription
		ml = ml.distinct().toMutableList()
    if (ml.size == 1 && ml.contains(mallsMailing)) {
			ml.clear()
		}

		mailingList = ml
	}

	/**
	 * If an entry with this name exists, only the first match has its value changed in place.
	 * Otherwise the list is replaced by a copy with a new entry appended. When the list is null,
	 * neither branch does anything, so the block below sets an empty list and calls itself once,
	 * and that call takes the append path.
	 */
	private fun setOrAddDynamicColumn(key: String, value: String) {
    dynamicColumnList
        ?.firstOrNull { it.name == key }
        ?.let { it.value = value }
        ?: run {
					dynamicColumnList = dynamicColumnList?.toMutableList()?.apply {
            add(
                DynamicValue(key, value)
            )
        }
				}
		if (dynamicColumnList == null) {
			dynamicColumnList = emptyList()
			setOrAddDynamicColumn(key, value)
		}
	}

	/**
	 * This follows the same find, update or append steps as setOrAddDynamicColumn, applied to
	 * dynamicFieldList.
	 */
	private fun setOrAddDynamicField(key: String, value: String) {
    dynamicFieldList
        ?.firstOrNull { it.name == key }
        ?.let { it.value = value }
        ?: run {
					dynamicFieldList = dynamicFieldList?.toMutableList()?.apply {
            add(
                DynamicValue(key, value)
            )
        }
				}
		if (dynamicFieldList == null) {
			dynamicFieldList = emptyList()
			setOrAddDynamicField(key, value)
		}
	}

	companion object {
		val mallsMailing = MailingCode("Sunway Malls")
		val pyramidMailing = MailingCode("Sunway Pyramid")
		/**
		 * Subscribing appends the codes in this order, malls first and then pyramid.
		 */
		val mailingCodes = listOf(mallsMailing, pyramidMailing)
	}
}
