package com.cytario.bankCard.presentation.bank_account

import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.cytario.core.ui.component.Bit24ProToolbar
import com.cytario.core.ui.theme.Bit24Theme
import ir.myter.bit24.R

/** Toolbar of the bank account screen; going back is sent to the view model as an action. */
fun bankAccountScreenToolbar(
    viewModel: BankAccountScreenViewModel
): @Composable (BankAccountScreenUiModel?) -> Unit = {
    Bit24ProToolbar(
        title = stringResource(id = R.string.bankAccountLabel),
        navigationIcon = R.drawable.back,
        titleColor = Bit24Theme.colors.toolbarContent,
        navigationIconColor = Bit24Theme.colors.toolbarContent,
        onBackClicked = { viewModel.sendAction(BankAccountScreenUiActions.OnBackClicked) },
    )
}

/** Indicator placed under the currently selected tab. */
fun bankAccountScreenIndicator(
    uiModel: BankAccountScreenUiModel
): @Composable (List<TabPosition>) -> Unit = {
    TabRowDefaults.b(
        modifier = Modifier.tabIndicatorOffset(it[uiModel.selectedTabIndex]),
        color = Bit24Theme.colors.tabIndicator,
    )
}
