/*
 * Defines a navigation destination for the event list screen, built on the Compose Destinations
 * library. A Direction is made by serializing up to four optional values into the query string of
 * the route. The same four keys are declared as nullable arguments so the navigation library can
 * parse them back. When the destination is shown, the arguments are rebuilt into NavArgs from a
 * Bundle or a SavedStateHandle and passed to EventListScreen with the navigator. The key strings
 * in the route, the argument list and both argsFrom methods must stay identical.
 */
package com.norlelio.mall.sunway.screen.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.melviren.sunwaymalls.models.GroupEnum
import com.norlelio.mall.sunway.screen.event.EventListScreen
import com.norlelio.mall.sunway.screen.navtype.groupEnumEnumNavType
import com.ramcosta.composedestinations.navargs.primitives.DestinationsIntNavType
import com.ramcosta.composedestinations.navargs.primitives.array.DestinationsIntArrayNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction

object EventListScreenDestination : TypedDestination<EventListScreenDestination.NavArgs> {

    override val baseRoute: String = "event_list_screen"

    /**
     * Each placeholder in braces is bound to the navArgument of the same name; all four are query
     * parameters whose declared default is null.
     */
    override val route: String = "$baseRoute?sectionId={sectionId}&bannerId={bannerId}&eventIds={eventIds}&sectionGroup={sectionGroup}"

    /**
     * @param navArgs The arguments related to this destination
     */
    override operator fun invoke(navArgs: NavArgs): Direction = invoke(
        sectionId = navArgs.sectionId,
        bannerId = navArgs.bannerId,
        eventIds = navArgs.eventIds,
        sectionGroup = navArgs.sectionGroup,
    )

    /**
     * @param sectionId Default: null
     * @param bannerId Default: null
     * @param eventIds Default: null
     * @param sectionGroup Default: null
     */
    operator fun invoke(sectionId: Int? = null,bannerId: Int? = null,eventIds: IntArray? = null,sectionGroup: GroupEnum? = null): Direction = Direction(route =            "$baseRoute?sectionId=${DestinationsIntNavType.serializeValue(sectionId)}&bannerId=${DestinationsIntNavType.serializeValue(bannerId)}&eventIds=${DestinationsIntArrayNavType.serializeValue(eventIds)}&sectionGroup=${groupEnumEnumNavType.serializeValue(sectionGroup)}")

    /**
     * The getter builds a new list on every access, and every entry is nullable with default null,
     * matching the defaults of NavArgs and invoke.
     */
    override val arguments: List<NamedNavArgument> get() = listOf(navArgument("sectionId") {
        type = DestinationsIntNavType
        nullable = true
        defaultValue = null
    }, navArgument("bannerId") {
        type = DestinationsIntNavType
        nullable = true
        defaultValue = null
    }, navArgument("eventIds") {
        type = DestinationsIntArrayNavType
        nullable = true
        defaultValue = null
    }, navArgument("sectionGroup") {
        type = groupEnumEnumNavType
        nullable = true
        defaultValue = null
    })

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        // Destructuring follows the NavArgs constructor order, so swapping sectionId and bannerId
        // there, both Int?, would pass each to the other parameter without any compile error.
        val (sectionId, bannerId, eventIds, sectionGroup) = navArgs
        EventListScreen(sectionId = sectionId, bannerId = bannerId, eventIds = eventIds, sectionGroup = sectionGroup, navigator = destinationsNavigator )
    }

    /**
     * Reads the same four keys the route declares, using each type's safeGet on the Bundle, while
     * the SavedStateHandle overload below uses get.
     */
    override fun argsFrom(bundle: Bundle?): NavArgs {
        return NavArgs(
            sectionId = DestinationsIntNavType.safeGet(bundle, "sectionId"),
            bannerId = DestinationsIntNavType.safeGet(bundle, "bannerId"),
            eventIds = DestinationsIntArrayNavType.safeGet(bundle, "eventIds"),
            sectionGroup = groupEnumEnumNavType.safeGet(bundle, "sectionGroup"),
        )
    }

    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs {
        return NavArgs(
            sectionId = DestinationsIntNavType.get(savedStateHandle, "sectionId"),
            bannerId = DestinationsIntNavType.get(savedStateHandle, "bannerId"),
            eventIds = DestinationsIntArrayNavType.get(savedStateHandle, "eventIds"),
            sectionGroup = groupEnumEnumNavType.get(savedStateHandle, "sectionGroup"),
        )
    }

    /**
     * Class containing all the navigation arguments of the [EventListScreenDestination] destination.
     * Does not include your screen's [DestinationsNavigator].
     */
    data class NavArgs(
        val sectionId: Int? = null,
        val bannerId: Int? = null,
        val eventIds: IntArray? = null,
        val sectionGroup: GroupEnum? = null
    ) {
    }
}
