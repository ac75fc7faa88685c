/*
 * Renders the cash deposit screen's content as a callable composable that receives a nullable UI
 * model, a snackbar host state, the composer and an int of flags. When a model is present, it
 * passes the model and the four result recipients on to DepositCashScreenContent, and routes user
 * actions and back presses to the view model.
 */
package com.cytario.wallet.presentation.deposit.cash

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.cytario.core.navigation.ResultRecipient

class DepositCashScreenBody(
    val firstResultRecipient: ResultRecipient<DepositCashUploadReceiptDestination, Receipt?>,
    val secondResultRecipient: ResultRecipient<DepositCashUploadProofDestination, String?>,
    val thirdResultRecipient: ResultRecipient<DepositCashConfirmedAmountDestination, Amount?>,
    val fourthResultRecipient: ResultRecipient<DepositCashConfirmDestination, String?>,
    val viewModel: DepositCashScreenViewModel
) : Function4<DepositCashScreenUiModel?, SnackbarHostState, Composer, Int, Unit> {
    @Composable
    override fun invoke(
        uiModel: DepositCashScreenUiModel?,
        modalSheetState: SnackbarHostState,
        composer: Composer,
        i: Int
    ) {
        // A null model means nothing is drawn on this pass. The body runs again once a non-null
        // model arrives.
        uiModel?.let {
            DepositCashScreenContent(
                uiModel = uiModel,
                firstResultRecipient = firstResultRecipient,
                secondResultRecipient = secondResultRecipient,
                thirdResultRecipient = thirdResultRecipient,
                fourthResultRecipient = fourthResultRecipient,
                onAction = viewModel::sendAction,
                onBackClick = { viewModel.onBackClick() },
                composer = composer,
                changedFlags = i and 14
            )
        }
    }
}
