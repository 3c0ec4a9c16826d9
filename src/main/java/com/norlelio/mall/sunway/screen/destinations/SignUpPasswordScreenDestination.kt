/*
 * Maps the password sign-up step onto the longest route in this set. Eight path segments are
 * mandatory: phone number, name, email, date of birth, gender, sign-up location code, interest
 * groups and the tourist flag. Nationality is the only query value. The fields are those of
 * SignUpInterestsScreenDestination.NavArgs plus interestGroups, a SignUpInterestsNavArgs value
 * carried through the project's signUpInterestsNavArgsNavType. The parameter invoke writes every
 * value in route order, argsFrom reads them back and throws on a missing mandatory key, and
 * Content passes all of them with the navigator to SignUpPasswordScreen.
 */
package com.norlelio.mall.sunway.screen.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.norlelio.mall.sunway.screen.navtype.dateNavType
import com.norlelio.mall.sunway.screen.navtype.signUpInterestsNavArgsNavType
import com.norlelio.mall.sunway.screen.signup.SignUpInterestsNavArgs
import com.norlelio.mall.sunway.screen.signup.SignUpPasswordScreen
import com.ramcosta.composedestinations.navargs.primitives.DestinationsBooleanNavType
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import java.util.Date

/**
 * Builds routes to SignUpPasswordScreen with the sign-up values entered so far.
 */
object SignUpPasswordScreenDestination : TypedDestination<SignUpPasswordScreenDestination.NavArgs> {

    override val baseRoute = "sign_up_password_screen"

    /**
     * Mandatory arguments are path segments; arguments with a default are query values.
     */
    override val route = "$baseRoute/{phoneNumber}/{name}/{email}/{dob}/{gender}/{signupLocationCode}/{interestGroups}/{isTourist}?nationality={nationality}"

    /**
     * Nine entries, where dob and interestGroups use project nav types and the rest use library
     * primitives. Each name must match its route placeholder.
     */
    override val arguments: List<NamedNavArgument> get() = listOf(
        navArgument("phoneNumber") {
            type = DestinationsStringNavType
        },
        navArgument("name") {
            type = DestinationsStringNavType
        },
        navArgument("email") {
            type = DestinationsStringNavType
        },
        navArgument("dob") {
            type = dateNavType
        },
        navArgument("gender") {
            type = DestinationsStringNavType
        },
        navArgument("signupLocationCode") {
            type = DestinationsStringNavType
        },
        navArgument("interestGroups") {
            // interestGroups is a whole object carried in one path segment.
            // signUpInterestsNavArgsNavType serializes it in invoke and reads it in both argsFrom,
            // so those three uses must change together.
            type = signUpInterestsNavArgsNavType
        },
        navArgument("isTourist") {
            type = DestinationsBooleanNavType
        },
        navArgument("nationality") {
            type = DestinationsStringNavType
            nullable = true
            // The only optional argument, so the only one that may be null or absent without an
            // exception.
            defaultValue = null
        },
    )

    /**
     * Five parameters are Strings: phoneNumber, name, email, gender and signupLocationCode. A
     * positional mix-up among them still compiles, so named calls keep them apart. The text is
     * eight path values joined in route order, then ?nationality= with the serialized nationality.
     */
    operator fun invoke(phoneNumber: String, name: String, email: String, dob: Date, gender: String, signupLocationCode: String, interestGroups: SignUpInterestsNavArgs, isTourist: Boolean, nationality: String? = null): Direction {
        return Direction(
            "$baseRoute/${DestinationsStringNavType.serializeValue("phoneNumber", phoneNumber)}/${DestinationsStringNavType.serializeValue("name", name)}/${DestinationsStringNavType.serializeValue("email", email)}/${dateNavType.serializeValue(dob)}/${DestinationsStringNavType.serializeValue("gender", gender)}/${DestinationsStringNavType.serializeValue("signupLocationCode", signupLocationCode)}/${signUpInterestsNavArgsNavType.serializeValue(interestGroups)}/${DestinationsBooleanNavType.serializeValue(isTourist)}" +
                "?nationality=${DestinationsStringNavType.serializeValue("nationality", nationality)}"
        )
    }

