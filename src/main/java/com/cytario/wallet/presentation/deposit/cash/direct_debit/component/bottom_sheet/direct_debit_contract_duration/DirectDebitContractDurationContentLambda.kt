/*
 * Builds the pieces the sheet host renders: a lazy list body driven by the UI model and a header
 * whose close button dismisses the sheet. Both send user input to the same view model. The body
 * passes it through an action reference object, and the header calls sendAction with Dismiss. The
 * header remembers its close callback keyed on the view model, so the callback is rebuilt only
 * when the view model changes. If the UI model is null, the body adds no items.
 */
package com.cytario.wallet.presentation.deposit.cash.direct_debit.component.bottom_sheet.direct_debit_contract_duration

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

// List body of the sheet: one row per contract period, followed by a footer item.
internal fun contentLambda(
    viewModel: DirectDebitContractDurationBottomSheetViewModel
): LazyListScope.(
    uiModel: DirectDebitContractDurationBottomSheetUiModel?,
    hostState: SnackbarHostState
) -> Unit = { uiModel, _ ->

    uiModel?.run {

        // One action forwarder is created per invocation of the body and shared by every row.
        val onAction = DirectDebitContractDurationBottomSheetActionReference(viewModel)

        // A null key means rows are identified by position. Each row receives the full list, the
        // whole UI model and its own index.
        items(
            count = contractPeriodList.size,
            key = null,
        ) { index ->

            DirectDebitContractDurationItem(
                items = contractPeriodList,
                state = uiModel,
                sendAction = onAction,
            )(this, index)

        }

        // A trailing spacer sized to the navigation bar inset keeps the last period clear of the
        // system bar.
        item {
            Spacer(modifier = Modifier.navigationBarsPadding())
        }
    }
}

// Header of the sheet; dismissing sends the Dismiss action.
internal fun headerLambda(
    viewModel: DirectDebitContractDurationBottomSheetViewModel
): @Composable (uiModel: DirectDebitContractDurationBottomSheetUiModel?) -> Unit = { _ ->

    val onDismiss = remember<() -> Unit>(viewModel) {
        { viewModel.sendAction(DirectDebitContractDurationBottomSheetUiActions.Dismiss) }
    }

    DirectDebitContractDurationHeader(
        onClose = onDismiss
    )
}
