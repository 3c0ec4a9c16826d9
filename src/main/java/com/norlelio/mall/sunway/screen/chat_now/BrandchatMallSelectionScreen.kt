/*
 * Lists the malls that have a brand chat link, read from the shared Repository.malls LiveData, and
 * opens the chosen mall's chat. Tapping a row hands the stored link to the view model's
 * getBrandChatUrl along with a callback. When that callback runs, it logs the view, leaves this
 * screen and opens the value it was given in a tab. The list recomposes whenever Repository.malls
 * emits.
 */
package com.norlelio.mall.sunway.screen.chat_now

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.norlelio.mall.sunway.analytics.AnalyticsMe
import com.norlelio.mall.sunway.data.Repository
import com.norlelio.mall.sunway.ui.component.CustomText
import com.norlelio.mall.sunway.ui.component.HorizontalDivider
import com.norlelio.mall.sunway.ui.component.TopNavigationBar
import com.norlelio.mall.sunway.ui.component.VerticalSpacer
import com.norlelio.mall.sunway.ui.theme.barley
import com.norlelio.mall.sunway.ui.theme.defaultDimensions
import com.norlelio.mall.sunway.utils.openTab
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

/**
 * navigator defaults to null, in which case the back button and the post-selection navigation do
 * nothing because of the safe calls.
 */
@Destination
@Composable
fun BrandchatMallSelectionScreen(
    navigator: DestinationsNavigator? = null,
) {
    // viewModel() returns the instance scoped to the current ViewModelStoreOwner, so it is reused
    // across recompositions.
    val viewModel: BrandchatMallSelectionViewModel = viewModel()
    // The value is null until the LiveData has data, and the list below treats that as empty.
    val malls = Repository.malls.observeAsState()
    // The context is read here because composition locals cannot be read inside the click lambda.
    val context = LocalContext.current

    Scaffold(
        topBar = {
            Column{
                TopNavigationBar(
                    screenTitle = "Chat Now",
                    onClickBack = {
                        navigator?.navigateUp()
                    }
                )

            }
        },
        containerColor = barley



    ) { contentPadding ->


        LazyColumn (modifier = Modifier
            .padding(top = contentPadding.calculateTopPadding())
            .fillMaxSize()
            .background(barley)){

            // Only malls that have a brand chat link are listed
            val mallList = if (malls.value == null) listOf() else malls.value!!.values.filter { it.brandchatUrl!=null && it.brandchatUrl.toString().isNotEmpty() }.toList()

            items(mallList){ mall ->
                Column(modifier = Modifier.clickable {


                    // Nothing inside this lambda runs unless the view model invokes it.
                    viewModel.getBrandChatUrl(mall.brandchatUrl.toString(),{
                        AnalyticsMe.logBrandChatViewed(mall)
                        navigator?.navigateUp()
                        openTab(context, it)
                    })




                }){
                    Column(modifier = Modifier.padding(horizontal = defaultDimensions.medium)) {

                        // Matching spacers above and below the title give each row equal vertical
                        // padding of small plus 2 dp.
                        VerticalSpacer(height = defaultDimensions.small+2.dp)
                        CustomText(text = mall.title)
                        VerticalSpacer(height = defaultDimensions.small+2.dp)
                        HorizontalDivider()


                    }
                }
            }
        }
    }
}
