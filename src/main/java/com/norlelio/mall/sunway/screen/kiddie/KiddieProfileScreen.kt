/*
 * Shows a child's profile as read-only fields inside a pull-to-refresh area, with a back arrow and
 * an Edit action in the top bar. The navigation argument supplies only the card number for the
 * view model. The fields and the Edit target come from the view model's observed kiddie, not from
 * the argument. Each missing value shows as "--".
 */
package com.norlelio.mall.sunway.screen.kiddie

import androidx.compose.foundation.clickable
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewmodel.compose.viewModel
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.SwipeRefreshState
import com.melviren.sunwaymalls.models.Kid
import com.norlelio.mall.sunway.data.manager_crm.models.formattedText
import com.norlelio.mall.sunway.data.manager_crm.models.genderEnum
import com.norlelio.mall.sunway.data.manager_crm.models.membershipTierEnum
import com.norlelio.mall.sunway.data.manager_crm.models.preferredMallText
import com.norlelio.mall.sunway.screen.destinations.EditKiddieScreenDestination
import com.norlelio.mall.sunway.ui.component.CustomText
import com.norlelio.mall.sunway.ui.component.FieldButton
import com.norlelio.mall.sunway.ui.component.TopNavigationBar
import com.norlelio.mall.sunway.ui.component.VerticalSpacer
import com.norlelio.mall.sunway.ui.theme.Font
import com.norlelio.mall.sunway.ui.theme.barley
import com.norlelio.mall.sunway.ui.theme.cocoa
import com.norlelio.mall.sunway.ui.theme.defaultDimensions
import com.norlelio.mall.sunway.ui.theme.mainBlack
import com.norlelio.mall.sunway.utils.toString
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import java.time.OffsetDateTime

@Destination
@Composable
fun KiddieProfileScreen(
    args: KiddieProfileNavArgs,
    navigator: DestinationsNavigator?= null,
) {
    // The factory receives the card number from the navigation argument, so the view model is
    // built for that one child.
    val model = viewModel<KiddieProfileViewModel>(factory = KiddieProfileFactory(args.kiddie.cardNo))
    // observeAsState yields null until the LiveData has a value, which is why the refresh state
    // falls back to false.
    val isRefreshing by model.isRefreshing.observeAsState()
    val kiddie by model.kiddie.observeAsState()

    Scaffold(
        topBar = {
            TopNavigationBar("Child's Profile", onClickBack = {
                navigator?.navigateUp()
            }) {
                CustomText(text = "Edit", textStyle = Font.body1(), color = cocoa, modifier = Modifier.clickable {
                    // Edit does nothing while kiddie is still null; once loaded, it passes the
                    // latest observed kid to the edit screen rather than the original argument.
                    kiddie?.let { kid ->
                        navigator?.navigate(EditKiddieScreenDestination(args =  KiddieProfileNavArgs(kid)))
                    }
                })
            }
        },
        containerColor = barley,
        content = {
            SwipeRefresh(state = SwipeRefreshState(isRefreshing = isRefreshing ?: false),
                onRefresh = {
                    model.getKiddies {

                    }
                }, modifier = Modifier.padding(top = it.calculateTopPadding())) {

                // The outer column fills the screen and scrolls vertically, keeping the field
                // block followed by the spacer below it.
                Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
                    Column {
                        // An empty name is treated like a missing one, so both show "--".
                        FieldButton("Name", value =  kiddie?.name?.takeIf { name -> name.isNotEmpty() } ?: "--",
                            valueTextColor = mainBlack)
                        // The date of birth is formatted with the pattern "dd MMM yyyy", or shows
                        // "--" when kiddie or dob is null.
                        FieldButton("Date of Birth", value =  kiddie?.dob?.toString("dd MMM yyyy") ?: "--",
                            valueTextColor = mainBlack)
                        FieldButton("Gender", value =  kiddie?.genderEnum?.formattedText ?: "--",
                            valueTextColor = mainBlack)
                        // The preferred mall text is read from the membershipTierEnum value, not
                        // from a separate mall field.
                        FieldButton("Preferred Mall", value = kiddie?.membershipTierEnum?.preferredMallText ?: "--",
                            valueTextColor = mainBlack)
                    }
                    VerticalSpacer(height = defaultDimensions.large)

                }
            }
        }
    )


}

@Preview
@Composable
fun KiddieProfileScreenPreview() {
    // With navigator left null, the back and Edit taps in the preview have no effect.
    KiddieProfileScreen(KiddieProfileNavArgs(Kid("Kiddie", "12345678","12345678","Leo Cubs","M", OffsetDateTime.now())))
}
