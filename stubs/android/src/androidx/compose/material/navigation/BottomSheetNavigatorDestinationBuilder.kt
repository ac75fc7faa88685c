// Stand-in for androidx.compose.material:material-navigation (the bottomSheet destinations of a
// NavGraphBuilder), which the registry does not serve.
package androidx.compose.material.navigation

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import androidx.navigation.NavDestinationBuilder
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.get
import kotlin.reflect.KClass
import kotlin.reflect.KType

/** Builds a [BottomSheetNavigator.Destination] for a typed route. */
class BottomSheetNavigatorDestinationBuilder(
    navigator: BottomSheetNavigator,
    route: KClass<*>,
    typeMap: Map<KType, @JvmSuppressWildcards NavType<*>>,
    private val content: @Composable ColumnScope.(NavBackStackEntry) -> Unit,
) : NavDestinationBuilder<BottomSheetNavigator.Destination>(navigator, route, typeMap) {
    private val sheetNavigator = navigator

    override fun instantiateDestination(): BottomSheetNavigator.Destination =
        BottomSheetNavigator.Destination(sheetNavigator, content)
}

/** Adds a bottom-sheet destination with a string [route]. */
fun NavGraphBuilder.bottomSheet(
    route: String,
    arguments: List<NamedNavArgument> = emptyList(),
    deepLinks: List<NavDeepLink> = emptyList(),
    content: @Composable ColumnScope.(NavBackStackEntry) -> Unit,
) {
    addDestination(
        BottomSheetNavigator.Destination(provider[BottomSheetNavigator::class], content).apply {
            this.route = route
            arguments.forEach { (name, argument) -> addArgument(name, argument) }
            deepLinks.forEach { addDeepLink(it) }
        }
    )
}

/** Adds a bottom-sheet destination for the typed route [route]. */
fun <T : Any> NavGraphBuilder.bottomSheet(
    route: KClass<T>,
    typeMap: Map<KType, @JvmSuppressWildcards NavType<*>> = emptyMap(),
    deepLinks: List<NavDeepLink> = emptyList(),
    content: @Composable ColumnScope.(NavBackStackEntry) -> Unit,
) {
    destination(
        BottomSheetNavigatorDestinationBuilder(provider[BottomSheetNavigator::class], route, typeMap, content).apply {
            deepLinks.forEach { deepLink(it) }
        }
    )
}

/** Adds a bottom-sheet destination for the typed route [T]. */
inline fun <reified T : Any> NavGraphBuilder.bottomSheet(
    typeMap: Map<KType, @JvmSuppressWildcards NavType<*>> = emptyMap(),
    deepLinks: List<NavDeepLink> = emptyList(),
    noinline content: @Composable ColumnScope.(NavBackStackEntry) -> Unit,
) = bottomSheet(T::class, typeMap, deepLinks, content)
