/*
 * Declares the HTTP API of a membership, rewards and amenity-booking backend as a Retrofit
 * interface. Each method only builds a Call, and nothing is sent until the caller executes or
 * enqueues it. Paths have no leading slash, so Retrofit resolves them against the path of its
 * configured base URL. Calls that need a signed-in member take the whole Authorization header
 * value as an argument. The nested data classes are JSON request bodies, where @Json names set the
 * wire keys and unannotated properties keep their Kotlin names.
 */
package com.norlelio.mall.pyramid4.services

import com.norlelio.mall.pyramid4.models.AmenityHistoryResult
import com.norlelio.mall.pyramid4.models.AmenityResult
import com.norlelio.mall.pyramid4.models.AmenityTimingResult
import com.norlelio.mall.pyramid4.models.BasicResult
import com.norlelio.mall.pyramid4.models.CardResult
import com.norlelio.mall.pyramid4.models.CollectedVoucherResult
import com.norlelio.mall.pyramid4.models.DynamicValue
import com.norlelio.mall.pyramid4.models.GetLeoCubDetailResult
import com.norlelio.mall.pyramid4.models.GetLeoCubsResult
import com.norlelio.mall.pyramid4.models.ImageUploadResult
import com.norlelio.mall.pyramid4.models.InterestGroup
import com.norlelio.mall.pyramid4.models.Iu
import com.norlelio.mall.pyramid4.models.LicencePlateResult
import com.norlelio.mall.pyramid4.models.LoginResult
import com.norlelio.mall.pyramid4.models.MailingCode
import com.norlelio.mall.pyramid4.models.OpenVoucherResult
import com.norlelio.mall.pyramid4.models.ProfileResult
import com.norlelio.mall.pyramid4.models.ReceiptDetailsResult
import com.norlelio.mall.pyramid4.models.ReceiptsResult
import com.norlelio.mall.pyramid4.models.RegisterResult
import com.norlelio.mall.pyramid4.models.SystemCodeResult
import com.norlelio.mall.pyramid4.models.TransactionResult
import com.squareup.moshi.Json
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Query
import java.util.Date

interface SRMManagerService {
    /**
     * Kotlin fills the default arguments at the call site, so a Kotlin caller that passes only the
     * two strings still sends all six query parameters, for example Redeemable=true,
     * RetrieveTnC=true, IncludeExpired=true and MaxResultCount=50.
     */
    @GET("api/services/app/RewardCatalogue/GetRewardCatalogueItems")
    fun getOpenVoucher(
        @Query("VoucherTypeName") voucherName: String,
        @Query("VoucherTypeCodes") voucherTypeCode: String,
        @Query("Redeemable") redeemable: Boolean = true,
        @Query("RetrieveTnC") requestTerms: Boolean = true,
        @Query("IncludeExpired") includeExpired: Boolean = true,
        @Query("MaxResultCount") maxResultCount: Int = 50
    ): Call<OpenVoucherResult>

    /**
     * Hits the same endpoint as getOpenVoucher but filters by VoucherType instead of name and
     * codes. It has no defaults, and it leaves IncludeExpired out of the query entirely rather
     * than sending it as false.
     */
    @GET("api/services/app/RewardCatalogue/GetRewardCatalogueItems")
    fun getOpenVouchers(
        @Query("VoucherType") type: String,
        @Query("MaxResultCount") num: Int,
        @Query("RetrieveTnC") requestTerms: Boolean,
        @Query("Redeemable") redeemable: Boolean
    ): Call<OpenVoucherResult>

    /**
     * The token string is copied into the header verbatim, so any scheme prefix the server expects
     * must already be part of it. The same holds for every other Authorization parameter in this
     * interface.
     */
    @GET("api/services/app/Membership/GetAllRewards")
    fun getCollectedVouchers(
        @Header("Authorization") token: String,
        @Query("MaxResultCount") num: Int,
        @Query("Filter") filter: Int
    ): Call<CollectedVoucherResult>

    /**
     * All three parameters share one query name, so Retrofit repeats the key instead of
     * overwriting it. With the defaults the query becomes
     * RequestDynamicFields=race&RequestDynamicFields=PreferredName&RequestDynamicFields=HotelID.
     */
    @GET("api/services/app/Membership/GetProfile")
    fun getProfile(
        @Header("Authorization") token: String,
        @Query("RequestDynamicFields") race:String = "race",
        @Query("RequestDynamicFields") preferredName:String = "PreferredName",
        @Query("RequestDynamicFields") hotelId: String = "HotelID"
    ) : Call<ProfileResult>

