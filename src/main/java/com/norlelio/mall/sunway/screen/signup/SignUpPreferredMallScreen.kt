/*
 * Renders the sign-up step where the user picks one mall from a map loaded by
 * SignUpPreferredMallViewModel, then passes the details from earlier steps, plus the chosen mall's
 * ascentisCode, on to the interests screen. The screen observes four LiveData values from the
 * model. Tapping a row writes selectedMall and isEnableNext back into the model, and the Next
 * button reads both. Data is fetched on entry, on pull-to-refresh and from the Refresh button, and
 * each path shows a toast when the fetch fails.
 */
package com.norlelio.mall.sunway.screen.signup

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.SwipeRefreshState
import com.norlelio.mall.sunway.R
import com.norlelio.mall.sunway.data.Outcome
import com.norlelio.mall.sunway.screen.destinations.SignUpInterestsScreenDestination
import com.norlelio.mall.sunway.ui.component.CustomText
import com.norlelio.mall.sunway.ui.component.PrimaryButton
import com.norlelio.mall.sunway.ui.component.TertiaryButton
import com.norlelio.mall.sunway.ui.component.TopNavigationBar
import com.norlelio.mall.sunway.ui.component.VerticalSpacer
import com.norlelio.mall.sunway.ui.theme.Font
import com.norlelio.mall.sunway.ui.theme.barley
import com.norlelio.mall.sunway.ui.theme.darkGrey
import com.norlelio.mall.sunway.ui.theme.defaultDimensions
import com.norlelio.mall.sunway.ui.theme.highlight
import com.norlelio.mall.sunway.ui.theme.milkTea
import com.norlelio.mall.sunway.ui.theme.shapes
import com.norlelio.mall.sunway.utils.getScreenWidth
import com.norlelio.mall.sunway.utils.showSimpleToast
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.annotation.RootNavGraph
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import java.util.Date

/**
 * The arguments come through the generated navigation destination. The navigator defaults to null
 * so the preview can render, and every navigation call is then skipped by the safe call.
 */
