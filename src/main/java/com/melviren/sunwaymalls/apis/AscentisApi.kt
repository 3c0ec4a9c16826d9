/*
 * Declares the Retrofit endpoints for a member account: login, signup, token renewal, password
 * change and reset with OTP calls, profile and picture, kids, license plates, interests,
 * notifications, device info, rewards and vouchers, promo codes, amenity booking and account
 * deletion. Each method returns a Call that runs only when the caller executes or enqueues it. A
 * Call can run only once, so a retry needs clone(). No method takes a header parameter, so any
 * credentials sent with these calls come from how the Retrofit client is set up.
 */
package com.melviren.sunwaymalls.apis

import com.melviren.sunwaymalls.models.AddKidRequest
import com.melviren.sunwaymalls.models.Amenity
import com.melviren.sunwaymalls.models.AscentisChangePasswordRequest
import com.melviren.sunwaymalls.models.AscentisChangePasswordResponse
import com.melviren.sunwaymalls.models.AscentisCollectVoucherRequest
import com.melviren.sunwaymalls.models.AscentisCollectVoucherResponse
import com.melviren.sunwaymalls.models.AscentisDeleteAccountResponse
import com.melviren.sunwaymalls.models.AscentisEditProfileRequest
import com.melviren.sunwaymalls.models.AscentisEditProfileResponse
import com.melviren.sunwaymalls.models.AscentisGetAllRewardResponse
import com.melviren.sunwaymalls.models.AscentisGetMyRewardsResponse
import com.melviren.sunwaymalls.models.AscentisGetOTPRequest
import com.melviren.sunwaymalls.models.AscentisGetOTPResponse
import com.melviren.sunwaymalls.models.AscentisGetProfileEnumsRequest
import com.melviren.sunwaymalls.models.AscentisGetProfileResponse
import com.melviren.sunwaymalls.models.AscentisIsMobileNumberAvailableRequest
import com.melviren.sunwaymalls.models.AscentisIsMobileNumberAvailableResponse
import com.melviren.sunwaymalls.models.AscentisLoginRequest
import com.melviren.sunwaymalls.models.AscentisLoginResponse
import com.melviren.sunwaymalls.models.AscentisRedeemPromoCodeRequest
import com.melviren.sunwaymalls.models.AscentisRedeemPromoCodeResponse
import com.melviren.sunwaymalls.models.AscentisResetPasswordRequest
import com.melviren.sunwaymalls.models.AscentisResetPasswordResponse
import com.melviren.sunwaymalls.models.AscentisSignUpRequest
import com.melviren.sunwaymalls.models.AscentisSignUpResponse
import com.melviren.sunwaymalls.models.AscentisSystemCode
import com.melviren.sunwaymalls.models.AscentisUpdateDeviceInfoRequest
import com.melviren.sunwaymalls.models.AscentisUpdateDeviceInfoResponse
import com.melviren.sunwaymalls.models.AscentisUpdateInterestsRequest
import com.melviren.sunwaymalls.models.AscentisUpdateInterestsResponse
import com.melviren.sunwaymalls.models.AscentisUpdateNotificationsRequest
import com.melviren.sunwaymalls.models.AscentisUpdateNotificationsResponse
import com.melviren.sunwaymalls.models.AscentisUseVoucherRequest
import com.melviren.sunwaymalls.models.AscentisUseVoucherResponse
import com.melviren.sunwaymalls.models.AscentisValidateOTPRequest
import com.melviren.sunwaymalls.models.AscentisValidateOTPResponse
import com.melviren.sunwaymalls.models.BookAmenityHistoryResponse
import com.melviren.sunwaymalls.models.BookAmenityRequest
import com.melviren.sunwaymalls.models.BookAmenityResponse
import com.melviren.sunwaymalls.models.GetKidsResponse
import com.melviren.sunwaymalls.models.IsAmenityAvailableRequest
import com.melviren.sunwaymalls.models.IsAmenityAvailableResponse
import com.melviren.sunwaymalls.models.LicensePlate
import com.melviren.sunwaymalls.models.LicensePlateRequest
import com.melviren.sunwaymalls.models.UpdateKidRequest
import com.melviren.sunwaymalls.models.UploadProfilePictureResponse
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface AscentisApi {
    @GET("api/v1/my-rewards/")
    fun getMyRewards(): Call<AscentisGetMyRewardsResponse>

    @POST("api/v1/use-voucher/")
    fun useVoucher(@Body ascentisUseVoucherRequest: AscentisUseVoucherRequest): Call<AscentisUseVoucherResponse>

    /**
     * updateKid and addKid both return GetKidsResponse, the same type that getKids reads, so one
     * handler can serve all three.
     */
    @POST("api/v1/update-kid/")
    fun updateKid(@Body updateKidRequest: UpdateKidRequest): Call<GetKidsResponse>

    /**
     * Retrofit drops a query parameter whose value is null. Called with no argument this requests
     * plain api/v1/rewards/, while "X1" adds ?voucher_code=X1.
     */
    @GET("api/v1/rewards/")
    fun getAllRewards(@Query("voucher_code") voucherCode: String? = null): Call<AscentisGetAllRewardResponse>

    @Multipart
    @POST("api/v1/profile-picture/")
    fun uploadProfilePicture(@Part profilePicture: MultipartBody.Part): Call<UploadProfilePictureResponse>

    @POST("api/v1/login/")
    fun login(@Body ascentisLoginRequest: AscentisLoginRequest): Call<AscentisLoginResponse>

    @POST("api/v1/redeem-promo-code/")
    fun redeemPromoCode(@Body ascentisRedeemPromoCodeRequest: AscentisRedeemPromoCodeRequest): Call<AscentisRedeemPromoCodeResponse>

    @POST("api/v1/signup/")
    fun signup(@Body ascentisSignUpRequest: AscentisSignUpRequest): Call<AscentisSignUpResponse>

    /**
     * Sends no body and returns the same profile type as getProfile.
     */
    @POST("api/v1/sign-up-pals/")
    fun signUpPals(): Call<AscentisGetProfileResponse>

    /**
     * The body is a list of plates rather than a single object, and the reply is a list of the
     * same LicensePlate type that getLicensePlate returns.
     */
    @POST("api/v1/update-license-plate/")
    fun updateLicensePlate(@Body licensePlateRequest: List<LicensePlateRequest>): Call<List<LicensePlate>>

    @POST("api/v1/change-password/")
    fun changePassword(@Body ascentisChangePasswordRequest: AscentisChangePasswordRequest): Call<AscentisChangePasswordResponse>

    @GET("api/v1/license-plate/")
    fun getLicensePlate(): Call<List<LicensePlate>>

    @POST("api/v1/update-interests/")
    fun updateInterests(@Body ascentisUpdateInterestsRequest: AscentisUpdateInterestsRequest): Call<AscentisUpdateInterestsResponse>

    @POST("api/v1/reset-password/")
    fun resetPassword(@Body ascentisResetPasswordRequest: AscentisResetPasswordRequest): Call<AscentisResetPasswordResponse>

    /**
     * getOtp and validateOtp are separate calls. This interface does not tie them together or set
     * an order between them, so the caller keeps whatever values link the two requests.
     */
    @POST("api/v1/get-otp/")
    fun getOtp(@Body ascentisGetOTPRequest: AscentisGetOTPRequest): Call<AscentisGetOTPResponse>

    @POST("api/v1/update-device-info/")
    fun updateDeviceInfo(@Body ascentisUpdateDeviceInfoRequest: AscentisUpdateDeviceInfoRequest): Call<AscentisUpdateDeviceInfoResponse>

    @POST("api/v1/update-notifications/")
    fun updateNotifications(@Body ascentisUpdateNotificationsRequest: AscentisUpdateNotificationsRequest? = null): Call<AscentisUpdateNotificationsResponse>

    @POST("api/v1/collect-voucher/")
    fun collectVoucher(@Body ascentisCollectVoucherRequest: AscentisCollectVoucherRequest): Call<AscentisCollectVoucherResponse>

    @POST("api/v1/add-kid/")
    fun addKid(@Body addKidRequest: AddKidRequest): Call<GetKidsResponse>

    /**
     * Unlike getAmenities, mall_code is optional here. With null the parameter is left out of the
     * URL.
     */
    @GET("api/v1/amenities-booking-history/")
    fun amenitiesBookingHistory(@Query("mall_code") mallCode: String? = null): Call<BookAmenityHistoryResponse>

    /**
     * This check is a POST, so the mobile number travels in the request body rather than in the
     * URL.
     */
    @POST("api/v1/is-mobile-number-available/")
    fun isMobileNumberAvailable(@Body ascentisIsMobileNumberAvailableRequest: AscentisIsMobileNumberAvailableRequest): Call<AscentisIsMobileNumberAvailableResponse>

    @POST("api/v1/book-amenity/")
    fun bookAmenity(@Body bookAmenityRequest: BookAmenityRequest): Call<BookAmenityResponse>

    /**
     * The lookup uses POST so the request object can go in the body. The answer is a plain list of
     * system codes.
     */
    @POST("api/v1/profile-enums/")
    fun getProfileEnums(@Body ascentisGetProfileEnumsRequest: AscentisGetProfileEnumsRequest): Call<List<AscentisSystemCode>>

    /**
     * mallCode is non-null here, so the mall_code parameter is always present, unlike in
     * amenitiesBookingHistory.
     */
    @GET("api/v1/get-amenities/")
    fun getAmenities(@Query("mall_code") mallCode: String): Call<List<Amenity>>

    @POST("api/v1/validate-otp/")
    fun validateOtp(@Body ascentisValidateOTPRequest: AscentisValidateOTPRequest): Call<AscentisValidateOTPResponse>

    @GET("api/v1/kids/")
    fun getKids(): Call<GetKidsResponse>

    /**
     * Only checks availability. Making a booking is the separate bookAmenity call, and nothing
     * here links the two.
     */
    @POST("api/v1/is-amenity-available/")
    fun isAmenityAvailable(@Body isAmenityAvailableRequest: IsAmenityAvailableRequest): Call<IsAmenityAvailableResponse>

    /**
     * A GET that returns the same response type as login, so a renewed token can be handled by the
     * same code as a fresh login.
     */
    @GET("api/v1/renew-token/")
    fun renewToken(): Call<AscentisLoginResponse>

    /**
     * Sends no body and no member identifier, like getProfile and getKids, so which account it
     * acts on depends on how the client is set up.
     */
    @POST("api/v1/delete-account/")
    fun deleteAccount(): Call<AscentisDeleteAccountResponse>

    @POST("api/v1/update-profile/")
    fun editProfile(@Body ascentisEditProfileRequest: AscentisEditProfileRequest? = null): Call<AscentisEditProfileResponse>

    @GET("api/v1/profile/")
    fun getProfile(): Call<AscentisGetProfileResponse>
}
