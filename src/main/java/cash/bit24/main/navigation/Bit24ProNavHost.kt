package cash.bit24.main.navigation

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.navigation.BottomSheetNavigator
import androidx.compose.material.navigation.ModalBottomSheetLayout
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController

import app.ui.screens.ScreenContentLambda

import com.cytario.core.navigation.NavRoutes
import com.cytario.core.presentation.navigation.Actions
import com.cytario.core.ui.theme.currentProDimensions

@Composable
fun ProNavHost(
    isDarkMode: Boolean,
    modifier: Modifier?,
    actions: Actions,
    navController: NavHostController,
    bottomSheetNavigator: BottomSheetNavigator,
    toggleDarkMode: () -> Unit,
    routes: NavRoutes?
) {
    // Screen content sits inside the sheet layout so bottom-sheet destinations in the navigator
    // can be shown over it.
    ModalBottomSheetLayout(
        bottomSheetNavigator,
        sheetShape = RoundedCornerShape(currentProDimensions.sheetCornerRadius, currentProDimensions.sheetCornerRadius),
        sheetElevation = currentProDimensions.sheetElevation,
        content = { ScreenContentLambda(navController, routes, modifier, actions, isDarkMode, toggleDarkMode) }
    )
}
