package com.cytario.wallet.presentation.deposit.cash.direct_debit.payment_detail

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit.DirectDebitPaymentResult

@Composable
fun DirectDebitPaymentResultScreen(
    viewModel: DirectDebitPaymentResultScreenViewModel,
    modifier: Modifier = Modifier,
    paymentResult: DirectDebitPaymentResult,
) {
    // The lambda's second argument is unused because this screen has no error or action state of
    // its own.
    viewModel.composableContent(
        modifier = modifier,
    ) { model, _ ->
        model?.let {
            DirectDebitPaymentResultContent(
                model = it,
                paymentResult = paymentResult,
                sendAction = viewModel::sendAction,
            )
        }
    }
}
