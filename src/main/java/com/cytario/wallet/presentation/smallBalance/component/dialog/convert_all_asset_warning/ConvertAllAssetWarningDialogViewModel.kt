package com.cytario.wallet.presentation.smallBalance.component.dialog.convert_all_asset_warning

import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.services.lite.otc.domain.usecase.SellAllSmallBalancesUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ConvertAllAssetWarningDialogViewModel @Inject constructor(
    private val sellAllSmallBalancesUseCase: SellAllSmallBalancesUseCase
) :
    BaseViewModel<ConvertAllAssetWarningDialogUiModel, UiState<ConvertAllAssetWarningDialogUiModel>, ConvertAllAssetWarningDialogUiActions>(
        initialState = initialState
    ) {
    override fun handleAction(action: ConvertAllAssetWarningDialogUiActions) {
        when (action) {
            // Closing pops the dialog with needRefresh false, so nothing is reloaded.
            ConvertAllAssetWarningDialogUiActions.Close -> setLooseState(LooseState.PopUp(needRefresh = false))
            ConvertAllAssetWarningDialogUiActions.Convert -> {
                // showLoading is false, so the only progress shown is the confirm button's Loading
                // state, and onComplete returns it to Default. retryAction is this Convert action,
                // so a retry repeats the whole sell request. On success the server's message shows and the
                // dialog returns true to the small balance screen.
                launchRequest(
                    request = sellAllSmallBalancesUseCase(),
                    onLoading = { updateUiModel { it.copy(buttonViewState = ViewState.Loading) } },
                    action = action,
                    showLoading = false,
                    onComplete = { updateUiModel { it.copy(buttonViewState = ViewState.Content) } },
                    onSuccess = {
                        setLooseState(ShowMessageResultHandler(this)(it))
                    },
                )
            }
        }
    }
}
