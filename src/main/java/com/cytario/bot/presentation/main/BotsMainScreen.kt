package com.cytario.bot.presentation.main

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.cytario.core.ui.CommonScreen
import com.cytario.services.bot.domain.entity.bots.BotType
import com.dokar.sheets.rememberBottomSheetState

/**
 * Hosts the bots section: an inner nav host plus three bottom sheets, all driven by the state and
 * effects of the given view model.
 */
@Composable
internal fun BotsMainScreen(
    navHostController: NavHostController,
    type: BotType?,
    navigatedToDeepLink: () -> Unit,
    model: BotsMainViewModel,
) {
    // A separate controller for the nested graph; navHostController stays the outer one and is
    // passed on for leaving this section.
    val navController = rememberNavController()
    val sheetState = rememberBottomSheetState()
    val secondSheetState = rememberBottomSheetState()
    val thirdSheetState = rememberBottomSheetState()
    // Starts true so the sheet shows until route tracking finds a details or guidance screen.
    val isSheetVisible = remember { mutableStateOf(true) }
    val state = model.state.collectAsState()
    // Keyed on the model so the same callback reference survives recomposition and changes only
    // with a new view model.
    val handleAction = remember(model) { model::sendAction }

    CommonScreen(
        uiModelState = state,
        uiEffectFlow = model.effect,
        initialScreenSize = null,
        onAction = handleAction,
        navHostController = navHostController,
        navMainNavHostController = navController,
        screenComposable = botsMainScreenComposable,
        screenComposableRoutes = null,
        onBottomSheetEffect = true,
        screenSize = null,
        topAppBarHeight = null,
        bottomBarHeight = null,
        bottomAppBarHeight = null,
        scaffoldContent = {
            BotsMainScaffoldContent(
                sheetState = sheetState, secondSheetState = secondSheetState, thirdSheetState = thirdSheetState,
                navController = navController,
                model = model,
                isSheetVisible = isSheetVisible,
                navHostController = navHostController,
                navigatedToDeepLink = navigatedToDeepLink,
                type = type
            )
        },
        sheetsContent = {
            BotsMainBottomSheets(
                thirdSheetState = thirdSheetState,
                model = model,
                secondSheetState = secondSheetState
            )
        }
    )
}
