/*
 * A singleton client for the membership API. It builds request bodies, attaches a bearer token
 * read from SharedPreferences, and enqueues each Retrofit call asynchronously with its own
 * callback object that wraps the caller's lambda. A single in-memory SRMDataCollection, apiData,
 * is persisted as JSON in the app cache directory. saveData writes it and then reloads it through
 * loadData, which republishes every list to DataRepository as maps keyed by id or code.
 * handleAPIError turns unsuccessful responses into Outcome.Failure, and a 401 runs logout, which
 * also clears and re-saves the user part of the cache.
 */
package com.norlelio.mall.pyramid4.services

import com.norlelio.mall.pyramid4.BuildConfig
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import com.norlelio.mall.pyramid4.App
import com.norlelio.mall.pyramid4.analytics.Analytics
import com.norlelio.mall.pyramid4.models.Iu
import com.norlelio.mall.pyramid4.models.Member
import com.norlelio.mall.pyramid4.models.OpenVoucher
import com.norlelio.mall.pyramid4.models.Outcome
import com.norlelio.mall.pyramid4.models.SRMDataCollection
import com.norlelio.mall.pyramid4.models.SupplementaryCard
import com.norlelio.mall.pyramid4.models.SupplementaryMember
import com.norlelio.mall.pyramid4.utils.getDeviceIdentifier
import com.norlelio.mall.pyramid4.utils.logOnFailure
import com.norlelio.mall.pyramid4.utils.refreshFirebaseToken
import com.norlelio.mall.pyramid4.utils.resizeImage
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import org.json.JSONObject

import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

object SRMManager {

    /**
     * The cache file lives in cacheDir, so the system may delete it. loadData then simply keeps
     * the current in-memory data.
     */
    private const val CACHE_DATA_NAME = "datas_pyramid_srm_v001.json"
    /**
     * The Retrofit converter and the cache adapter share this instance, so dates use the same RFC
     * 3339 format on the wire and on disk. nullSafe lets null dates pass as JSON null instead of
     * failing.
     */
    private val moshi = Moshi.Builder()
        .add(KotlinJsonAdapterFactory())
        .add(Date::class.java, Rfc3339DateJsonAdapter().nullSafe())
        .build()
    /**
     * Built once when the object is first used. Every request goes to the BuildConfig base URL.
     */
    private val srmManager: SRMManagerService = Retrofit.Builder()
        .baseUrl(BuildConfig.SRM_URL)
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .build()
        .create(SRMManagerService::class.java)
    private val jsonAdapter = moshi.adapter(SRMDataCollection::class.java)
    /**
     * Replaced wholesale by loadData and partly nulled by resetUserCache. It is internal so other
     * code in the module can change it before calling saveData.
     */
    internal var apiData = SRMDataCollection()

    /**
     * Computed on every access, so a token stored after login is picked up without rebuilding
     * anything.
     */
    private val bearerToken: String
        get() = "Bearer ${SharedPreferences.token}"

    private val memberIdString: String
        get() = SharedPreferences.memberId.toString()

    // region file handling

    internal fun saveData() {
        // Serializes the whole collection and overwrites the file. Errors from writeText are not
        // caught here and reach the caller.
        val cacheDirectory = App.context.cacheDir
        val templateFile = File(cacheDirectory, CACHE_DATA_NAME)
        val jsonString = jsonAdapter.toJson(apiData)
        templateFile.writeText(jsonString)
        // The disk round trip replaces apiData with a freshly parsed copy and republishes it to
        // DataRepository through updateRepo.
        loadData()
    }

    fun loadData() {
        val templateFile = File(App.context.cacheDir, CACHE_DATA_NAME)
        // Any failure here is swallowed and the current apiData is kept: an unreadable file,
        // malformed JSON, or a null parse result tripping !!. If the file is missing, nothing is
        // read.
        try {
            if (templateFile.exists()) {
                val jsonString = templateFile.readText()
                apiData = jsonAdapter.fromJson(jsonString)!!
            }
        } catch (e: Throwable) {
        }
        // Runs in every case, outside the try, so DataRepository always receives whatever apiData
        // holds even when no file exists. An exception thrown by updateRepo itself is not caught.
        updateRepo(apiData)
    }

