package com.cytario.core.presentation.coins_pair_chooser

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel

import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.component.ModalContentWrapper
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography

import ir.myter.bit24.R

/**
 * Bottom sheet for picking a market pair. The caller owns selection and dismissal, and the view
 * model owns the query and the paged market list.
 */
@Composable
fun RenlaViaChooserBottomSheet(
    modifier: Modifier = Modifier,
    viewModel: RenlaViaChooserViewModel = hiltViewModel(),
    showAllMarketsItem: Boolean,
    showItemsDivider: Boolean,
    isAllMarketsItemSelected: Boolean = false,
    selectedMarketId: String?,
    onDismiss: () -> Unit,
    onMarketSelected: (String) -> Unit,
    onSearchCleared: () -> Unit,
) {

    // Push the caller's defaults once, which also triggers the first markets load
    LaunchedEffect(Unit) {
        // A null selectedMarketId is sent as an empty string, because SetDefaults takes a non-null
        // id.
        viewModel.sendAction(
            RenlaViaChooserUiAction.SetDefaults(
                selectedMarketId = selectedMarketId ?: "",
                isAllMarketsItemSelected = isAllMarketsItemSelected,
                showAllMarketsItem = showAllMarketsItem,
                showItemsDivider = showItemsDivider
            )
        )
    }

    // Collected here so every state change recomposes the content through CommonScreen.
    val state = viewModel.uiState.collectAsState()
    // Only the query goes back to the view model. Selection, clear and close are passed straight
    // to the caller.
    CommonScreen(state = state, effects = viewModel.effects, onAction = viewModel::sendAction) { commonUi ->
            RenlaViaChooserContent(
                modifier = modifier,
                uiModel = commonUi,
                onSearchCleared = {
                    onSearchCleared()
                },
                onQueryChanged = {
                    viewModel.sendAction(RenlaViaChooserUiAction.QueryChanged(it))
                },
                onMarketSelected = {
                    onMarketSelected(it)
                },
                onClose = {
                    onDismiss()
                },
                onDismiss = { onDismiss() }
            )
    }
}

@Composable
fun RenlaViaChooserContent(
    modifier: Modifier,
    uiModel: RenlaViaChooserUiModel,
    onMarketSelected: (String) -> Unit,
    onSearchCleared: () -> Unit,
    onQueryChanged: (String) -> Unit,
    onClose: () -> Unit,
    onDismiss: () -> Unit,
) {

    // Both onClose and onDismiss end at the caller's onDismiss, so the close control and a dismiss
    // of the modal act the same.
    ModalContentWrapper(
        modifier = modifier,
        title = stringResource(R.string.chooseMarket),
        titleStyle = currentTypography().title,
        padding = PaddingValues(currentProDimensions().modalPadding),
        onDismiss = onDismiss,
    ) {
            MainScreenContent(
                modifier = modifier,
                uiModel = uiModel,
                onMarketSelected = onMarketSelected,
                onSearchCleared = onSearchCleared,
                onQueryChanged = onQueryChanged,
                onClose = onClose
            )


    }
}
