package com.cytario.wallet.presentation.depositWithdrawCommon.coinsList

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.cytario.core.domain.model.TransactionSide
import com.cytario.core.domain.model.wallet.CryptoWithdrawDepositArg
import com.cytario.core.navigation.LocalNavController
import com.cytario.core.navigation.NavResult
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.navigation.ResultRecipient
import com.cytario.core.navigation.observeResult
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.view.Bit24ProEmptyView
import ir.myter.bit24.R
import com.cytario.multi_wallet.presentation.tabs.main.component.assetsListSection

/**
 * The crypto coins to deposit or withdraw (for a withdrawal, the coins held), paged; a coin's row
 * checks the coin's status and opens the network chooser, whose pick comes back here and goes on to
 * the deposit or withdraw screen.
 */
@Composable
fun WithdrawDepositCryptoCoinsScreen(
    transactionSide: TransactionSide,
    viewModel: WithdrawDepositCryptoCoinsViewModel =
        hiltViewModel(),
    networkChooserResultRecipient: ResultRecipient<NavRoutes.Wallet.NetworkChooserBottomSheetRoute, CryptoWithdrawDepositArg>
) {

    // Keyed on Unit, so the side is sent once per entry into composition, not on every
    // recomposition; a changed transactionSide argument alone will not resend it.
    LaunchedEffect(Unit) {
        viewModel.sendAction(WithdrawDepositCryptoCoinsUiActions.SetTransactionSide(transactionSide))
    }
    // Forwards the network picked in the network chooser to the view model
    networkChooserResultRecipient.observeResult {
        if (it is NavResult.Value) viewModel.sendAction(WithdrawDepositCryptoCoinsUiActions.OnNetworkSelected(it.value))
    }

  // Lifecycle-aware collection stops state updates while the screen is below STARTED.
  CommonScreen(
        navController = LocalNavController.current,
        uiState = viewModel.uiState.collectAsStateWithLifecycle(),
        events = viewModel.looseStateFlow,
        onAction = viewModel::sendAction,
        listContent = { uiModel, _ ->
            if (uiModel != null) {
                assetsListSection(
                    assets = uiModel.pagingState,
                    showAssets = true,
                    onAssetClicked = { viewModel.sendAction(WithdrawDepositCryptoCoinsUiActions.AssetSelected(it)) },
                    onLoadMore = { viewModel.sendAction(WithdrawDepositCryptoCoinsUiActions.GetCryptoAssets(isRefresh = false)) },
                )
                // No coin (the compiled empty view): an empty wallet offers to buy crypto, a search
                // with no match says nothing was found.
                if (uiModel.pagingState.isEmpty) item {
                    Column(horizontalAlignment = Alignment.CenterHorizontally, modifier = Modifier.fillMaxWidth()) {
                        Bit24ProEmptyView(
                            iconRes = if (uiModel.searchQuery.isEmpty()) R.drawable.ic_empty_paper else R.drawable.ic_empty_paper_with_magnifier,
                            titleResId = if (uiModel.searchQuery.isEmpty()) R.string.walletEmptyContent else R.string.nothingFound,
                        )
                        if (uiModel.searchQuery.isEmpty()) Bit24ProNewButton(text = R.string.buyCrypto, iconRes = R.drawable.ic_deposit_arrow) {
                            viewModel.sendAction(WithdrawDepositCryptoCoinsUiActions.BuyDepositCryptoClicked)
                        }
                    }
                }
            }
        },
    )
}