    /**
     * Copies the stored login state into the data repository.
     */
    fun loadLoginData() {
        DataRepository.token.value = SharedPreferences.token
        DataRepository.memberId.value = SharedPreferences.memberId
        DataRepository.isLoggedIn.value = SharedPreferences.isLoggedIn
    }
    // endregion

    // region login

    fun checkIfAccountExists(phoneNumber: String, callback: (Outcome) -> Unit) {
        val data = SRMManagerService.CheckPhoneNumber(phoneNumber)
        srmManager.checkPhoneNumber(data).enqueue(CheckIfAccountExistsCallback(callback))
    }

    fun memberLogin(phoneNumber: String, password: String, callback: (Outcome) -> Unit) {
        srmManager.loginUser(SRMManagerService.LoginUser(phoneNumber, password, true))
            .enqueue(MemberLoginCallback(callback))
    }

    fun getOTP(phoneNumber: String, callback: (Outcome) -> Unit) {
        srmManager.sendOTP(phoneNumber).enqueue(GetOtpCallback(callback))
    }

    fun validateOTP(phoneNumber: String, code: String, callback: (Outcome) -> Unit) {
        val data = SRMManagerService.ValidateOTP(phoneNumber, code)
        srmManager.validateOTP(data).enqueue(ValidateOtpCallback(callback))
    }

    fun memberRegistration(
        phoneNumber: String,
        name: String,
        email: String,
        password: String,
        callback: (Outcome) -> Unit
    ) {
        val data = SRMManagerService.RegisterUser(
            phoneNumber,
            name,
            email,
            password,
            true,
            Member.mailingCodes
        )
        srmManager.registerUser(data).enqueue(MemberRegistrationCallback(callback))
    }
    // endregion

    // region Profile
    fun getProfile(callback: (Outcome) -> Unit) {
        srmManager.getProfile(bearerToken).enqueue(ProfileCallback(callback))
    }

    fun updateProfile(member: Member, callback: (Outcome) -> Unit) {
        // Null marital status, income group and occupation codes are sent as empty strings. All
        // other member fields are passed through unchanged.
        val params = SRMManagerService.UpdateUserProfile(
            member.mobileNo,
            member.salutationCode,
            member.name,
            member.nric,
            member.passport,
            member.email,
            member.dob,
            member.genderCode,
            member.maritalStatusCode ?: "",
            member.incomeGroupCode ?: "",
            member.occupationCode ?: "",
            member.nationalityCode,
            member.unitNo,
            member.street,
            member.cityState,
            member.postalCode,
            member.countryCode,
            member.isSubscribedToSMS,
            member.mailingList,
            member.interestGroupList,
            member.dynamicColumnList,
            member.dynamicFieldList
        )
        srmManager.updateProfile(bearerToken, params).enqueue(UpdateProfileCallback(callback))
    }

    fun updatePassword(curPass: String, newPass: String, callback: (Outcome) -> Unit) {
        val data = SRMManagerService.UpdatePassword(curPass, newPass)
        srmManager.updatePassword(bearerToken, data).enqueue(UpdatePasswordCallback(callback))
    }
    // endregion

    // region Licence plates
    fun getLicencePlates(callback: (Outcome) -> Unit) {
        srmManager.getLicencePlates(bearerToken).enqueue(GetLicencePlatesCallback(callback))
    }

    fun updateLicencePlates(cars: List<String>, callback: (Outcome) -> Unit) {
        // Blank entries are dropped and duplicates removed, keeping first-seen order, because
        // toSet keeps insertion order. Only the first plate gets true as the third Iu argument.
        // For example, ["", "A1", "A1", "B2"] becomes Iu(A1, A1, true) and Iu(B2, B2, false). If
        // every entry is blank, the set is empty, filteredCars[0] is never evaluated, and an empty
        // list is sent.
        val filteredCars = cars.filter { it.isNotEmpty() }
        val data = filteredCars.toSet().map {
            Iu(it, it, it == filteredCars[0])
        }
        srmManager.updateLicencePlate(bearerToken, SRMManagerService.IuList(data))
            .enqueue(UpdateLicencePlatesCallback(callback))
    }
    // endregion

