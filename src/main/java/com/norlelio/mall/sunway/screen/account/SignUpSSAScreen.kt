/*
 * A Compose sign-up screen for a loyalty programme, driven by LiveData on SignUpSSAViewModel that
 * it observes as state. The screen shows a description with a link, a terms switch whose title has
 * two tappable policy links, and a sign-up button. Toggling the switch writes isAgree only while
 * not loading, but always calls checkEnable, which supplies isEnableSignUp for the button. The
 * button calls signUpSSAAccount, and its callback either sets isSuccessDialog or shows an error
 * dialog. The success dialog's OK button clears that flag and leaves the screen.
 */
package com.norlelio.mall.sunway.screen.account

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewmodel.compose.viewModel
import com.norlelio.mall.sunway.R
import com.norlelio.mall.sunway.analytics.AnalyticsMe
import com.norlelio.mall.sunway.data.Outcome
import com.norlelio.mall.sunway.data.Repository
import com.norlelio.mall.sunway.data.getMallData
import com.norlelio.mall.sunway.screen.DialogNavGraph
import com.norlelio.mall.sunway.ui.component.CustomAlertDialog
import com.norlelio.mall.sunway.ui.component.CustomSwitch
import com.norlelio.mall.sunway.ui.component.CustomText
import com.norlelio.mall.sunway.ui.component.Icon
import com.norlelio.mall.sunway.ui.component.PrimaryButton
import com.norlelio.mall.sunway.ui.component.HorizontalSpacer
import com.norlelio.mall.sunway.ui.component.VerticalSpacer
import com.norlelio.mall.sunway.ui.component.TopNavigationBar
import com.norlelio.mall.sunway.ui.theme.Font
import com.norlelio.mall.sunway.ui.theme.barley
import com.norlelio.mall.sunway.ui.theme.cocoa
import com.norlelio.mall.sunway.ui.theme.defaultDimensions
import com.norlelio.mall.sunway.utils.openTab
import com.norlelio.mall.sunway.utils.showErrorDialog
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

/**
 * The navigator defaults to null so the preview can call this without navigation. Every navigator
 * call uses ?., so with null, back and OK do nothing beyond their state changes.
 */
