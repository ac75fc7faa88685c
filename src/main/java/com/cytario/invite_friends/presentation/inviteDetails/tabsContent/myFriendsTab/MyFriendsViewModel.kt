/*
 * Holds the friends tab state and turns UI actions into requests and model updates. On creation it
 * asks for the referral info. When that succeeds, it stores the default referral and starts the
 * friend pages, which later page requests extend. A copy action writes to the clipboard and emits
 * a message, and the sheet actions only change the sheet value in the model.
 */
package com.cytario.invite_friends.presentation.inviteDetails.tabsContent.myFriendsTab

import android.content.Context
import com.cytario.core.presentation.Util
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.services.sso.users.domain.usecase.referral.GetReferralFriendsUseCase
import com.cytario.services.sso.users.domain.usecase.referral.GetReferralInfoUseCase
import com.dokar.sheets.BottomSheetValue
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import ir.myter.bit24.R
import javax.inject.Inject

@HiltViewModel
internal class MyFriendsViewModel @Inject constructor(
  @param:ApplicationContext private val context: Context,
  private val getReferralInfoUseCase: GetReferralInfoUseCase,
  private val getReferralFriendsUseCase: GetReferralFriendsUseCase
) : BaseViewModel<MyFriendsTabUiModel, UiState<MyFriendsTabUiModel>, MyFriendsTabUiActions>(initialState) {

  /**
   * Asserts that a model is present; the initial state holds one.
   */
  val currentModel: MyFriendsTabUiModel
    get() = uiState.value.uiModel!!

  /**
   * Runs on creation, so the first load needs no call from the screen.
   */
  init {
    sendAction(MyFriendsTabUiActions.GetMainReferral)
  }

  override fun handleAction(action: MyFriendsTabUiActions) {
    when (action) {
      // Only page 1 with 10 items is asked for, and the mapper reads just the default referral
      // from it. Friends are requested only after this state is set, so the sheet has its referral
      // before the list starts loading.
      MyFriendsTabUiActions.GetMainReferral -> launchRequest(
        getReferralInfoUseCase(page = 1, perPage = 10),
        action = action,
        onSuccess = {
          setState(getResultMapper(0)(it))
          sendAction(MyFriendsTabUiActions.GetMyFriends)
        }
      )

      // Uses the page key held in the model; the success mapper advances it, so repeated calls
      // walk the pages in order; after the last page (the key stays on it) nothing more is asked.
      MyFriendsTabUiActions.GetMyFriends -> if (!currentModel.pagingState.endReached) launchRequest(
        getReferralFriendsUseCase(currentModel.pagingState.nextKey),
        showLoading = currentModel.pagingState.isFirstPage,
        onLoading = {
          setState(
            StickyState.Success(
              currentModel.copy(
                pagingState = currentModel.pagingState.copy(isLoading = true)
              )
            )
          )
        },
        action = action,
        onError = { setState(getFailureMapper()(it)) },
        onSuccess = { setState(getResultMapper(1)(it)) }
      )

      is MyFriendsTabUiActions.CopyText -> {
        Util.copyToClipboard(context, action.text)
        emitLooseState(
          LooseState.ShowMessage(
            message = R.string.copied.toString()
          )
        )
      }

      is MyFriendsTabUiActions.CollapseInviteFriendsSheet -> setUiModel(
        currentModel.copy(
          inviteFriendsSheetValue = BottomSheetValue.Collapsed
        )
      )

      is MyFriendsTabUiActions.ExpandInviteFriendsSheet -> setUiModel(
        currentModel.copy(
          inviteFriendsSheetValue = BottomSheetValue.Expanded
        )
      )
    }
  }
}
