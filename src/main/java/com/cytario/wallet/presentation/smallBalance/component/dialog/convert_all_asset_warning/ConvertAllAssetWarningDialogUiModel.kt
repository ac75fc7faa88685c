/*
 * Dialog state: only the confirm button's view state, switched to Loading while the request runs.
 */
package com.cytario.wallet.presentation.smallBalance.component.dialog.convert_all_asset_warning

import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.UiModel

data class ConvertAllAssetWarningDialogUiModel(
    val buttonViewState: ViewState
) : UiModel
