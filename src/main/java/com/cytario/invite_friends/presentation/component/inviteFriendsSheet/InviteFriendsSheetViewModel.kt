/*
 * Keeps the invite-friends sheet's state: a user name and a QR code bitmap, held together in one
 * sticky success model that starts with both null. Construction dispatches a profile request whose
 * result fills in the name. A QR action renders a bitmap from a link in a coroutine, and disposing
 * the sheet clears it. Sharing either sends a captured picture of the sheet or hands the referral
 * code, app name and stored name to shareInvite, which reports a missing target app back as an
 * error message.
 */
package com.cytario.invite_friends.presentation.component.inviteFriendsSheet

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.cytario.analytics.data.repository.AnalyticsRepositoryImpl
import com.cytario.analytics.domain.model.MetrixEvents
import com.cytario.services.sso.users.domain.entity.UserBasicInformation
import dagger.hilt.android.qualifiers.ApplicationContext
import com.cytario.core.ui.AppName
import com.cytario.core.ui.shareImage
import com.cytario.core.ui.shareInvite
import androidx.compose.ui.graphics.asAndroidBitmap
import com.cytario.core.ui.util.generateSuspendedQRCode
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.services.sso.users.domain.usecase.general.GetBasicInformationUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import ir.myter.bit24.R
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class InviteFriendsSheetViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val analyticsRepository: AnalyticsRepositoryImpl,
    private val getBasicInformationUseCase: GetBasicInformationUseCase
) : BaseViewModel<InviteFriendsSheetUiModel, UiState<InviteFriendsSheetUiModel>, InviteFriendsSheetUiActions>(
    StickyState.Success(InviteFriendsSheetUiModel(null, null))
) {

    init {
        // Runs during construction, so the name request starts as soon as the view model exists.
        dispatch(InviteFriendsSheetUiActions.GetUseProfile)
    }

    /**
     * Every branch that copies the model reads this, and it throws when the current state carries
     * no model.
     */
    private val currentModel
        get() = currentState.uiModel ?: throw NullPointerException()

    override fun handleAction(action: InviteFriendsSheetUiActions) {
        when (action) {
            InviteFriendsSheetUiActions.DisposeSheet -> {
                // Only the QR code is cleared, so the loaded name survives for later shares.
                updateState(StickyState.Success(currentModel.copy(qrCode = null)))
            }

            is InviteFriendsSheetUiActions.GenerateQrCodeBitmap -> {
                val link = action.link
                viewModelScope.launch {
                    // The model is read only after the bitmap is ready, so a name stored in the
                    // meantime is kept rather than overwritten by an older copy.
                    val bitmap = generateSuspendedQRCode(link) {}
                    updateState(StickyState.Success(currentModel.copy(qrCode = bitmap)))
                }
            }

            InviteFriendsSheetUiActions.GetUseProfile -> {
                // Runs without a loading indicator. It prefers the full name and falls back to the
                // first name, and a null result leaves userName null.
                launchRequest(
                    getBasicInformationUseCase(),
                    action = InviteFriendsSheetUiActions.GetUseProfile,
                    showLoading = false,
                    onSuccess = { result ->
                        val user = (result.data as UserBasicInformation?)?.user
                        updateState(StickyState.Success(currentModel.copy(userName = user?.fullName ?: user?.firstName)))
                    }
                )
            }

            is InviteFriendsSheetUiActions.ShareImage -> {
                // The picture of the sheet goes out under the referral code's name.
                viewModelScope.launch(action.coroutineContext) {
                    // The capture happens inside the coroutine, launched on the context the action
                    // supplies.
                    val bitmap = action.captureController.capture().asAndroidBitmap()
                    context.shareImage(action.referral?.code, bitmap)
                }
            }

            is InviteFriendsSheetUiActions.ShareReferralLink -> {
                val referralCode = action.code
                val appName = action.appName
                // This can still be null if the profile request has not finished yet.
                val name = currentModel.userName
                context.shareInvite(referralCode, appName, name, ::onAppNotInstalled)
                // The event is logged on every referral-link share, once shareInvite returns.
                analyticsRepository.logEvent(MetrixEvents.ShareReferralLink)
            }
        }
    }

    /**
     * shareInvite calls this back, and it posts an error message state from viewModelScope.
     */
    private fun onAppNotInstalled() {
        viewModelScope.launch {
            updateState(
                LooseState.ShowMessage(
                    isError = true,
                    message = R.string.chosenAppNotInstalled.toString()
                )
            )
        }
    }
}