    /**
     * The response type is shared with updateLicencePlate, so the fetch and activate paths parse
     * into the same result model.
     */
    @GET("api/services/app/Membership/GetIU")
    fun getLicencePlates(@Header("Authorization") token: String) : Call<LicencePlateResult>

    /**
     * The Id is passed through as a string with no local validation.
     */
    @GET("api/services/app/Membership/GetReceiptSubmission")
    fun getReceiptDetails(
        @Header("Authorization") token: String,
        @Query("Id") id: String
    ): Call<ReceiptDetailsResult>

    /**
     * Looks up details by card number, whereas getLeoCubsCardNo looks up cards by member id.
     */
    @GET("api/services/app/Membership/GetSupplementaryInfo")
    fun getLeoCubDetails(
        @Header("Authorization") token: String,
        @Query("CardNo") card: String
    ): Call<GetLeoCubDetailResult>

    /**
     * No date conversion happens here. StartTransactDate and Sorting go out exactly as the caller
     * formats them.
     */
    @GET("api/services/app/Membership/GetAllReceiptSubmissions")
    fun getReceipts(
        @Header("Authorization") token: String,
        @Query("StartTransactDate") startTransactDate:String,
        @Query("Sorting") sorting:String,
        @Query("MaxResultCount") maxResultCount: Int ) : Call<ReceiptsResult>

    @GET("api/services/app/KeyValue/GetMembershipSystemCodeString")
    fun getSystemCode(
        @Header("Authorization") token: String,
        @Query("SystemCodeType") code: String) : Call<SystemCodeResult>

    /**
     * ModeFilters is an integer code and TransactDateFrom is a preformatted string. Neither is
     * checked here.
     */
    @GET("api/services/app/Membership/GetAllTransactions")
    fun getTransactions(
        @Header("Authorization") token: String,
        @Query("ModeFilters") filter: Int,
        @Query("MaxResultCount") maxResultCount: Int,
        @Query("TransactDateFrom") transactDateFrom: String
    ) : Call<TransactionResult>

    /**
     * Returns cards for a given MemberId, while getCardNo returns the card of the token's own
     * member.
     */
    @GET("api/services/app/Membership/GetCards")
    fun getLeoCubsCardNo(
        @Header("Authorization") token: String,
        @Query("MemberId") membership: String
    ) : Call<GetLeoCubsResult>

    @GET("api/services/app/Membership/GetCard")
    fun getCardNo(@Header("Authorization") token: String) : Call<CardResult>

    /**
     * The history, timing and booking calls also take a MallRefCode, so the same code should be
     * used across them.
     */
    @GET("api/services/app/Amenities/GetAllowedBookingAmenities")
    fun getAmenities(
        @Header("Authorization") token: String,
        @Query("MallRefCode") mallRefCode: String
    ) : Call<AmenityResult>

    @GET("api/services/app/Amenities/GetRentalHistory")
    fun getAmenitiesHistory(
        @Header("Authorization") token: String,
        @Query("MallRefCode") mallRefCode: String
    ) : Call<AmenityHistoryResult>

    /**
     * BookingDate is sent as a raw string, so its format must match what the server parses.
     */
    @GET("api/services/app/Amenities/GetAvailableTimingForAmenity")
    fun getAmenityTiming(
        @Header("Authorization") token: String,
        @Query("MallRefCode") mallRefCode: String,
        @Query("ItemCode") itemCode: String,
        @Query("BookingDate") bookingDate: String
    ) : Call<AmenityTimingResult>

    /**
     * Sends no Authorization header. This call and the other unauthenticated ones are the only
     * ways in before a token exists.
     */
    @POST("api/MemberTokenAuth/Authenticate")
    fun loginUser(@Body params: LoginUser) : Call<LoginResult>

    @Multipart
    @POST("File/UploadImageFile")
    fun uploadImage(
        @Header("Authorization") token: String,
        @Part receipt: MultipartBody.Part
    ): Call<ImageUploadResult>

    @POST("api/services/app/MemberAccount/Register")
    fun registerUser(@Body params: RegisterUser) : Call<RegisterResult>

