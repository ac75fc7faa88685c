/*
 * The dialog's two user actions: Convert starts the sell-all request, Close dismisses without
 * refreshing.
 */
package com.cytario.wallet.presentation.smallBalance.component.dialog.convert_all_asset_warning

import com.cytario.core.ui.viewmodel.UiAction

sealed interface ConvertAllAssetWarningDialogUiActions : UiAction {
    data object Convert : ConvertAllAssetWarningDialogUiActions
    data object Close : ConvertAllAssetWarningDialogUiActions
}
