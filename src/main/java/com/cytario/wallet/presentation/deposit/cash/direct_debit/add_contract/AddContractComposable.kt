/*
 * Builds composable lambdas for the add-contract screen rather than drawing directly, so callers
 * decide where to place them. The toolbar lambda ignores its model argument and turns a close tap
 * into a NavigateBack action sent to the view model. The icon lambda reads the selected bank from
 * the model it was built with.
 */
package com.cytario.wallet.presentation.deposit.cash.direct_debit.add_contract

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.cytario.core.ui.component.Bit24ProAsyncImage
import com.cytario.core.ui.component.Bit24ProToolbar
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import ir.myter.bit24.R

// Toolbar of the add contract screen; the close icon navigates back
internal fun addContractToolbar(viewModel: AddDirectDebitContractScreenViewModel): @Composable (AddDirectDebitContractScreenUiModel) -> Unit =
    { _ ->
        val onNavIconClick = remember<() -> Unit>(viewModel) {
            { viewModel.sendAction(AddDirectDebitContractScreenUiActions.NavigateBack) }
        }
        Bit24ProToolbar(
            titleResId = R.string.addDirectDebitContract,
            iconResId = R.drawable.ic_close_2,
            titleColor = Bit24Theme.currentColorSystem().textPrimary,
            onStartClick = onNavIconClick,
        )
    }

// Leading icon of the bank drop down, shown once a bank is selected
internal fun selectedBankIcon(model: AddDirectDebitContractScreenUiModel): @Composable RowScope.() -> Unit =
    {
        val contractIcon = model.selectedBank
        if (contractIcon != null) {
            // When no bank is selected, the slot emits nothing; otherwise the bank logo is loaded
            // at the theme's standard icon size.
            Bit24ProAsyncImage(
                modifier = Modifier.size(currentProDimensions().iconSize),
                model = contractIcon.logo,
            )
        }
    }
