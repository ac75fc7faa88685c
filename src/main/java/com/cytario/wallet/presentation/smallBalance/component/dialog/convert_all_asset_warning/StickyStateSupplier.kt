/*
 * Builds a success sticky state from the view model's current UI model, changing only the button's
 * view state. Case 0 sets Loading, and any other case sets Content. When the current model is
 * null, the safe call skips the copy and the state carries null.
 */
package com.cytario.wallet.presentation.smallBalance.component.dialog.convert_all_asset_warning

import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.StickyState

internal class StickyStateSupplier(
    private val viewModel: ConvertAllAssetWarningDialogViewModel,
    private val caseId: Int,
) : Function0<StickyState.Success<ConvertAllAssetWarningDialogUiModel?>> {
    override fun invoke(): StickyState.Success<ConvertAllAssetWarningDialogUiModel?> {
        when (caseId) {
            0 -> {
                // copy keeps every other field. For example, a Content model under case 0 comes
                // back as the same model marked Loading.
                val model = viewModel.currentState.uiModel
                    ?.copy(buttonViewState = ViewState.Loading)
                return StickyState.Success(newValue = model)
            }

            else -> {
                // Any caseId other than 0, negatives included, restores the button to Content.
                val model = viewModel.currentState.uiModel
                    ?.copy(buttonViewState = ViewState.Content)
                return StickyState.Success(newValue = model)
            }
        }
    }
}
