/*
 * Holds the first state of the convert-asset warning dialog, which is handed to its view model's
 * base class.
 */
package com.cytario.wallet.presentation.smallBalance.component.dialog.convert_asset_warning

import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.StickyState

/**
 * The dialog starts in success with its button in Content, so it is drawn at once.
 */
val initialState: StickyState.Success<ConvertAssetWarningDialogUiModel> =
    StickyState.Success(
        ConvertAssetWarningDialogUiModel(ViewState.Content)
    )