    /**
     * A response type of Any means the body is not mapped to a model. Callers can rely on the HTTP
     * status, or inspect the generic parsed structure.
     */
    @POST("api/services/app/Amenities/BookAmenity")
    fun bookAmenity(
        @Header("Authorization") token: String,
        @Body params: BookAmenity) : Call<Any>

    @POST("api/services/app/Membership/ChangePassword")
    fun updatePassword(
        @Header("Authorization") token: String,
        @Body params: UpdatePassword) : Call<Any>

    @POST("api/services/app/Membership/ActivateIU")
    fun updateLicencePlate(
        @Header("Authorization") token: String,
        @Body params: IuList
    ) : Call<LicencePlateResult>

    /**
     * Keys come straight from the property names: cardNo, rewardId and quantity.
     */
    @POST("api/services/app/Membership/RedeemRewardWithPoints")
    fun collectVoucher(
        @Header("Authorization") token: String,
        @Body params: CollectVoucher) : Call<Any>

    @POST("api/services/app/Membership/AddSupplementaryCard")
    fun addLeoCub(
        @Header("Authorization") token: String,
        @Body params: AddLeoCub
    ) : Call<BasicResult>

    @POST("api/services/app/Membership/UtilizeRewards")
    fun redeemVoucher(
        @Header("Authorization") token: String,
        @Body params: RedeemVoucher
    ) : Call<Any>

    /**
     * Unauthenticated, like validateOTP, sendOTP and resetPassword. The mobile number travels in a
     * JSON body here but as a query parameter in sendOTP.
     */
    @POST("api/services/app/MemberAccount/IsMobileNoAvailable")
    fun checkPhoneNumber(@Body params: CheckPhoneNumber) : Call<Any>

    @POST("api/services/app/MemberAccount/ValidateOTP")
    fun validateOTP(@Body params: ValidateOTP) : Call<Any>

    @GET("api/services/app/MemberAccount/GetOTP")
    fun sendOTP(@Query("MobileNo") phoneNumber: String) : Call<Any>

    /**
     * The methods from this one through updateLeoCub use PUT. Any retry logic should account for
     * that method.
     */
    @PUT("api/services/app/Membership/UpdateDeviceInfo")
    fun updateDeviceInfo(
        @Header("Authorization") token: String,
        @Body params: UpdateDeviceInfo) : Call<Any>

    @PUT("api/services/app/Membership/UpdateProfile")
    fun updateProfile(
        @Header("Authorization") token: String,
        @Body params: UpdateUserProfile) : Call<ProfileResult>

    @PUT("api/services/app/Membership/UpdateSupplementaryInfo")
    fun updateLeoCub(
        @Header("Authorization") token: String,
        @Body params: UpdateLeoCub) : Call<BasicResult>

    /**
     * Each element of receipts carries its own list of temporary image GUIDs.
     */
    @POST("api/services/app/Membership/SubmitReceipt")
    fun submitReceipt(
        @Header("Authorization") token: String,
        @Body params: SubmitReceipt
    ) : Call<Any>

    @POST("api/services/app/MemberAccount/ResetPassword")
    fun resetPassword(@Body params: ResetPassword) : Call<Any>

    data class CheckPhoneNumber(
        @Json(name = "mobileNo") val phone: String)

    data class ValidateOTP(
        @Json(name = "mobileNo") val phone: String,
        @Json(name = "otpInput") val code: String)

    /**
     * The phone number is sent as the account userName.
     */
    data class RegisterUser(
        @Json(name = "userName") val phone: String,
        @Json(name = "name") val name: String,
        @Json(name = "email") val email: String,
        @Json(name = "password") val password: String,
        @Json(name = "smsSubscription") val smsSubscription: Boolean,
        @Json(name = "mailingSubscriptions") val mailingList: List<MailingCode>
    )

    /**
     * The phone number fills the server's userNameOrEmailAddress field.
     */
    data class LoginUser(
        @Json(name = "userNameOrEmailAddress") val phone: String,
        @Json(name = "password") val password: String,
        @Json(name = "rememberClient") val rmbClient: Boolean
    )

