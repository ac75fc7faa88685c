// Stand-in for androidx.compose.material:material-navigation (BottomSheetNavigator,
// rememberBottomSheetNavigator, ModalBottomSheetLayout), which the registry does not serve.
// Built on navigation-compose 2.8 and the Material ModalBottomSheetLayout.
package androidx.compose.material.navigation

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.SpringSpec
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetDefaults
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.contentColorFor
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.navigation.FloatingWindow
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.NavigatorState
import androidx.navigation.compose.LocalOwnersProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.first

/**
 * Navigator of bottom-sheet destinations: the top entry of its back stack shows in the sheet of
 * [sheetState] (laid out by [ModalBottomSheetLayout]); hiding the sheet pops that entry.
 */
@Navigator.Name("bottomSheet")
class BottomSheetNavigator(
    val sheetState: ModalBottomSheetState,
) : Navigator<BottomSheetNavigator.Destination>() {

    private var attached by mutableStateOf(false)

    private val backStack: StateFlow<List<NavBackStackEntry>>
        get() = if (attached) state.backStack else MutableStateFlow(emptyList())

    /** The sheet's content: the top entry's destination, or nothing while the stack is empty. */
    internal val sheetContent: @Composable ColumnScope.() -> Unit = {
        val columnScope = this
        val stateHolder = rememberSaveableStateHolder()
        val entries by backStack.collectAsState()
        val latestEntry = entries.lastOrNull()

        LaunchedEffect(latestEntry) {
            if (latestEntry != null) sheetState.show() else if (sheetState.isVisible) sheetState.hide()
        }
        // A sheet hidden by the user (swipe, scrim or back) pops its entry.
        LaunchedEffect(latestEntry) {
            if (latestEntry == null) return@LaunchedEffect
            snapshotFlow { sheetState.isVisible }.dropWhile { !it }.first { !it }
            if (attached && state.backStack.value.contains(latestEntry)) state.pop(latestEntry, false)
        }

        if (latestEntry != null) {
            latestEntry.LocalOwnersProvider(stateHolder) {
                (latestEntry.destination as Destination).content(columnScope, latestEntry)
            }
        } else {
            // The sheet layout needs content with a height even when nothing is shown.
            Spacer(Modifier.height(1.dp))
        }
    }

    override fun onAttach(state: NavigatorState) {
        super.onAttach(state)
        attached = true
    }

    override fun createDestination(): Destination = Destination(this) { }

    override fun navigate(entries: List<NavBackStackEntry>, navOptions: NavOptions?, navigatorExtras: Extras?) {
        entries.forEach { state.push(it) }
    }

    override fun popBackStack(popUpTo: NavBackStackEntry, savedState: Boolean) {
        state.pop(popUpTo, savedState)
    }

    /** A destination shown in the bottom sheet. */
    @NavDestination.ClassType(Composable::class)
    class Destination(
        navigator: BottomSheetNavigator,
        internal val content: @Composable ColumnScope.(NavBackStackEntry) -> Unit,
    ) : NavDestination(navigator), FloatingWindow
}

/** Remembers a [BottomSheetNavigator] with a hidden sheet that skips the half-expanded state. */
@Composable
fun rememberBottomSheetNavigator(
    animationSpec: AnimationSpec<Float> = SpringSpec(),
): BottomSheetNavigator {
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        animationSpec = animationSpec,
        skipHalfExpanded = true,
    )
    return remember(sheetState) { BottomSheetNavigator(sheetState) }
}

/** Lays out [content] with the sheet of [bottomSheetNavigator] over it. */
@Composable
fun ModalBottomSheetLayout(
    bottomSheetNavigator: BottomSheetNavigator,
    modifier: Modifier = Modifier,
    sheetShape: Shape = MaterialTheme.shapes.large,
    sheetElevation: Dp = ModalBottomSheetDefaults.Elevation,
    sheetBackgroundColor: Color = MaterialTheme.colors.surface,
    sheetContentColor: Color = contentColorFor(sheetBackgroundColor),
    scrimColor: Color = ModalBottomSheetDefaults.scrimColor,
    content: @Composable () -> Unit,
) {
    androidx.compose.material.ModalBottomSheetLayout(
        sheetContent = bottomSheetNavigator.sheetContent,
        modifier = modifier,
        sheetState = bottomSheetNavigator.sheetState,
        sheetShape = sheetShape,
        sheetElevation = sheetElevation,
        sheetBackgroundColor = sheetBackgroundColor,
        sheetContentColor = sheetContentColor,
        scrimColor = scrimColor,
        content = content,
    )
}
