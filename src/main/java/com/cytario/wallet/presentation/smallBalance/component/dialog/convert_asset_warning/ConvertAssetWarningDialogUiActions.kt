/*
 * Actions the dialog sends: Convert from the "yes" button, and Close from both the "no" button and
 * the close icon.
 */
package com.cytario.wallet.presentation.smallBalance.component.dialog.convert_asset_warning

import com.cytario.core.ui.viewmodel.UiAction

public sealed interface ConvertAssetWarningDialogUiActions  : UiAction {

    public data object Convert : ConvertAssetWarningDialogUiActions

    public data object Close : ConvertAssetWarningDialogUiActions
}
