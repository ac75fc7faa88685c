/*
 * Lays out the app's root screen: a full-size box whose top offset animates, which sits above the
 * navigation bar and keyboard, and which stacks the navigation host under a snackbar host pinned
 * to the top. The caller supplies all state. The navigation host receives the routes, actions,
 * theme flag, theme toggle and retry callback. The snackbar host renders each shown message
 * through the shared snackbar styled with the current snackbar model.
 */
package cash.bit24.main

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.material.navigation.BottomSheetNavigator
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import cash.bit24.main.navigation.Bit24ProNavHost
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.presentation.navigation.Actions
import com.cytario.core.ui.component.snackbar
import com.cytario.core.ui.model.SnackbarData
import com.cytario.core.ui.theme.currentProDimensions

@OptIn(ExperimentalComposeUiApi::class)
@Composable
internal fun Bit24ProAppContent(
    hasTopPadding: Boolean,
    actions: Actions,
    navController: NavHostController,
    snackbarHostState: SnackbarHostState,
    snackbarModel: SnackbarData?,
    showBottomBar: Boolean,
    bottomSheetNavigator: BottomSheetNavigator,
    routes: NavRoutes,
    toggleTheme: () -> Unit,
    darkTheme: Boolean,
    onRetry: () -> Unit,
) {
    // The top offset animates between two theme dimensions instead of jumping, so changing
    // hasTopPadding slides the content. emptyImageSize is the target when the flag is true,
    // iconContainerSize otherwise.
    val topPadding by
        animateDpAsState(
            targetValue =
                if (hasTopPadding) currentProDimensions.emptyImageSize else currentProDimensions.iconContainerSize,
            label = "TopPaddingAnimation",
        )

    // Modifier order matters here. The animated top padding sits outside fillMaxSize. The
    // navigation-bar bottom inset is then added as padding and consumed, so the later imePadding
    // adds only the keyboard height beyond that inset rather than counting it twice. The semantics
    // block exposes test tags as resource ids for UI tests.
    Box(
        modifier =
            Modifier
                .padding(start = 0.dp, top = topPadding, end = 0.dp, bottom = 0.dp)
                .fillMaxSize()
                .padding(bottom = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding())
                .consumeWindowInsets(WindowInsets.navigationBars)
                .imePadding()
                .semantics { testTagsAsResourceId = true },
    ) {
        Bit24ProNavHost(
            showBottomBar = showBottomBar,
            modifier = Modifier.fillMaxSize(),
            actions = actions,
            navController = navController,
            bottomSheetNavigator = bottomSheetNavigator,
            onRetry = onRetry,
            routes = routes,
            isDarkMode = darkTheme,
            toggleDarkMode = toggleTheme,
        )

        // Declared after the navigation host, so it draws over it. It is aligned to the top center
        // and pushed down by theme padding plus the status bar's top inset.
        SnackbarHost(
            hostState = snackbarHostState,
            modifier =
                Modifier
                    .background(Color.Transparent)
                    .padding(
                        horizontal = currentProDimensions.horizontalPadding,
                        vertical = currentProDimensions.iconSizeMedium,
                    ).padding(
                        top = WindowInsets.statusBars.asPaddingValues().calculateTopPadding(),
                    ).align(Alignment.TopCenter),
        ) {
            // When no snackbar model is supplied, a default SnackbarData is used, so a message
            // still shows. The text itself comes from the host's current visuals, not from the
            // model.
            snackbar(Modifier, snackbarModel ?: SnackbarData(), it.visuals.message)
        }
    }
}
