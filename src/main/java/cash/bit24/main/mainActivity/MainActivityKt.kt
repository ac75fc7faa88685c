@file:JvmName("MainActivityKt")

package cash.bit24.main.mainActivity

import android.graphics.Color
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.compose.animation.core.tween
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.navigation.BottomSheetNavigator
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.cytario.core.domain.model.ThemeMode
import com.cytario.core.navigation.LocalNavResumedState
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.navigation.SheetController
import com.cytario.core.navigation.TopLevelDestination
import com.cytario.core.presentation.navigation.Actions
import com.cytario.core.ui.theme.LocalThemeOverride
import com.cytario.core.ui.toaster.GlobalToastManager
import com.cytario.core.ui.toaster.LocalToastManager
import app.addaddress.ui.ScreenContentLambda
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import src.bit24.core.util.ui.LocalActivityProvider

/**
 * 0xe6 alpha is 230/255, about 90% opaque white, used behind system bars in light mode.
 */
val lightScrim = Color.argb(0xe6, 0xFF, 0xFF, 0xFF)
/**
 * 0x80 alpha is 128/255, about 50% opaque dark grey, used behind system bars in dark mode.
 */
val darkScrim = Color.argb(0x80, 0x1b, 0x1b, 0x1b)

@Composable
fun MainActivityContent(
    model: MainViewModel,
    activity: MainActivity,
    controller: SheetController,
    showFeedbackDialog: () -> Unit
) {
    // Remembered so the same manager, and its toast flow, survive recomposition.
    val toastManager = remember { GlobalToastManager() }
    val visible by controller.visible.collectAsStateWithLifecycle()

    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        animationSpec = tween(durationMillis = 100),
        confirmValueChange = { newValue ->
            if (visible) {
                true
            } else {
                newValue != ModalBottomSheetValue.Expanded && newValue != ModalBottomSheetValue.HalfExpanded
            }
        },
        skipHalfExpanded = true
    )

    // The navigator is rebuilt only if the sheet state instance changes, keeping the nav
    // controller tied to one sheet.
    val navigator = remember(sheetState) {
        BottomSheetNavigator(sheetState)
    }

    val navController = rememberNavController(
        navigator
    )

    // The activity is registered once for this composition and removed on dispose, so it is not
    // left attached to a discarded controller.
    DisposableEffect(Unit) {
        navController.addOnDestinationChangedListener(activity)

        onDispose {
            navController.removeOnDestinationChangedListener(activity)
        }
    }

    CompositionLocalProvider(
        // Marks the user as unauthorized and, unless still on the splash screen, returns to Home.
        LocalThemeOverride provides {
            activity.lifecycleScope.launch {
                model.handleAction(MainActivityUiAction.UserIsUnAuthorized)
                // Waits 200 ms after the unauthorized action before reading the current
                // destination.
                delay(200)
                // A null destination gives null, not false, so Home is not opened before the graph
                // has a destination.
                if (navController.currentDestination?.hasRoute(NavRoutes.SplashNav::class) == false) {
                    model.handleAction(
                        MainActivityUiAction.NavigateToTopLevelDestination(
                            destination = TopLevelDestination.Home,
                            clearBackStacks = true
                        )
                    )
                }
            }
        },
        LocalToastManager provides toastManager
    ) {
        // Keyed on Unit, so toasts are collected once for the lifetime of this composition and
        // forwarded to the view model.
        LaunchedEffect(key1 = Unit) {
            toastManager.toasts.collect { toastEvent ->
                model.handleAction(MainActivityUiAction.ShowToast(toastEvent))
            }
        }
        val uiModel by model.uiState.collectAsStateWithLifecycle()
        val snackbarHostState = remember { SnackbarHostState() }
        MainActivityMainContent(
            model = uiModel,
            viewModel = model,
            activity = activity,
            state = snackbarHostState,
            controller = navController,
            navigator = navigator,
            showFeedbackDialog = showFeedbackDialog
        )
    }
}

@Composable
fun MainActivityMainContent(
    model: MainActivityUiModel,
    viewModel: MainViewModel,
    activity: MainActivity,
    state: SnackbarHostState,
    controller: NavHostController,
    navigator: BottomSheetNavigator,
    showFeedbackDialog: () -> Unit,
) {
    // Every mode except Dark, including any automatic mode, gets dark status bar icons.
    LaunchedEffect(key1 = model.themeMode) {
        val controller = WindowInsetsControllerCompat(
            activity.window, activity.window.decorView
        )
        controller.isAppearanceLightStatusBars = model.themeMode != ThemeMode.Dark
    }

    // Keyed on isDark rather than themeMode, so edge-to-edge is only reapplied when darkness
    // actually flips. The detector lambdas ignore the system setting and follow the app theme.
    LaunchedEffect(key1 = model.themeMode.isDark) {
        activity.enableEdgeToEdge(
            navigationBarStyle = SystemBarStyle.auto(
                lightScrim,
                darkScrim,
            ) { _ -> model.themeMode.isDark == true },
            statusBarStyle = SystemBarStyle.auto(
                lightScrim,
                darkScrim,
            ) { _ -> model.themeMode.isDark == true }
        )
    }

    // Remembered without keys, so these lambdas keep the controller, view model and feedback
    // callback from the first composition.
    val navActions = remember {
        Actions(
            onSwitchTheme = viewModel::changeTheme,
            openFeedbackDialog = showFeedbackDialog,
            onNotificationClicked = { controller.navigate(MainRoutes.NotificationListing) },
            onWalletIconClicked = {
                viewModel.handleAction(
                    MainActivityUiAction.NavigateToRoute(
                        MainRoutes.TransactionListing
                    )
                )
            },
            changeStatusBarTextColor = viewModel::onStatusBarColorChange,
            onChangeLanguageClick = viewModel::onChangeLanguageClick,
            closeMainActivity = viewModel::closeMainActivity
        )
    }

    CompositionLocalProvider(
        LocalActivityProvider provides activity,
        LocalNavResumedState provides controller
    ) {
        ScreenContentLambda(
            model = model,
            viewModel = viewModel,
            navController = controller,
            snackState = state,
            themeSetter = viewModel::changeTheme,
            actions = navActions,
            navigator = navigator
        )
    }
}
