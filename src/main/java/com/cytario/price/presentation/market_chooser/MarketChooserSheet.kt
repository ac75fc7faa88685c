/*
 * Shows a market-picking sheet. When the sheet opens, it asks the view model to check user info
 * using the login and KYC flags. When it leaves composition, it sends a disposal action. UI state,
 * one-off events and actions pass through CommonScreen, and the header's close clears focus before
 * calling onDismiss.
 */
package com.cytario.price.presentation.market_chooser

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalFocusManager
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.pro.markets.domain.entity.MarketListItem

@Composable
fun MarketChooserSheet(
    navController: NavHostController,
    viewModel: MarketChooserViewModel = hiltViewModel(),
    onSelectedPair: (MarketListItem) -> Unit,
    needLogin: Boolean,
    needKyc: Boolean,
    onDismiss: () -> Unit
) {
    val focusManager = LocalFocusManager.current

    val sheetContentColor = Bit24Theme.colors.sheetContentColor

    // This runs once per entry into composition. Later changes to needLogin or needKyc do not
    // resend the check. needLogin is sent as isBotMarket and needKyc as isMarginMarket.
    LaunchedEffect(Unit) {
        viewModel.sendAction(
            MarketChooserUiAction.CheckUserInfo(
                isBotMarket = needLogin,
                isMarginMarket =  needKyc
            )
        )
    }

    // onDispose fires when the sheet leaves composition, so the view model learns that the sheet
    // has closed.
    DisposableEffect(Unit) {
        onDispose {
            viewModel.sendAction(MarketChooserUiAction.OnSheetDisposed)
        }
    }
    CommonScreen(
        navController = navController,
        uiState = viewModel.uiState.collectAsStateWithLifecycle(),
        events = viewModel.looseStateFlow,
        onAction = viewModel::sendAction,
        backgroundColor = Bit24Theme.colors.sheetContainerColor,
        topBar = { _ ->
            MarketChooserHeader(
                viewModel = viewModel,
                onClose = {
                    focusManager.clearFocus()
                    onDismiss()
                }
            )
        },
        listContent = remember(viewModel, sheetContentColor, onSelectedPair) {
            // The list content is remembered on viewModel, the content colour and onSelectedPair,
            // so it is rebuilt only when one of these changes.
            MarketChooserLambda(viewModel, sheetContentColor, onSelectedPair)
        }
    )
}
