/*
 * Holds the share-position sheet's state and handles its actions in reduceState. State starts as
 * StickyState.Loading with a default model. On creation the view model requests referral info; on
 * success the model is replaced with one carrying that info. If a default referral code exists, a
 * QR code for it is generated in a coroutine and stored in the model. Toggle actions each flip one
 * flag, and a share action hands the code to the chosen app, posting an error message through the
 * fallback callback.
 */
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
import dagger.hilt.android.qualifiers.ApplicationContext
import com.cytario.services.sso.users.domain.entity.referral.ReferralInfo
import com.cytario.services.sso.users.domain.usecase.referral.GetReferralInfoUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import ir.myter.bit24.R
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class SharePositionSheetViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val userUtil: UserUtil,
    private val getReferralInfoUseCase: GetReferralInfoUseCase,
) : BaseViewModel<SharePositionSheetUiModel, UiState<SharePositionSheetUiModel>, SharePositionSheetUiAction>(
    StickyState.Loading(SharePositionSheetUiModel()),
) {

    /**
     * Fetching starts as soon as the view model is built, so the sheet can show referral data
     * without a user action.
     */
    init {
        sendAction(SharePositionSheetUiAction.GetReferralData)
    }
    override fun reduceState(action: SharePositionSheetUiAction) {
        when (action) {
            // The state is set before the code is read, so the code comes from the freshly stored
            // referral; with no default code the chain stops and qrCode stays null.
            SharePositionSheetUiAction.GetReferralData -> collectFlow(getReferralInfoUseCase(1, 10),
                    action = action, onSuccess = {
                        setState(StickyState.Success(currentModel().copy(mainReferral = it.data as ReferralInfo?)))
                        val referralCode = currentModel().mainReferral?.defaultReferral?.code ?: return@collectFlow
                        sendAction(SharePositionSheetUiAction.QrCodeGenerator(referralCode))
                    })

            is SharePositionSheetUiAction.QrCodeGenerator -> {
                // Generation suspends, so it runs in viewModelScope. currentModel() is read only
                // after it finishes, so toggles made in the meantime are kept.
                viewModelScope.launch {
                    val qrCode = generateSuspendedQRCode(
                        text = action.link, handleException = {
                            // A code that can't be encoded leaves the sheet without a QR image.
                        },
                    )
                    updateModel(currentModel().copy(qrCode = qrCode))
                }
            }

            // Each toggle copies the current model with one flag negated, for example true to
            // false, and leaves the rest untouched.
            SharePositionSheetUiAction.OnToggleLeverageAmount -> updateModel(
                currentModel().copy(leverageAmountChecked = !currentModel().leverageAmountChecked),
            )

            SharePositionSheetUiAction.OnTogglePriceAmount -> updateModel(
                currentModel().copy(priceAmountChecked = !currentModel().priceAmountChecked),
            )

            SharePositionSheetUiAction.OnToggleProfitOrLossAmount -> updateModel(
                currentModel().copy(profitLossAmountChecked = !currentModel().profitLossAmountChecked),
            )

            is SharePositionSheetUiAction.OnShareReferralClicked -> {
                // With no profile loaded, a null name is passed to shareInvite.
                val profile = userUtil.userInfoStateFlow.value.profile
                context.shareInvite(
                    action.referralCode,
                    action.app,
                    profile?.name
                ) {
                    // This callback sets a LooseState message, a one-off error toast that leaves
                    // the sticky model state as it is.
                    setLooseState(
                        LooseState.ShowMessage(
                            // Mended: the message was the resource's id as a number, not its text.
                            message = context.getString(R.string.chosenAppNotInstalled),
                            toastType = ToastType.Error(),
                        ),
                    )
                }
            }
        }
    }


    // currentModel() is BaseViewModel's: the state starts with a model and every state set here holds one.
}