    // region card
    fun getCard(callback: (Outcome) -> Unit) {
        srmManager.getCardNo(bearerToken).enqueue(GetCardCallback(callback))
    }
    // endregion

    // region vouchers
    fun getOpenVouchers(callback: (Outcome) -> Unit) {
        srmManager.getOpenVouchers("Deals", 1000, true, true)
            .enqueue(GetOpenVouchersCallback(callback))
    }

    fun getOpenVoucher(
        voucherName: String,
        voucherTypeCode: String,
        isRedeemable: Boolean,
        callback: (Outcome, openVoucher: OpenVoucher?) -> Unit
    ) {
        srmManager.getOpenVoucher(voucherName, voucherTypeCode, isRedeemable)
            .enqueue(GetOpenVoucherCallback(callback))
    }

    /**
     * The filter goes both into the request and into the callback, so the response can be matched
     * to the voucher list it was requested for.
     */
    fun getCollectedVouchers(filter: Int = 0, callback: (Outcome) -> Unit) {
        srmManager.getCollectedVouchers(bearerToken, 1000, filter)
            .enqueue(GetCollectedVouchersCallback(callback, filter))
    }

    fun collectVoucher(voucherCode: String, callback: (Outcome) -> Unit) {
        // The card number is read from the cached card in apiData rather than passed in. The
        // quantity is fixed at 1.
        val request = SRMManagerService.CollectVoucher(
            apiData.card?.cardNo.toString(),
            voucherCode,
            1
        )
        srmManager.collectVoucher(bearerToken, request).enqueue(CollectVoucherCallback(callback))
    }

    fun redeemVoucher(voucherNo: List<String>, outletCode: String, callback: (Outcome) -> Unit) {
        val request = SRMManagerService.RedeemVoucher(
            voucherNo,
            outletCode,
            ""
        )
        srmManager.redeemVoucher(bearerToken, request).enqueue(RedeemVoucherCallback(callback))
    }
    // endregion

