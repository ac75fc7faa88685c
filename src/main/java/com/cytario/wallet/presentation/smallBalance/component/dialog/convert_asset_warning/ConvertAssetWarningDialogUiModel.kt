/*
 * Holds the state of the dialog's confirm button, the only model-driven part of how the dialog
 * renders.
 */
package com.cytario.wallet.presentation.smallBalance.component.dialog.convert_asset_warning

import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.UiModel

data class ConvertAssetWarningDialogUiModel(
    val buttonViewState: ViewState
) : UiModel