    /**
     * Named arguments mean the NavArgs field order and the parameter order can differ.
     */
    override operator fun invoke(navArgs: NavArgs) = invoke(
        phoneNumber = navArgs.phoneNumber,
        name = navArgs.name,
        email = navArgs.email,
        dob = navArgs.dob,
        gender = navArgs.gender,
        signupLocationCode = navArgs.signupLocationCode,
        interestGroups = navArgs.interestGroups,
        isTourist = navArgs.isTourist,
        nationality = navArgs.nationality,
    )

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        // interestGroups reaches the screen as the decoded SignUpInterestsNavArgs, and dob as a
        // Date, not as route text.
        SignUpPasswordScreen(
            phoneNumber = navArgs.phoneNumber,
            name = navArgs.name,
            email = navArgs.email,
            dob = navArgs.dob,
            gender = navArgs.gender,
            signupLocationCode = navArgs.signupLocationCode,
            interestGroups = navArgs.interestGroups,
            isTourist = navArgs.isTourist,
            nationality = navArgs.nationality,
            navigator = destinationsNavigator
        )
    }

    /**
     * Fields follow route order. nationality is the only field with a default, so a NavArgs can be
     * built without it.
     */
    data class NavArgs(
        val phoneNumber: String,
        val name: String,
        val email: String,
        val dob: Date,
        val gender: String,
        val signupLocationCode: String,
        val interestGroups: SignUpInterestsNavArgs,
        val isTourist: Boolean,
        val nationality: String? = null
    )

    /**
     * interestGroups is checked like the primitives: when signUpInterestsNavArgsNavType.safeGet
     * gives null, a RuntimeException names the key. Checks run top to bottom, so if both name and
     * interestGroups are missing, the message names name.
     */
    override fun argsFrom(bundle: Bundle?): NavArgs {
        return NavArgs(
            phoneNumber = DestinationsStringNavType.safeGet(bundle, "phoneNumber")
                ?: throw RuntimeException("'phoneNumber' argument is mandatory, but was not present!"),
            name = DestinationsStringNavType.safeGet(bundle, "name")
                ?: throw RuntimeException("'name' argument is mandatory, but was not present!"),
            email = DestinationsStringNavType.safeGet(bundle, "email")
                ?: throw RuntimeException("'email' argument is mandatory, but was not present!"),
            dob = dateNavType.safeGet(bundle, "dob")
                ?: throw RuntimeException("'dob' argument is mandatory, but was not present!"),
            gender = DestinationsStringNavType.safeGet(bundle, "gender")
                ?: throw RuntimeException("'gender' argument is mandatory, but was not present!"),
            signupLocationCode = DestinationsStringNavType.safeGet(bundle, "signupLocationCode")
                ?: throw RuntimeException("'signupLocationCode' argument is mandatory, but was not present!"),
            interestGroups = signUpInterestsNavArgsNavType.safeGet(bundle, "interestGroups")
                ?: throw RuntimeException("'interestGroups' argument is mandatory, but was not present!"),
            isTourist = DestinationsBooleanNavType.safeGet(bundle, "isTourist")
                ?: throw RuntimeException("'isTourist' argument is mandatory, but was not present!"),
            nationality = DestinationsStringNavType.safeGet(bundle, "nationality")
        )
    }

    /**
     * Uses the same keys and checks as the Bundle form, read from a SavedStateHandle. nationality
     * has no fallback, so an absent value stays null.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs {
        return NavArgs(
            phoneNumber = DestinationsStringNavType.get(savedStateHandle, "phoneNumber")
                ?: throw RuntimeException("'phoneNumber' argument is mandatory, but was not present!"),
            name = DestinationsStringNavType.get(savedStateHandle, "name")
                ?: throw RuntimeException("'name' argument is mandatory, but was not present!"),
            email = DestinationsStringNavType.get(savedStateHandle, "email")
                ?: throw RuntimeException("'email' argument is mandatory, but was not present!"),
            dob = dateNavType.get(savedStateHandle, "dob")
                ?: throw RuntimeException("'dob' argument is mandatory, but was not present!"),
            gender = DestinationsStringNavType.get(savedStateHandle, "gender")
                ?: throw RuntimeException("'gender' argument is mandatory, but was not present!"),
            signupLocationCode = DestinationsStringNavType.get(savedStateHandle, "signupLocationCode")
                ?: throw RuntimeException("'signupLocationCode' argument is mandatory, but was not present!"),
            interestGroups = signUpInterestsNavArgsNavType.get(savedStateHandle, "interestGroups")
                ?: throw RuntimeException("'interestGroups' argument is mandatory, but was not present!"),
            isTourist = DestinationsBooleanNavType.get(savedStateHandle, "isTourist")
                ?: throw RuntimeException("'isTourist' argument is mandatory, but was not present!"),
            nationality = DestinationsStringNavType.get(savedStateHandle, "nationality")
        )
    }
}