    // region Leo Cubs
    fun addLeoCub(cub: SupplementaryMember, callback: (Outcome) -> Unit) {
        // The date of birth is formatted in the device time zone with a numeric offset, for
        // example 2015-03-01T00:00:00+0800. A new formatter is created per call, so no
        // SimpleDateFormat is shared between threads.
        val date = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.ENGLISH).format(cub.dob)
        val request = SRMManagerService.AddLeoCub(
            cub.name,
            cub.nric,
            date,
            cub.genderCode,
            "Leo Cubs"
        )
        srmManager.addLeoCub(bearerToken, request).enqueue(AddLeoCubCallback(callback))
    }

    fun getLeoCubs(callback: (Outcome) -> Unit) {
        srmManager.getLeoCubsCardNo(bearerToken, memberIdString)
            .enqueue(GetLeoCubsCallback(callback))
    }

    /**
     * Unlike the other calls, the callback gets a SupplementaryMember and no Outcome. The card
     * itself is handed to the callback object along with the lambda.
     */
    internal fun getLeoCubDetails(
        supCard: SupplementaryCard,
        callback: (SupplementaryMember) -> Unit
    ) {
        srmManager.getLeoCubDetails(bearerToken, supCard.cardNo)
            .enqueue(GetLeoCubDetailsCallback(supCard, callback))
    }

    fun updateLeoCub(cub: SupplementaryMember, callback: (Outcome) -> Unit) {
        // cub.cardNo and the cached member name are forced with !!. Calling this for a cub without
        // a card number, or before the member is cached, throws before any request is made.
        val date = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.ENGLISH).format(cub.dob)
        val leoCub = SRMManagerService.EditLeoCub(cub.name, cub.nric, date, cub.genderCode)
        val request = SRMManagerService.UpdateLeoCub(
            cub.cardNo!!,
            "Leo Cubs",
            apiData.member?.name!!,
            leoCub
        )
        srmManager.updateLeoCub(bearerToken, request).enqueue(UpdateLeoCubCallback(callback))
    }
    // endregion

    // region receipts
    fun uploadImage(file: File, callback: (String?, Outcome) -> Unit) {
        // resizeImage runs on the file before the request body is built from that same File. The
        // multipart field is named "upload", with file name "upload.jpeg".
        resizeImage(file)
        val contentPart =
            MultipartBody.Part.createFormData(
                "upload",
                "upload.jpeg",
                RequestBody.create("image/*".toMediaTypeOrNull(), file)
            )
        srmManager.uploadImage(bearerToken, contentPart).enqueue(UploadImageCallback(callback))
    }

    fun submitReceipt(fileName: String, callback: (Outcome) -> Unit) {
        // The single file name is wrapped in a one-element list, which is itself inside a
        // one-element list of TempImageGuid. The submission source is fixed to "Mobile".
        val tempImageGuids = listOf(SRMManagerService.TempImageGuid(listOf(fileName)))
        val request = SRMManagerService.SubmitReceipt("Mobile", tempImageGuids)
        srmManager.submitReceipt(bearerToken, request).enqueue(SubmitReceiptCallback(callback))
    }

    fun getReceipts(callback: (Outcome) -> Unit) {
        // Calendar.add handles month and year boundaries when subtracting 14 days in the device
        // time zone. The result is formatted as yyyy-MM-dd. Up to 100 receipts are requested,
        // newest submission first.
        val cutoffDate = Calendar.getInstance().run {
            time = Date()
            add(Calendar.DATE, -14)
            SimpleDateFormat("yyyy-MM-dd", Locale.US).format(time)
        }
        srmManager.getReceipts(bearerToken, cutoffDate, "submissionDateTime desc", 100)
            .enqueue(ReceiptsCallback(callback))
    }

    fun getReceiptDetails(id: String, callback: (Outcome) -> Unit) {
        srmManager.getReceiptDetails(bearerToken, id).enqueue(ReceiptDetailsCallback(callback))
    }
    // endregion

    fun resetPassword(mobileNo: String, callback: (Outcome) -> Unit) {
        val data = SRMManagerService.ResetPassword(
            1,
            mobileNo,
            false
        )
        srmManager.resetPassword(data).enqueue(ResetPasswordCallback(callback))
    }

    // region system codes
    /** Takes a filter value from 1 to 9 to get the relevant system code category **/
    fun getSystemCodes(filter: Int, callback: (Outcome) -> Unit) {
        // For example, filter 3 maps to "country". Any value outside 1 to 9 throws synchronously
        // before a request is made, so the callback is never called. The numeric filter is handed
        // to the callback.
        val category = when (filter) {
            1 -> "salutation"
            2 -> "incomeGroup"
            3 -> "country"
            4 -> "interestGroup"
            5 -> "maritalStatus"
            6 -> "nationality"
            7 -> "occupation"
            8 -> "race"
            9 -> "gender"
            else -> throw Throwable("Invalid filter code!")
        }
        srmManager.getSystemCode(bearerToken, category).enqueue(SystemCodesCallback(callback, filter))
    }
    // endregion

    // region transactions
    fun getTransactions(callback: (Outcome) -> Unit) {
        // The start date comes from the cached card's effective date, or from the fixed
        // millisecond constant when no card is cached. It is formatted to minutes with no seconds
        // or zone.
        val date: String = SimpleDateFormat("yyyy-MM-dd'T'HH:mm", Locale.US).format(
            apiData.card?.effectiveDate ?: Date(631123200000)
        )
        srmManager.getTransactions(bearerToken, 1, 1000, date)
            .enqueue(TransactionsCallback(callback))
    }
    // endregion

    // region amenities
    fun getAmenities(callback: (Outcome) -> Unit) {
        srmManager.getAmenities(bearerToken, "SWP").enqueue(GetAmenitiesCallback(callback))
    }

    fun getAmenitiesHistory(callback: (Outcome) -> Unit) {
        srmManager.getAmenitiesHistory(bearerToken, "SWP").enqueue(GetAmenitiesHistoryCallback(callback))
    }

    fun getAmenityTiming(itemCode: String, date: Date, time: Date, callback: (Outcome) -> Unit) {
        // Only bookingDay is sent to the server. The formatter and both strings go to the
        // callback, whose pattern yyyy-MM-dd HHmm matches bookingDay + " " + bookingTime. For
        // example, a 14:30 time becomes "1430".
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HHmm", Locale.ENGLISH)
        val bookingDay = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(date)
        val bookingTime = SimpleDateFormat("HHmm", Locale.ENGLISH).format(time)

        srmManager.getAmenityTiming(bearerToken, "SWP", itemCode, bookingDay)
            .enqueue(GetAmenityTimingCallback(callback, dateFormat, bookingDay, bookingTime))
    }

    fun bookAmenity(itemCode: String, date: Date, time: Date, callback: (Outcome) -> Unit) {
        // The date part comes from date and the clock part from time, joined by a literal T and
        // followed by a literal Z. A 09:05 time gives "…T09:05:00Z". No time-zone conversion is
        // applied to the local digits. One unit of the item is booked.
        val bookingDateTime = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(date) +
                "T" + SimpleDateFormat("HH:mm:ss", Locale.ENGLISH).format(time) + "Z"
        val data =
            SRMManagerService.BookAmenity(
                listOf(SRMManagerService.BookAmenityInfo(itemCode, "1")),
                bookingDateTime
            )
        srmManager.bookAmenity(bearerToken, data).enqueue(BookAmenityCallback(callback))
    }
    // endregion

    // region etc
    fun updateDeviceInfo(pushToken: String?, callback: (Outcome) -> Unit) {
        // A null pushToken is sent as the string "null", because toString on a nullable receiver
        // returns that. The platform, app name and version label are fixed literals.
        val data = SRMManagerService.UpdateDeviceInfo(
            getDeviceIdentifier(),
            pushToken.toString(),
            "Android",
            "MallApp",
            "Version 5.8.0 Build #323",
            true
        )
        srmManager.updateDeviceInfo(bearerToken, data).enqueue(UpdateDeviceInfoCallback(callback))
    }

    /** Clears the user data in memory and storage when logged in **/
    fun logout() {
        // Nothing happens when no token is stored, so repeated calls, such as several 401
        // responses in a row, do no further work. resetUserCache runs first; its saveData
        // republishes the cleared cache before DataRepository.resetUserData runs.
        if (SharedPreferences.token != null) {
            resetUserCache()
            SharedPreferences.clear()
            DataRepository.resetUserData()
            refreshFirebaseToken()
            Analytics.setUserId()
        }
    }

    /**
     * Clears all the information in the API cache that is tied to a user's account.
     */
    private fun resetUserCache() {
        // Open vouchers, system code lists and amenities are left as they are, so they stay cached
        // across logout.
        apiData.member = null
        apiData.card = null
        apiData.licencePlates = null
        apiData.collectedVouchers = null
        apiData.redeemedVouchers = null
        apiData.voidedVouchers = null
        apiData.expiredVouchers = null
        apiData.leoCubs = null
        apiData.receipts = null
        apiData.transactions = null
        apiData.amenitiesHistory = null
        saveData()
    }

    // endregion

    // region helpers
    private fun updateRepo(apiData: SRMDataCollection) {
        // Convert to map with ID as the key
        val openVoucherMap = apiData.openVoucher?.associateBy { it.code }

        // Take the collected vouchers and update the kind field (active/redeemed/void/expired)
        val collectedVoucherMap = apiData.collectedVouchers
            ?.sortedWith(CollectedVoucherValidToComparator())
            ?.onEach { it.kind = "Active" }
            ?.associateBy { it.id }

        // Take the redeemed vouchers and update the kind field (active/redeemed/void/expired)
        val redeemedVoucherMap = apiData.redeemedVouchers
            ?.onEach { it.kind = "Redeemed" }
            ?.associateBy { it.id }

        // Each voucher's kind is overwritten from the list it sits in. A voucher object appearing
        // in two lists keeps the label of the last list processed. The collected vouchers above
        // are sorted before associateBy, whose map keeps insertion order, so iteration follows the
        // comparator.
        val voidedVoucherMap = apiData.voidedVouchers
            ?.onEach { it.kind = "Voided" }
            ?.associateBy { it.id }

        val expiredVoucherMap = apiData.expiredVouchers
            ?.onEach { it.kind = "Expired" }
            ?.associateBy { it.id }

        // A cached cub with a null cardNo throws here. Because updateRepo runs outside loadData's
        // try, that exception reaches loadData's caller.
        val leoCubMap = apiData.leoCubs?.associateBy { it.cardNo!! }

        // As with every associateBy here, entries sharing an id collapse to the last one. A null
        // list stays null rather than becoming an empty map.
        val receiptMap = apiData.receipts?.associateBy { it.id }

        val transactionMap = apiData.transactions?.associateBy { it.id }

        // Convert to map with the code key as the key
        val salutationMap = apiData.salutations?.associateBy { it.key }

        val incomeGroupMap = apiData.incomeGroups?.associateBy { it.key }

        val countryMap = apiData.countries?.associateBy { it.key }

        val interestGroupMap = apiData.interestGroups?.associateBy { it.key }

        val maritalStatusMap = apiData.maritalStatuses?.associateBy { it.key }

        val nationalityMap = apiData.nationalities?.associateBy { it.key }

        val occupationMap = apiData.occupations?.associateBy { it.key }

        val raceMap = apiData.races?.associateBy { it.key }

        val genderMap = apiData.genders?.associateBy { it.key }

        val amenityMap = apiData.amenities?.associateBy { it.itemCode }

        val amenityHistoryMap = apiData.amenitiesHistory?.associateBy { it.rentalId }

        // Every DataRepository value is assigned unconditionally, so a null list clears the
        // corresponding published map.
        DataRepository.member.value = apiData.member
        DataRepository.card.value = apiData.card
        DataRepository.openVouchers.value = openVoucherMap
        DataRepository.collectedVoucher.value = collectedVoucherMap
        DataRepository.redeemedVouchers.value = redeemedVoucherMap
        DataRepository.voidedVouchers.value = voidedVoucherMap
        DataRepository.expiredVouchers.value = expiredVoucherMap
        DataRepository.leoCubs.value = leoCubMap
        DataRepository.receipts.value = receiptMap
        DataRepository.transactions.value = transactionMap
        DataRepository.salutations.value = salutationMap
        DataRepository.incomeGroups.value = incomeGroupMap
        DataRepository.countries.value = countryMap
        DataRepository.interestGroups.value = interestGroupMap
        DataRepository.maritalStatuses.value = maritalStatusMap
        DataRepository.nationalities.value = nationalityMap
        DataRepository.occupations.value = occupationMap
        DataRepository.races.value = raceMap
        DataRepository.genders.value = genderMap
        DataRepository.amenities.value = amenityMap
        DataRepository.amenitiesHistory.value = amenityHistoryMap
    }

    /**
     * A 401 logs the user out, including clearing the cached user data, and returns a fixed
     * message with code 401. Any other status reads the error body once, since string() consumes
     * it, logs it, and hands it to parseError.
     */
    internal fun <T> handleAPIError(response: Response<T>): Outcome.Failure {
        return if (response.code() == 401) {
            logout()
            logOnFailure(Throwable("You are not currently logged in. ErrorCode: 401"))
            Outcome.Failure("You are not currently logged in.", 401)
        } else {
            val error = response.errorBody()?.string()
            logOnFailure(Throwable("handleAPIError: $error"))
            parseError(error, response.code())
        }
    }

    private fun parseError(json: String?, responseCode: Int): Outcome.Failure {
        // try to extract a valid error message and code
        return try {
            // The error field is read as a string and parsed again. Because org.json's getString
            // also stringifies a nested object, both {"error":{"message":"Bad","code":12}} and the
            // escaped-string form work. With HTTP 400, that body yields Failure("Bad", 400, 12).
            val jsonError = JSONObject(json!!).getString("error")
            val message = JSONObject(jsonError).getString("message")
            val code = JSONObject(jsonError).getInt("code")
            Outcome.Failure(message, responseCode, code)
        } catch (exception: Throwable) {
            // A null body, non-JSON text, or a missing key all end here. For example, a 500 with
            // an empty body gives "Unknown API Error: 500".
            Outcome.Failure("Unknown API Error: $responseCode", responseCode)
        }
    }
//endregion
}
