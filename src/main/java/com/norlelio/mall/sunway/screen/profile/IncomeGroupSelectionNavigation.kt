/*
 * Opens the shared enum selection screen for income group, passing the code currently held in the
 * given State.
 */
package com.norlelio.mall.sunway.screen.profile

import androidx.compose.runtime.State
import com.melviren.sunwaymalls.models.AscentisSystemCode
import com.melviren.sunwaymalls.models.CodeEnum
import com.norlelio.mall.sunway.screen.destinations.ProfileEnumSelectionScreenDestination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

class IncomeGroupSelectionNavigation(
    private val navigator: DestinationsNavigator?,
    private val incomeGroup: State<AscentisSystemCode?>
): () -> Unit {

    /**
     * The State is read when invoked, so the latest selection is passed, not the one held at
     * construction.
     */
    override fun invoke() {
        // With a null navigator, invoking does nothing.
        navigator?.navigate(
            ProfileEnumSelectionScreenDestination(
                screenTitle = "Income Group",
                code = CodeEnum.INCOME_GROUP,
                selectedCode = incomeGroup.value?.code
            )
        )
    }
}