@DialogNavGraph
@Composable
fun SignUpSSAScreen(
    navigator: DestinationsNavigator? = null
) {

    val model: SignUpSSAViewModel = viewModel()
    // observeAsState() with no initial value yields null until each LiveData emits, which is why
    // later reads use ?: false, == true or == false rather than plain booleans.
    val isAgree by model.isAgree.observeAsState()
    val isLoading by model.isLoading.observeAsState()
    val isEnableSignUp by model.isEnableSignUp.observeAsState()
    val isSuccessDialog by model.isSuccessDialog.observeAsState()

    val scrollState = rememberScrollState()
    val context = LocalContext.current

    // The string is rebuilt on every recomposition. The two string annotations cover only the
    // coloured link words, so a tap on the plain sentence text finds no annotation.
    val acceptTerms = buildAnnotatedString {
        append("By checking this box, you agree to our ")
        // “Terms and Conditions”
        pushStringAnnotation(tag = "terms", annotation = "terms")
        withStyle(
            SpanStyle(color = cocoa)
        ) {
            append("Terms and Conditions")
        }
        // This pop() closes the "terms" annotation pushed just above; withStyle pops its own
        // style. Without it, the " and " text and everything after it would also count as "terms".
        pop()
        append(" and ")
        // “Privacy Notice”
        pushStringAnnotation(tag = "privacy", annotation = "privacy")
        withStyle(
            SpanStyle(color = cocoa)
        ) {
            append("Privacy Notice")
        }
        pop()
        append(", indicating your acceptance of the app's policies and guidelines.")
    }

    // Only the top inner padding is applied to the content. The back button is enabled only when
    // isLoading is exactly false, so it also stays disabled while isLoading is still null.
    Scaffold (
        topBar = {
            TopNavigationBar(
                screenTitle = "Sign Up",
                isEnableBack = isLoading == false,
                onClickBack = {
                    navigator?.navigateUp()
                }
            )
        },
        content = { innerPadding ->
            Column(
                modifier = Modifier
                    .padding(top = innerPadding.calculateTopPadding())
                    .fillMaxSize()
                    .verticalScroll(scrollState),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // text
                Column(
                    modifier = Modifier.padding(horizontal = defaultDimensions.medium),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    VerticalSpacer(defaultDimensions.small)
                    CustomText(
                        text = "Northwind Loyalty Club",
                        textStyle = Font.h2()
                    )
                    VerticalSpacer(defaultDimensions.small)
                    CustomText(
                        text = "A loyalty programme that rewards you with points & other special privileges on all your spending," +
                                " from our participating merchants and selected Northwind businesses."
                    )
                    VerticalSpacer(defaultDimensions.small)
                    // learn more button -> opens the about page in a tab
                    Row(
                        modifier = Modifier
                            .clickable {
                                // The whole row is the click target, so tapping either the link
                                // text or the arrow icon opens the about page.
                                openTab(context, "https://rewards.example/about")
                            },
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        CustomText(
                            text = "Learn more about the Northwind Loyalty Club",
                            textStyle = Font.body2(),
                            color = cocoa
                        )
                        HorizontalSpacer(defaultDimensions.extraSmall)
                        Icon(
                            iconResId = R.drawable.ic_right_arrow,
                            tint = cocoa
                        )
                    }
                    VerticalSpacer(defaultDimensions.small)
                }

                // check box for terms agreement
                CustomSwitch(
                    titleComposable = {
                        ClickableText(acceptTerms, style = Font.body2(), onClick = { offset ->
                            acceptTerms.getStringAnnotations(offset,offset).lastOrNull()
                                ?.let {
                                    // getStringAnnotations(offset, offset) returns the annotations
                                    // covering the tapped character, and lastOrNull takes the last
                                    // of them or gives null when there are none. For example, the
                                    // prefix "By checking this box, you agree to our " is 39
                                    // characters long, so offsets 39 to 58 fall on "Terms and
                                    // Conditions" and open the terms page. Offset 10 has no
                                    // annotation, so nothing happens.
                                    if (it.item == "terms") {
                                        openTab(context, "https://rewards.example/terms")
                                    } else if (it.item == "privacy") {
                                        openTab(context, "https://rewards.example/privacy")
                                    }
                                }
                        })
                    },
                    checked = isAgree ?: false,
                    onCheckedChange = {
                        if (isLoading != true) model.isAgree.value = it
                        model.checkEnable()
                    },
                    isShowingBottomBorder = false
                )

                // sign up button
                Column(
                    modifier = Modifier.padding(horizontal = defaultDimensions.medium),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    VerticalSpacer()
                    // The button is enabled only when isEnableSignUp is true, and a null value
                    // counts as disabled. In the callback, Outcome values that are neither Success
                    // nor Failure are ignored.
                    PrimaryButton(
                        label = "Sign Up",
                        onClick = {
                            model.signUpSSAAccount(
                                callback = { output ->
                                    if (output is Outcome.Success) {
                                        // The analytics event is logged before the success flag is
                                        // set. The mall argument may be null if
                                        // Repository.currentMall has no value.
                                        AnalyticsMe.logSunwayPalsSignUp(
                                            mall = Repository.currentMall.value?.getMallData()
                                        )
                                        model.isSuccessDialog.value = true
                                    } else if (output is Outcome.Failure) {
                                        // On failure the screen stays as it is, and only the title
                                        // and message carried by the Failure are shown.
                                        showErrorDialog(
                                            output.title,
                                            output.message
                                        )
                                    }
                                }
                            )
                        },
                        isEnabled = isEnableSignUp ?: false,
                        isLoading = isLoading ?: false
                    )
                }

                // The progress note appears only while isLoading is exactly true, and it sits
                // below the sign-up button.
                if (isLoading == true) {
                    VerticalSpacer()
                    CustomText(
                        text = "Signing you up...\n" +
                                "This make take a moment, please do not close this app.",
                        textStyle = Font.subtext(),
                        textAlign = TextAlign.Center,
                        modifier = Modifier.fillMaxWidth()
                    )
                }
            }
        },
        containerColor = barley
    )

    // The dialog is placed after the Scaffold rather than inside it, and its visibility is tied to
    // isSuccessDialog. The OK button clears the flag before navigating up, so the dialog does not
    // stay visible if the navigator is null, as in the preview.
    CustomAlertDialog(
        isVisible = isSuccessDialog ?: false,
        title = "Success!",
        description = "Your Northwind Loyalty Club account has been created successfully.",
        positiveText = "OK",
        onClickPositive = {
            model.isSuccessDialog.value = false
            navigator?.navigateUp()
        }
    )
}

@Preview(showBackground = true)
@Composable
fun SignUpSSAScreenPreview() {
    // This runs with no navigator, so navigation calls do nothing, but viewModel() still creates a
    // SignUpSSAViewModel.
    SignUpSSAScreen()
}
