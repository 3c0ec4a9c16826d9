/*
 * Registers the argument-free profile editing screen as a navigation destination. Rendering hands
 * EditProfileScreen the scope's navigator and a recipient for results sent back from the profile
 * enum selection destination.
 */
package com.norlelio.mall.sunway.screen.destinations

import androidx.compose.runtime.Composable
import com.norlelio.mall.sunway.screen.profile.EditProfileScreen
import com.norlelio.mall.sunway.screen.profile.ProfileEnumNavResultsArgs
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.DestinationScopeWithNoDependencies
import com.ramcosta.composedestinations.scope.resultRecipient
import com.ramcosta.composedestinations.spec.Direction

object EditProfileScreenDestination : DirectionDestination {
    override val baseRoute: String = "edit_profile_screen"

    override val route = baseRoute

    @Composable
    override fun DestinationScope<Unit>.Content() {
        val destinationsNavigator = this.destinationsNavigator
        // Casts the scope so resultRecipient can be called, with type arguments that tie it to
        // ProfileEnumNavResultsArgs values coming from ProfileEnumSelectionScreenDestination.
        val list = (this as DestinationScopeWithNoDependencies<*>).resultRecipient<ProfileEnumSelectionScreenDestination, ProfileEnumNavResultsArgs>()
        EditProfileScreen(destinationsNavigator, list)
    }
    operator fun invoke(): Direction = this
}
