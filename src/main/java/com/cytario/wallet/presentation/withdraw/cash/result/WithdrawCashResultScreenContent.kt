/*
 * Shows the cash withdrawal result once the view model's UI model exists; until then nothing is
 * drawn, and every user action goes straight to the view model's sendAction.
 */
package com.cytario.wallet.presentation.withdraw.cash.result

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.withdraw.CashWithdrawResult

@Composable
fun WithdrawCashResultScreenContent(
    cashWithdrawResult: CashWithdrawResult,
    viewModel: WithdrawCashResultScreenViewModel,
    model: WithdrawCashResultScreenUiModel?,
    snackbarHostState: SnackbarHostState,
) {
   if (model!=null){
       WithdrawCashResultContent(
           model=model,
           cashWithdrawResult=cashWithdrawResult,
           sendAction=viewModel::sendAction
       )
   }
}
