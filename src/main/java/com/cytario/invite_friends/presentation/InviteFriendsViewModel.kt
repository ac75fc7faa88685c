/*
 * Turns screen actions into model changes and one-off events. Loading runs referral info and
 * commission statistics in parallel and maps both results into the model. Sheet actions copy the
 * current model with one new sheet value. Navigation, URL, clipboard and message actions emit
 * loose states instead of changing the model. Construction starts the first load at once, and the
 * state begins as a sticky loading state holding an empty model.
 */
package com.cytario.invite_friends.presentation

import android.content.Context
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.presentation.Util
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.CollectTask
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.services.pro.assets.domain.usecase.mainWallet.GetCommissionStatisticsUseCase
import com.cytario.services.sso.users.domain.usecase.referral.GetReferralInfoUseCase
import com.dokar.sheets.BottomSheetValue
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import ir.myter.bit24.R
import javax.inject.Inject

@HiltViewModel
class InviteFriendsViewModel @Inject constructor(
    @ApplicationContext
    private val context: Context,
    private val getReferralInfoUseCase: GetReferralInfoUseCase,
    private val getCommissionStatisticsUseCase: GetCommissionStatisticsUseCase,
) : BaseViewModel<InviteFriendsScreenUiModel, UiState<InviteFriendsScreenUiModel>, InviteFriendsScreenUiAction>(
    StickyState.Loading(InviteFriendsScreenUiModel())
) {
    init {
        // Starts the load on creation, so the screen needs no explicit first request.
        sendAction(InviteFriendsScreenUiAction.GetReferralInfo)
    }

    val currentModel: InviteFriendsScreenUiModel
        get() {
            // Falls back to a default model when the state holds none, so copies never start from
            // null. In that case the data resets to null and both sheets to Collapsed.
            return currentState.uiModel ?: InviteFriendsScreenUiModel()
        }

    override fun handleAction(action: InviteFriendsScreenUiAction) {
        when (action) {
            // Also sent after a newly created code becomes the default, so the shown data is
            // refreshed.
            InviteFriendsScreenUiAction.GetReferralInfo -> {
                // The tasks are created before collectParallel so onSuccess can read their results.
                val referralInfoTask = CollectTask { getReferralInfoUseCase() }
                val commissionStatisticsTask = CollectTask { getCommissionStatisticsUseCase() }
                // Both tasks are collected together; the model is updated once all of them succeed
                collectParallel(
                    referralInfoTask,
                    commissionStatisticsTask,
                    action = action,
                    showErrorState = true,
                    successMapper = { InviteFriendsUiModelMapper(this, referralInfoTask, commissionStatisticsTask)((it.data as? List<*>).orEmpty()) }
                )
            }

            // Going back is emitted as an event and leaves the model unchanged.
            InviteFriendsScreenUiAction.GoBack -> emitLooseState(LooseState.PopUp(false))

            is InviteFriendsScreenUiAction.OpenUrlInBrowser -> emitLooseState(
                LooseState.OpenUrl(
                    action.url
                )
            )

            is InviteFriendsScreenUiAction.CopyInviteCode -> {
                // Copies with the application context, so the view model holds no activity
                // reference.
                Util.copyToClipboard(context, action.code)
                // The message carries the resource id as text; LooseStateCollector shows it as
                // the localized string.
                emitLooseState(
                    LooseState
                        .ShowMessage(
                            message = R.string.copied.toString()
                        )
                )
            }

            // Each sheet action changes only one sheet value in a copy of the current model. The
            // sheets lambda's keyed effect then moves the real sheet.
            InviteFriendsScreenUiAction.CollapseInviteFriendsSheet ->
                updateModel(currentModel.copy(inviteFriendsBottomSheetValue = BottomSheetValue.Collapsed))

            InviteFriendsScreenUiAction.ExpandInviteFriendsSheet ->
                updateModel(currentModel.copy(inviteFriendsBottomSheetValue = BottomSheetValue.Expanded))

            InviteFriendsScreenUiAction.CollapseCreateNewInviteCodeSheet ->
                updateModel(currentModel.copy(createNewInviteCodeBottomSheetValue = BottomSheetValue.Collapsed))

            InviteFriendsScreenUiAction.ExpandCreateNewInviteCodeSheet ->
                updateModel(currentModel.copy(createNewInviteCodeBottomSheetValue = BottomSheetValue.Expanded))

            // Opening the details screen goes through a route event, leaving the model unchanged.
            InviteFriendsScreenUiAction.NavigateToInviteDetails ->
                emitLooseState(LooseState.Navigation(NavRoutes.InviteFriends.InviteDetailsRoute))

            is InviteFriendsScreenUiAction.ShowCreateCodeSuccess ->
                emitLooseState(LooseState.ShowMessage(message = action.message, action = action))
        }
    }
}
