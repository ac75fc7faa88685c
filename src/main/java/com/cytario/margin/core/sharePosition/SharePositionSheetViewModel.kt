package com.cytario.margin.core.sharePosition

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.cytario.core.domain.util.UserUtil
import com.cytario.core.ui.component.ToastType
import com.cytario.core.ui.shareInvite
import com.cytario.core.ui.util.generateSuspendedQRCode
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.services.sso.users.domain.usecase.referral.GetReferralInfoUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import ir.myter.bit24.R
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class SharePositionSheetViewModel @Inject constructor(
    private val context: Context,
    private val userUtil: UserUtil,
    private val getReferralInfoUseCase: GetReferralInfoUseCase,
) : BaseViewModel<SharePositionSheetUiModel, UiState<SharePositionSheetUiModel>, SharePositionSheetUiAction>(
    StickyState.Loading(SharePositionSheetUiModel()),
) {

    /**
     * Referral data is requested as soon as the view model is created, before any UI action.
     */
    init {
        sendAction(SharePositionSheetUiAction.GetReferralData)
    }
    override fun reduceState(action: SharePositionSheetUiAction) {
        when (action) {
            // Fetches with arguments 1 and 10; the QR step runs only after the success state is
            // assigned, so currentModel() already holds the new referral.
            SharePositionSheetUiAction.GetReferralData -> getReferralInfoUseCase(1, 10)
                .collectResult(
                    action = action, isSticky = true, onSuccess = {
                        StickyState.Success(currentModel().copy(mainReferral = it.data))
                    }, onSuccessWithAssignedCallback = {
                        val referralCode = currentModel().mainReferral?.defaultReferral?.code ?: return@collectResult
                        sendAction(SharePositionSheetUiAction.QrCodeGenerator(referralCode))
                    })

            is SharePositionSheetUiAction.QrCodeGenerator -> {
                // QR generation suspends, so it runs in viewModelScope and is cancelled with the
                // view model.
                viewModelScope.launch {
                    val qrCode = generateSuspendedQRCode(
                        text = action.link, options = {
                            errorCorrectionLevel(ErrorCorrectionLevel.QUARTILE)
                        },
                    )
                    // Reads the model after generation finishes, so toggles changed meanwhile are
                    // kept.
                    setState(currentModel().copy(qrCode = qrCode))
                }
            }

            SharePositionSheetUiAction.OnToggleLeverageAmount -> setState(
                currentModel().copy(leverageAmountChecked = !currentModel().leverageAmountChecked),
            )

            SharePositionSheetUiAction.OnTogglePriceAmount -> setState(
                currentModel().copy(priceAmountChecked = !currentModel().priceAmountChecked),
            )

            SharePositionSheetUiAction.OnToggleProfitOrLossAmount -> setState(
                currentModel().copy(profitLossAmountChecked = !currentModel().profitLossAmountChecked),
            )

            is SharePositionSheetUiAction.OnShareReferralClicked -> {
                // Profile may be null; its name is then passed on as null.
                val profile = userUtil.userInfoStateFlow.value.profile
                shareInvite(
                    context,
                    action.referralCode,
                    action.app,
                    profile?.name
                ) {
                    // Called by shareInvite when the chosen app cannot be used.
                    showMessage(
                        LooseState.ShowMessage(
                            message = R.string.chosenAppNotInstalled.toString(),
                            toastType = ToastType.Error(),
                        ),
                    )
                }
            }
        }
    }


    /**
     * Falls back to a default model when the state holds none, so callers never see null.
     */
    fun currentModel() = currentState().uiModel ?: SharePositionSheetUiModel()
}