    /**
     * Fields are mostly non-null strings, so callers must pass an empty or existing value rather
     * than omit one. Only dob and the four trailing lists are nullable, and the lists default to
     * null so they can be left out of the constructor.
     */
    data class UpdateUserProfile(
        @Json(name = "mobileNo") val mobileNo: String,
        @Json(name = "salutation") val salutationCode: String,
        @Json(name = "name") val name: String,
        @Json(name = "nric") val nric: String,
        @Json(name = "passport") val passport: String,
        @Json(name = "email") val email: String,
        @Json(name = "dob") val dob: Date?,
        @Json(name = "gender") val genderCode: String,
        @Json(name = "maritalStatus") val maritalStatusCode: String,
        @Json(name = "incomeGroupCode") val incomeGroupCode: String,
        @Json(name = "occupationCode") val occupationCode: String,
        @Json(name = "nationality") val nationalityCode: String,
        @Json(name = "address1") val address1: String,
        @Json(name = "address2") val address2: String,
        @Json(name = "address3") val address3: String,
        @Json(name = "postalCode") val postalCode: String,
        @Json(name = "country") val countryCode: String,
        @Json(name = "smsSubscription") val smsSubscription: Boolean,
        @Json(name = "mailingSubscriptions") val mailingList: List<MailingCode>? = null,
        @Json(name = "interestGroupLists") val interestGroupList: List<InterestGroup>? = null,
        @Json(name = "dynamicColumnLists") val dynamicColumnList: List<DynamicValue>? = null,
        @Json(name = "dynamicFieldLists") val dynamicFieldList:List<DynamicValue>? = null
    )

    data class UpdatePassword(
        @Json(name = "currentPassword") val currentPassword: String,
        @Json(name = "newPassword") val newPassword: String
    )

    /**
     * iuList is a var, so it can be replaced after construction.
     */
    data class IuList(var iuList: List<Iu>)

    data class CollectVoucher(val cardNo:String, val rewardId:String, val quantity:Int)

    /**
     * Several voucher numbers can be redeemed in one call against a single outlet and receipt.
     */
    data class RedeemVoucher(
        @Json(name = "voucherNo") val voucherNo: List<String>,
        @Json(name = "outletCode") val outletCode: String,
        @Json(name = "receiptNo") val receiptNum: String )

    /**
     * The date is sent as a preformatted string under the key dateofBirth, and the gender under
     * serializeGender.
     */
    data class AddLeoCub(
        @Json(name = "name") val name: String,
        @Json(name = "nric") val nric: String,
        @Json(name = "dateofBirth") val date: String,
        @Json(name = "serializeGender") val gender: String,
        @Json(name = "membershipTier") val tierCode: String
    )

    /**
     * supplementaryMember nests an EditLeoCub object, giving
     * {"cardNo":...,"supplementaryMember":{"name":...,"dob":...}}.
     */
    data class UpdateLeoCub(
        val cardNo: String,
        val membershipTierCode: String,
        val printedName: String,
        val supplementaryMember: EditLeoCub
    )

    data class EditLeoCub(
        val name: String,
        val nric: String,
        val dob: String,
        val gender: String
    )

    /**
     * The result nests twice. For example, SubmitReceipt("app",
     * listOf(TempImageGuid(listOf("g1","g2")))) serializes to
     * {"src":"app","receipts":[{"tempImageGuid":["g1","g2"]}]}.
     */
    data class SubmitReceipt(
        @Json(name = "src") val src: String,
        @Json(name = "receipts") val receipts: List<TempImageGuid>
    )

    data class TempImageGuid(
        @Json(name = "tempImageGuid") val tempImageGuid: List<String>
    )

    /**
     * mobileNo is sent under the generic key identifier. The channel integer and the
     * useSecondaryUniqueIdentifier flag travel alongside it.
     */
    data class ResetPassword(
        @Json(name = "channel") val channel: Int,
        @Json(name = "identifier") val mobileNo: String,
        @Json(name = "useSecondaryUniqueIdentifier") val useSecondaryUniqueIdentifier: Boolean
    )

    data class UpdateDeviceInfo(
        val deviceId: String,
        val deviceToken:String,
        val deviceModel:String,
        val appName:String,
        val appVersion:String,
        val pushAlert:Boolean
    )

    /**
     * mallRefCode defaults to "SWP" when omitted. A booking for another mall must pass its code
     * explicitly, matching the MallRefCode used for the lookup calls.
     */
    data class BookAmenity(
        val amenities: List<BookAmenityInfo>,
        val bookingTime: String,
        val mallRefCode: String = "SWP"
    )

    /**
     * rentDurations is a string, not a number, so the caller formats the duration.
     */
    data class BookAmenityInfo(
        val itemCode: String,
        val rentDurations: String
    )
}
