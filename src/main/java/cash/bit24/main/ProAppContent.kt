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
import cash.bit24.main.bonus.promotion_countdown.BonusCountdownUiModel
import cash.bit24.main.bonus.promotion_countdown.BonusCountdownViewModel
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.navigation.TopLevelDestination
import com.cytario.core.presentation.navigation.Actions
import com.cytario.core.ui.component.VerticalAnimatedVisibility
import com.cytario.core.ui.model.SnackbarData
import com.cytario.core.ui.theme.Bit24Theme

/**
 * Lays out the scaffold with its bottom bar, and draws the margin banner actions over it inside
 * the same Box.
 */
@Composable
internal fun ProAppContent(
    showMarginBanner: Boolean,
    destinationState: State<TopLevelDestination?>,
    destination: TopLevelDestination?,
    actions: Actions,
    navController: NavHostController,
    bonusCountdown: BonusCountdownUiModel?,
    darkTheme: Boolean,
    bottomSheetNavigator: BottomSheetNavigator,
    toggleTheme: () -> Unit,
    startDestination: NavRoutes,
    snackbarHostState: SnackbarHostState,
    snackbarData: SnackbarData,
    bonusCountdownViewModel: BonusCountdownViewModel,
) {
    Box(modifier = Modifier.fillMaxSize()) {
      // The bottom bar shows only while destinationState holds a non-null tab.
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
          showMarginBanner = showMarginBanner,
          countdowns = bonusCountdown,
          darkTheme = darkTheme,
          actions = actions,
          navController = navController,
          bottomSheetNavigator = bottomSheetNavigator,
          toggleTheme = toggleTheme,
          startDestination = startDestination,
          snackbarHostState = snackbarHostState,
          snackbarData = snackbarData,
          bonusCountdownViewModel = bonusCountdownViewModel,
        )
      }
      // Declared after the Scaffold, so when visible it is drawn above the scaffold content and
      // bottom bar.
      VerticalAnimatedVisibility(
        null,
        visible = showMarginBanner,
      ) {
        // Gets the same view model instance as Bit24ProAppContent so both act on one countdown
        // state.
        SmartRebalanceBottomActions.ComposableContent(
          bonusCountdown = bonusCountdown,
          countdownViewModel = bonusCountdownViewModel,
          actions = actions,
        )
      }
    }

}
