/*
 * Runs the final sign-up step once the terms are agreed: signUp sends the collected profile to the
 * CRM sign-up API and shows loading until the reply.
 */
package com.norlelio.mall.sunway.screen.signup

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.norlelio.mall.sunway.analytics.Analytics
import com.norlelio.mall.sunway.data.Outcome
import com.norlelio.mall.sunway.data.manager_crm.apis.auth.CRMSignUpAPI
import java.util.Date

class SignUpTnCViewModel : ViewModel() {
    val isAgree = MutableLiveData(false)
    val isLoading = MutableLiveData(false)

    fun signUp(
        phoneNumber: String,
        password: String,
        name: String,
        email: String,
        dob: Date,
        gender: String,
        signupLocationCode: String,
        interestGroups: List<String>,
        isTourist: Boolean,
        nationality: String?,
        callback: (Outcome) -> Unit
    ) {
        isLoading.value = true

        // The phone number is sent as both username and mobileNo.
        CRMSignUpAPI.request(username = phoneNumber, password = password, mobileNo = phoneNumber, dob = dob, email = email, name = name,
                             gender = gender, signupLocationCode = signupLocationCode, interestGroup = interestGroups, isTourist = isTourist, nationality = nationality) {
            // Runs whatever the outcome, setting the analytics user profile before loading is
            // cleared and the caller is told.
            Analytics.setUserProfile(true)
            isLoading.value = false
            callback(it)
        }
    }
}
