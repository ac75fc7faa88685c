package com.cytario.bot.presentation.details.infinity_grid

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.cytario.core.ui.CommonScreen
import com.dokar.sheets.BottomSheetState
import com.dokar.sheets.rememberBottomSheetState

/**
 * The four sheet states are remembered here, outside the sheets lambda, so each keeps its expanded
 * or hidden position across recompositions of the screen.
 */
@Composable
fun InfinityGridBotDetailsScreen(
    navHostController: NavHostController,
    model: InfinityGridBotsDetailsViewModel = hiltViewModel()
) {
    val editAdvancedSettingsSheet = rememberBottomSheetState()
    val dateSelectorSheet = rememberBottomSheetState()
    val spotOrderDetailsSheet = rememberBottomSheetState()
    val orderFilterSheet = rememberBottomSheetState()

    // The view model owns all screen state; the top bar, content and sheets read it through the
    // same model instance passed to each lambda.
    CommonScreen(
        navHostController = navHostController,
        state = model.uiState.collectAsState(),
        events = model.uiEvents,
        onAction = model::sendAction,
        onLoad = model::loadScreen,
        topBar = InfinityGridBotsDetailsTopBarLambda(
            model = model
        ),
        content = InfinityGridBotsDetailsContentLambda(
            model = model
        ),
        sheets = InfinityGridBotsDetailsSheetsLambda(
            editAdvancedSettingsSheet = editAdvancedSettingsSheet,
            orderFilterSheet = orderFilterSheet,
            dateSelectorSheet = dateSelectorSheet,
            spotOrderDetailsSheet = spotOrderDetailsSheet,
            model = model,
            navHostController = navHostController
        )
    )
}

/**
 * Suspends until the sheet animation finishes, so it must run from a coroutine such as a
 * LaunchedEffect keyed on the model.
 */
internal suspend fun syncEditAdvancedSettingsSheet(
    model: InfinityGridBotsDetailsUiModel,
    sheetState: BottomSheetState,
) {
    // Only Open and Close move the sheet; any other state leaves the sheet where it is, so a state
    // the model does not set here is never overridden.
    when(model.editAdvancedSettingsSheetState){
        InfinityGridEditAdvancedSettingsSheetState.Open ->{
            sheetState.expand()
        }
        InfinityGridEditAdvancedSettingsSheetState.Close ->{
            sheetState.hide()
        }
        else -> {}
    }
}

internal suspend fun syncDateSelectorSheet(
    model: InfinityGridBotsDetailsUiModel,
    sheetState: BottomSheetState,
) {
    when(model.dateSelectorSheetState){
        InfinityGridDateSelectorSheetState.Open ->{
            sheetState.expand()
        }
        InfinityGridDateSelectorSheetState.Close ->{
            sheetState.hide()
        }
        else -> {}
    }
}


/**
 * Follows the same Open/Close rule as the other sync functions, applied to the spot order details
 * sheet.
 */
internal suspend fun syncSpotOrderDetailsSheet(
    model: InfinityGridBotsDetailsUiModel,
    sheetState: BottomSheetState,
) {
    when(model.spotOrderDetailsSheetState){
        InfinityGridSpotOrderDetailsSheetState.Open ->{
            sheetState.expand()
        }
        InfinityGridSpotOrderDetailsSheetState.Close ->{
            sheetState.hide()
        }
        else -> {}
    }
}

internal suspend fun syncOrderFilterSheet(
    model: InfinityGridBotsDetailsUiModel,
    sheetState: BottomSheetState,
) {
    when(model.orderFilterSheetState){
        InfinityGridOrderFilterSheetState.Open ->{
            sheetState.expand()
        }
        InfinityGridOrderFilterSheetState.Close ->{
            sheetState.hide()
        }
        else -> {}
    }
}