@RootNavGraph
@Destination
@Composable
fun SignUpPreferredMallScreen(
    phoneNumber: String,
    name: String,
    email: String,
    dob: Date,
    gender: String,
    isTourist: Boolean,
    nationality: String? = null,
    navigator: DestinationsNavigator? = null
) {
    // viewModel() scopes the model to the nearest ViewModelStoreOwner, so the loaded malls and the
    // selection outlive recomposition.
    val model: SignUpPreferredMallViewModel = viewModel()
    // observeAsState is called without an initial value, so each of these four is null until its
    // LiveData holds a value. That is why the code below uses the ?: false and ?. fallbacks.
    val isEnableNext by model.isEnableNext.observeAsState()
    val selectedMall by model.selectedMall.observeAsState()
    val isRefreshing by model.isRefreshing.observeAsState()
    val malls by model.malls.observeAsState()

    // Keyed on Unit, so it runs once when the screen enters composition. It fetches only when
    // malls is non-null and empty. If the LiveData has no value yet, malls is null, the check is
    // false and no fetch starts here.
    LaunchedEffect(key1 = Unit, block = {
        if (malls?.isEmpty() == true) {
            model.getData { result ->
                when (result) {
                    is Outcome.Success -> {
                        //do nothing
                    }

                    is Outcome.Failure -> {
                        // Only failures are surfaced. Success needs no handling here because the
                        // list below reads malls directly.
                        showSimpleToast(result.message)
                    }

                    else -> {
                        //do nothing
                    }
                }
            }
        }
    })

    // The bottom bar holds the Next button. The scrolling list sits under the top bar through its
    // top padding, and under the bottom bar it relies on the trailing spacer.
    Scaffold(
        topBar = {
            TopNavigationBar(
                "",
                onClickBack = {
                    navigator?.navigateUp()
                },
            )
        },
        bottomBar = {
            Column(
                modifier = Modifier
                    .background(Color(0xEDE2DBCF))
                    .padding(defaultDimensions.medium),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Does nothing until a mall is chosen. A mall with no ascentisCode passes an empty
                // string, and interests are picked on the next step.
                PrimaryButton(
                    label = "Next",
                    onClick = {
                        selectedMall?.let { mall ->
                            navigator?.navigate(SignUpInterestsScreenDestination.invoke(
                                phoneNumber = phoneNumber,
                                name,
                                email,
                                dob,
                                gender,
                                mall.ascentisCode.orEmpty(),
                                isTourist = isTourist,
                                nationality = nationality
                            ))
                        }
                    },
                    isEnabled = isEnableNext ?: false
                )
            }
        },
        containerColor = barley,
    ) { contentPadding ->
        SwipeRefresh(
            state = SwipeRefreshState(isRefreshing = isRefreshing ?: false),
            onRefresh = {
                model.isRefreshing.value = true
                model.getData { result ->
                    model.isRefreshing.value = false
                    // isRefreshing is cleared before the result is inspected, so the spinner stops
                    // on both success and failure.
                    when (result) {
                        is Outcome.Success -> {
                            //do nothing
                        }

                        is Outcome.Failure -> {
                            showSimpleToast(result.message)
                        }

                        else -> {
                            //do nothing
                        }
                    }
                }
            },
            modifier = Modifier.padding(top = contentPadding.calculateTopPadding())
        ) {
            // The list always starts with the header item. Then it shows either the empty-state
            // block or one row per mall, and it always ends with the bottom spacer.
            LazyColumn(
                modifier = Modifier.fillMaxSize()
            ) {
                item(content = preferredMallHeaderItem)

                // Only an empty map shows the connection message. A null map falls through to the
                // else branch, where orEmpty yields no rows, so only the header and spacer appear.
                if (malls?.isEmpty() == true) {
                    item {
                        Column(
                            modifier = Modifier.fillMaxSize(),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // Three large spacers push the message down from the header.
                            VerticalSpacer(height = defaultDimensions.large)
                            VerticalSpacer(height = defaultDimensions.large)
                            VerticalSpacer(height = defaultDimensions.large)
                            // The width is 64.5% of getScreenWidth(), taken as dp. For example, a
                            // value of 400 gives 400 * 0.645 = 258.0, so the text is 258.dp wide.
                            CustomText(
                                text = "Sorry, there's a connection issue. Please try refreshing.",
                                modifier = Modifier.width((getScreenWidth() * 0.645).dp),
                                color = darkGrey,
                                textAlign = TextAlign.Center,
                            )
                            VerticalSpacer(height = defaultDimensions.small)
                            TertiaryButton(
                                "Refresh",
                                {
                                    // Same flow as pull-to-refresh: set the flag, fetch, clear the
                                    // flag, then toast on failure.
                                    model.isRefreshing.value = true
                                    model.getData { result ->
                                        model.isRefreshing.value = false
                                        when (result) {
                                            is Outcome.Success -> {
                                                //do nothing
                                            }

                                            is Outcome.Failure -> {
                                                showSimpleToast(result.message)
                                            }

                                            else -> {
                                                //do nothing
                                            }
                                        }
                                    }
                                },
                                null,
                                labelStyle = Font.subtext()
                            )
                            VerticalSpacer()
                        }
                    }
                } else {
                    // Rows follow the iteration order of the map's values. The keys are not used.
                    items(malls?.values?.toList().orEmpty()) { mall ->
                        Column(
                            modifier = Modifier.padding(horizontal = defaultDimensions.medium),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // A row is filled with milkTea when it equals selectedMall. Every row
                            // keeps the same highlight border.
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .background(
                                        color = if (selectedMall == mall) milkTea else Color.Transparent,
                                        shape = shapes.medium
                                    )
                                    .border(
                                        width = 1.dp,
                                        highlight, shapes.medium
                                    )
                                    .clickable {
                                        // After the first tap, isEnableNext stays true. Tapping
                                        // another mall only replaces the selection, and nothing
                                        // here turns Next off again.
                                        model.selectedMall.value = mall
                                        model.isEnableNext.value = true
                                    },
                                contentAlignment = Alignment.Center
                            ) {
                                CustomText(
                                    text = mall.title,
                                    modifier = Modifier.padding(vertical = defaultDimensions.small),
                                    textStyle = Font.body1()
                                )
                            }
                            VerticalSpacer()
                        }
                    }
                }
                // The spacer is as tall as the Scaffold's bottom padding, so the last mall row can
                // scroll clear of the bottom bar.
                item {
                    //extra spacing for bottom bar
                    VerticalSpacer(height = contentPadding.calculateBottomPadding())
                }
            }
        }
    }
}

/**
 * The preview supplies empty strings, the current date and no navigator. The Next and back actions
 * therefore do nothing in it.
 */
@Preview(showSystemUi = true)
@Composable
fun SignUpPreferredMallScreenPreview() {
    SignUpPreferredMallScreen(
        phoneNumber = "", name = "", email = "", dob = Date(), gender = "", isTourist = false
    )
}
