/*
 * Defines the dialog's starting sticky state: a success whose model shows the button as normal
 * content rather than loading.
 */
package com.cytario.wallet.presentation.smallBalance.component.dialog.convert_all_asset_warning

import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.StickyState

internal val initialState = StickyState.Success(
    ConvertAllAssetWarningDialogUiModel(buttonViewState = ViewState.Content)
)
