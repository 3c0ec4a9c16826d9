/*
 * Shows the first of four steps for adding a child, where the user types the child's name before
 * moving on to the gender step. The screen keeps no state of its own: the name and the Next
 * button's enabled flag come from a SignUpNameViewModel as observed LiveData. Each edit writes the
 * new text into the view model and then calls checkEnable. Pressing Next passes the current name
 * as an argument to the gender screen's destination. The navigator is nullable, so every
 * navigation call is skipped when none is supplied.
 */
package com.norlelio.mall.sunway.screen.kiddie

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewmodel.compose.viewModel
import com.norlelio.mall.sunway.screen.destinations.AddKiddieGenderScreenDestination
import com.norlelio.mall.sunway.screen.signup.SignUpNameViewModel
import com.norlelio.mall.sunway.ui.component.CustomText
import com.norlelio.mall.sunway.ui.component.CustomTextField
import com.norlelio.mall.sunway.ui.component.PrimaryButton
import com.norlelio.mall.sunway.ui.component.TopNavigationBar
import com.norlelio.mall.sunway.ui.component.VerticalSpacer
import com.norlelio.mall.sunway.ui.theme.Font
import com.norlelio.mall.sunway.ui.theme.barley
import com.norlelio.mall.sunway.ui.theme.defaultDimensions
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

@Destination
@Composable
fun AddKiddieNameScreen(
    navigator: DestinationsNavigator? = null
){

    // viewModel() returns the same instance for the current ViewModelStoreOwner on each
    // recomposition, so the typed name is not lost when the screen redraws.
    val viewModel = viewModel<SignUpNameViewModel>()
    // observeAsState gives null until the LiveData holds a value, which is why the field and the
    // button below fall back to "" and false.
    val name by viewModel.name.observeAsState()
    val isEnableNext by viewModel.isEnableNext.observeAsState()

    Scaffold(
        topBar = {
            TopNavigationBar(
                screenTitle = "Add A Child",
                onClickBack = {
                    navigator?.navigateUp()
                }
            )
        },
        containerColor = barley
    ) { paddingValues ->

        Column (
            modifier = Modifier.padding(
                top = paddingValues.calculateTopPadding()
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ){


            VerticalSpacer(height = defaultDimensions.small)

            Column(
                modifier = Modifier.padding(horizontal = defaultDimensions.medium),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ){

                // The step counter is fixed text; fillMaxWidth together with TextAlign.End pushes
                // it to the right edge.
                CustomText(
                    text = "1/4",
                    textStyle = Font.subtext(),
                    textAlign = TextAlign.End,
                    modifier = Modifier.fillMaxWidth(),
                    )

                VerticalSpacer(height = defaultDimensions.small)

                CustomText(
                    text = "Hi! What's your child's name?",
                    textStyle = Font.h2(),
                )

                VerticalSpacer()

                // The field always shows the view model's value, so text appears only after
                // onValueChange has stored it.
                CustomTextField(
                    value = name ?: "",
                    onValueChange = {
                        viewModel.name.value = it
                        viewModel.checkEnable()
                    },
                    capitalization = KeyboardCapitalization.Words,
                    placeholder = "e.g. Jane Doe"
                )

                VerticalSpacer()

                PrimaryButton(
                    label = "Next",
                    onClick = {
                        name?.let {
                            navigator?.navigate(AddKiddieGenderScreenDestination(name = it))
                        }
                    },
                    isEnabled = isEnableNext ?: false
                )

                VerticalSpacer()

            }


        }
    }
}

@Preview(showBackground = true, showSystemUi = true)
@Composable
fun AddKiddieNameScreenPreview(){
    // With the default null navigator, Back and Next do nothing in the preview.
    AddKiddieNameScreen()
}
