/*
 * Backs a contact form whose fields start from the repository profile and current mall. Each
 * setter except selectMall writes its field and then calls checkEnable, so isEnableSubmit always
 * reflects the latest input. createContactUsForm sends the current values to the CMS contact API.
 * It sets isLoading around the request and passes the Outcome back to the caller.
 */
package com.norlelio.mall.sunway.screen.malls

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melviren.sunwaymalls.models.Mall
import com.melviren.sunwaymalls.models.Profile
import com.melviren.sunwaymalls.models.SubjectEnum
import com.norlelio.mall.sunway.data.Outcome
import com.norlelio.mall.sunway.data.Repository
import com.norlelio.mall.sunway.data.getMallData
import com.norlelio.mall.sunway.data.manager_cms.apis.contactus.CMSCreateContactUsFormAPI
import com.norlelio.mall.sunway.utils.formatNumberE164
import com.norlelio.mall.sunway.utils.getNetworkCountryIso
import com.norlelio.mall.sunway.utils.getPhoneCountryCode
import com.norlelio.mall.sunway.utils.isNumberValid
import com.norlelio.mall.sunway.utils.isValidEmail
import com.norlelio.mall.sunway.utils.phoneNumber

class ContactUsViewModel : ViewModel() {

  val malls get() = Repository.malls

  val profile get() = Repository.profile

  val name = MutableLiveData(profile.value?.name ?: "")

  val email = MutableLiveData(profile.value?.email ?: "")

  /**
   * Only when the profile has no mobile number does this fall back to getPhoneCountryCode on an
   * empty string with the network country ISO.
   */
  val contactNumber = MutableLiveData(
    profile.value?.mobileNo ?: "".getPhoneCountryCode(getNetworkCountryIso())
  )

  /**
   * Computed first from the initial number; onContactNumberChange updates it on every edit.
   */
  val isValidContactNumber = MutableLiveData(
    contactNumber.value?.run {
      // If the number is missing or any step of parse, format and check yields null, the chain
      // ends at false.
      phoneNumber(this, getNetworkCountryIso())
    }?.run {
      formatNumberE164(this)
    }?.let {
      isNumberValid(it, getNetworkCountryIso())
    } ?: false
  )

  val selectedSubject = MutableLiveData<SubjectEnum?>()

  /**
   * Null when no current mall is set, and then the form is sent with a null mall code.
   */
  val selectedMall = MutableLiveData(Repository.currentMall.value?.getMallData())

  val message = MutableLiveData("")

  val isEnableSubmit = MutableLiveData(false)

  val isLoading = MutableLiveData(false)

  val isSuccessDialog = MutableLiveData(false)

  /**
   * Submit needs a subject, a non-empty message, name and email, a trimmed email that passes
   * isValidEmail, and a non-empty number flagged valid; the mall is not required.
   */
  fun checkEnable() {
    isEnableSubmit.value = selectedSubject.value != null && !message.value.isNullOrEmpty() &&
        !name.value.isNullOrEmpty() && !email.value.isNullOrEmpty() &&
        email.value?.trim()?.isValidEmail() == true &&
        !contactNumber.value.isNullOrEmpty() && isValidContactNumber.value == true
  }

  fun onNameChange(value: String) {
    name.value = value
    checkEnable()
  }

  fun onEmailChange(value: String) {
    email.value = value
    checkEnable()
  }

  /**
   * The field reports the number with its validity, so the number is rechecked on every edit.
   */
  fun onContactNumberChange(value: String, isValid: Boolean) {
    contactNumber.value = value
    isValidContactNumber.value = isValid
    checkEnable()
  }

  fun onMessageChange(value: String) {
    message.value = value
    checkEnable()
  }

  fun selectSubject(subject: SubjectEnum) {
    selectedSubject.value = subject
    checkEnable()
  }

  /**
   * No checkEnable here, because the mall plays no part in enabling submit.
   */
  fun selectMall(mall: Mall) {
    selectedMall.value = mall
  }

  fun createContactUsForm(callback: (Outcome) -> Unit) {
    isLoading.value = true
    // Newlines in the message become <br> tags, and the subject falls back to GENERAL_ENQUIRY even
    // though checkEnable already requires one.
    CMSCreateContactUsFormAPI.request(
      name = name.value.orEmpty(),
      email = email.value.orEmpty(),
      phone = contactNumber.value.orEmpty(),
      message = message.value?.replace("\n", "<br>").orEmpty(),
      subject = selectedSubject.value ?: SubjectEnum.GENERAL_ENQUIRY,
      mall = selectedMall.value?.code
    ) {
      // Cleared before the callback runs, so the caller sees loading finished whatever the
      // Outcome.
      isLoading.value = false
      callback(it)
    }
  }
}
