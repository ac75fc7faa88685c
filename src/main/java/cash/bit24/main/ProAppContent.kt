/*
 * Builds the root layout: a full-screen Scaffold inside a full-screen Box, with the bottom bar and
 * the main content as its two slots. Both slots use the same visibility rule, a non-null value in
 * destinationState. As a result, the bar's visibility and the content's showBottomBar flag always
 * agree.
 */
package cash.bit24.main

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.navigation.BottomSheetNavigator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.navigation.TopLevelDestination
import com.cytario.core.presentation.navigation.Actions
import com.cytario.core.ui.model.SnackbarData
import com.cytario.core.ui.theme.Bit24Theme

/**
 * Lays out the scaffold with its bottom bar inside a Box.
 */
@Composable
internal fun ProAppContent(
    destinationState: State<TopLevelDestination?>,
    destination: TopLevelDestination?,
    actions: Actions,
    navController: NavHostController,
    darkTheme: Boolean,
    bottomSheetNavigator: BottomSheetNavigator,
    toggleTheme: () -> Unit,
    startDestination: NavRoutes,
    snackbarHostState: SnackbarHostState,
    snackbarData: SnackbarData,
) {
    // The bar gets the plain destination value alongside the visibility flag read from the State.
    Box(modifier = Modifier.fillMaxSize()) {
      // The content gets hasTopPadding false and takes the start route, navigation, snackbar state
      // and theme toggle unchanged from the caller. The background color comes from the current
      // theme's color system.
      Scaffold(
        modifier = Modifier.fillMaxSize(),
        bottomBar = {
          Bit24BottomBar(
            bottomBarVisible = destinationState.value != null,
            destination = destination,
            actions = actions,
            navController = navController,
          )
        },
        containerColor = Bit24Theme.currentColorSystem.bgBackground,
      ) { scaffoldModifier ->
        Bit24ProAppContent(
          hasTopPadding = false,
          actions = actions,
          navController = navController,
          snackbarHostState = snackbarHostState,
          snackbarModel = snackbarData,
          showBottomBar = destinationState.value != null,
          bottomSheetNavigator = bottomSheetNavigator,
          routes = startDestination,
          toggleTheme = toggleTheme,
          darkTheme = darkTheme,
          // Nothing at the root retries yet (the margin-bonus countdown, whose banner info this
          // retried, waits for the club and margin-wallet services).
          onRetry = {},
        )
      }
    }

}
