/*
 * Turns invite-tab UI actions into states of the single MyInviteCodesTabUiModel. On creation it
 * loads referral commissions, and only after they succeed it requests the first page of referral
 * codes, so each page can be matched against the commissions already held. Pages are appended to
 * the list, and the next page number comes from the server's current page. Copying, sheet
 * toggling, selecting a referral and setting a default each adjust the same model. Every network
 * call goes through the private request helper, which decides whether the loading state hides the
 * screen's content.
 */
package com.cytario.invite_friends.presentation.inviteDetails.tabsContent.myInviteCodesTab

import android.content.Context
import androidx.compose.runtime.toMutableStateList
import com.cytario.analytics.data.repository.AnalyticsRepositoryImpl
import com.cytario.analytics.domain.model.FirebaseEvents
import com.cytario.core.presentation.Util
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.replaceItem
import com.cytario.core.ui.util.createQRCodeBitmap
import com.cytario.core.ui.referralLink
import com.cytario.core.domain.model.Message
import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.services.pro.assets.domain.entity.referral.ReferralCommission
import com.cytario.services.sso.users.domain.entity.referral.ReferralInfo
import kotlinx.coroutines.flow.Flow
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.services.pro.assets.domain.usecase.mainWallet.GetReferralCommissionUseCase
import com.cytario.services.sso.users.domain.usecase.referral.GetReferralInfoUseCase
import com.cytario.services.sso.users.domain.usecase.referral.MakeDefaultReferralUseCase
import com.dokar.sheets.BottomSheetValue
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import ir.myter.bit24.R
import javax.inject.Inject
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList

/**
 * Starts in StickyState.Loading with a default model, so the screen shows loading until the first
 * data arrives.
 */
@HiltViewModel
class MyInviteCodesViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val analyticsRepository: AnalyticsRepositoryImpl,
    private val getReferralInfoUseCase: GetReferralInfoUseCase,
    private val makeDefaultReferralUseCase: MakeDefaultReferralUseCase,
    private val getReferralCommissionUseCase: GetReferralCommissionUseCase
) : BaseViewModel<MyInviteCodesTabUiModel, UiState<MyInviteCodesTabUiModel>, MyInviteCodesTabUiActions>(
    StickyState.Loading(MyInviteCodesTabUiModel())
) {
    /**
     * Starts the load chain on creation: commissions first, then codes from their success
     * callback.
     */
    init {
        dispatch(MyInviteCodesTabUiActions.GetReferralCommission)
    }

    /**
     * Each branch either emits a new state or starts a request whose callbacks emit states;
     * clickedAction lets the branches read the smart-cast action's fields.
     */
    override fun handleAction(action: MyInviteCodesTabUiActions) {
        when (val clickedAction = action) {
            // This file dispatches GetMyCodes only after commissions load successfully, which
            // keeps the merge below from running against an empty commission list.
            MyInviteCodesTabUiActions.GetMyCodes -> {
                // Requests the page at nextKey, 10 items per page. Only the first page shows
                // full-screen loading; on later pages request turns the loading state into Success
                // with isLoading true, so the list stays visible.
                getReferralInfoUseCase(
                    page = currentModel().pagingState.nextKey,
                    perPage = 10
                ).request(
                    onLoading = {
                        StickyState.Loading(
                            currentModel().copy(
                                pagingState = currentModel().pagingState.copy(isLoading = true)
                            )
                        )
                    },
                    action = MyInviteCodesTabUiActions.GetMyCodes,
                    showLoading = currentModel().pagingState.isFirstPage,
                    onError = {
                        StickyState.Success(
                            currentModel().copy(
                                pagingState = currentModel().pagingState.copy(
                                    isEmpty = false,
                                    isError = true
                                )
                            )
                        )
                    },
                    onSuccess = { result ->
                        val data = result.data as ReferralInfo?
                        val items = data?.results
                        val leftCodes =
                            data?.remainingReferralCodes
                        var m = currentModel().copy(
                            leftCodes = leftCodes,
                            pagingState = currentModel().pagingState.copy(
                                nextKey = (data?.currentPage ?: 0) + 1,
                            )
                        )
                        m = if (!items.isNullOrEmpty()) {
                            // The default id is taken from this page when one of its items is
                            // flagged; otherwise the default found on an earlier page stays.
                            val s = items.firstOrNull { it.isDefault == true }?.id ?: m.currentDefaultId
                            // nextKey was already set to currentPage + 1. For example, page 2 of
                            // lastPage 3 gives nextKey 3 and endReached false, and page 3 sets it
                            // true. If data is null, both sides are null, so endReached becomes
                            // true. New items are appended to the earlier ones, so the list must
                            // be cleared before reloading from page 1.
                            m.copy(
                                currentDefaultId = s,
                                pagingState = m.pagingState.copy(
                                    isLoading = false,
                                    items = (currentModel().pagingState.items + items).toMutableStateList(),
                                    isEmpty = false,
                                    endReached = data?.currentPage == data?.lastPage,
                                )
                            )
                        } else m.copy(
                            pagingState = m.pagingState.copy(
                                isLoading = false,
                                isEmpty = m.pagingState.items.isEmpty(),
                                endReached = data?.currentPage == data?.lastPage,
                            )
                        )

                        // Attach the loaded commissions to the referral items they belong to
                        m.pagingState.items.filter {
                            // filter builds a separate list before forEach runs, so replacing
                            // entries in m's list does not disturb the iteration. Every page
                            // re-merges all loaded items, not only the new ones, and items with no
                            // matching commission are left as they are.
                            currentModel().referralCommissions.any { item ->
                                item.referralCodeId == it.id
                            }
                        }.forEach {
                            // Swaps the item for a copy that carries the first matching
                            // commission's totalCommissionsInIrt. The swap is made on m's own item
                            // list, which is the list published in the Success state below.
                            m.pagingState.items.replaceItem(
                                it,
                                it.withNewCommission(
                                    currentModel().referralCommissions.find { commission ->
                                        commission.referralCodeId == it.id
                                    }?.totalCommissionsInIrt
                                )
                            )
                        }
                        StickyState.Success(m)
                    }
                )
            }

            is MyInviteCodesTabUiActions.CopyInviteCode -> {
                // This is the same event that is logged when a referral is selected for the invite
                // sheet.
                analyticsRepository.logEvent(FirebaseEvents.ReferralCodeClicked)
                Util.copyToClipboard(context, clickedAction.code)
                // The message carries the string resource id as text
                emit(
                    LooseState.ShowMessage(
                        message = R.string.copied.toString()
                    )
                )
            }

            is MyInviteCodesTabUiActions.CollapseCreateInviteCodeSheetState -> {
                // Only the sheet position changes; every other field carries over through copy.
                updateModel(
                    currentModel().copy(
                        createInviteCodeSheetValue = BottomSheetValue.Collapsed,
                    )
                )
            }

            is MyInviteCodesTabUiActions.ExpandCreateInviteCodeSheetState -> {
                // Only the sheet position changes; every other field carries over through copy.
                updateModel(
                    currentModel().copy(
                        createInviteCodeSheetValue = BottomSheetValue.Expanded,
                    )
                )
            }

            is MyInviteCodesTabUiActions.UpdateSelectedInviteFriendsSheet -> {

                // Logs the same ReferralCodeClicked event as copying a code does.
                analyticsRepository.logEvent(FirebaseEvents.ReferralCodeClicked)

                // Emits Success whatever the current state is, so any loading state is replaced.
                // The sheet itself is opened by the separate ExpandInviteFriendsSheetState action.
                emit(
                    StickyState.Success(
                        currentModel().copy(
                            selectedReferral = clickedAction.referral,
                            bitmap = clickedAction.referral.code?.let {
                                // The QR encodes the link built from the code, not the bare code.
                                // A referral without a code sets bitmap to null and clears any
                                // earlier QR.
                                createQRCodeBitmap(referralLink(it)) {}
                            }
                        )
                    )
                )
            }

            is MyInviteCodesTabUiActions.CollapseInviteFriendsSheetState -> {
                // Only the sheet position changes; every other field carries over through copy.
                updateModel(
                    currentModel().copy(
                        inviteFriendsSheetValue = BottomSheetValue.Collapsed,
                    )
                )
            }

            is MyInviteCodesTabUiActions.ExpandInviteFriendsSheetState -> {
                // Only the sheet position changes; every other field carries over through copy.
                updateModel(
                    currentModel().copy(
                        inviteFriendsSheetValue = BottomSheetValue.Expanded,
                    )
                )
            }

            // leftCodes and currentDefaultId are kept. The default id survives when the reloaded
            // pages flag no item as default.
            MyInviteCodesTabUiActions.Refresh -> {
                // A fresh PagingState drops the loaded items and resets nextKey before the reload,
                // so appended pages do not duplicate the old ones.
                updateModel(currentModel().copy(pagingState = PagingState()))
                // Reloads commissions first, which then re-requests codes from the first page.
                dispatch(MyInviteCodesTabUiActions.GetReferralCommission)
            }

            // Loading is shown full screen. On success the state stays Loading, now holding the
            // commissions, until the first page of GetMyCodes emits Success. No onError is given,
            // and GetMyCodes is dispatched only from afterSuccess, which runs after onSuccess has
            // set the state.
            MyInviteCodesTabUiActions.GetReferralCommission -> {
                getReferralCommissionUseCase.getReferralCommission()
                    .request(
                        onLoading = {
                            StickyState.Loading(currentModel())
                        },
                        action = MyInviteCodesTabUiActions.GetReferralCommission,
                        showLoading = true,
                        afterSuccess = {
                            dispatch(MyInviteCodesTabUiActions.GetMyCodes)
                        },
                        onSuccess = {
                            StickyState.Loading(
                                currentModel().copy(
                                    referralCommissions = (it.data as ReferralCommission?)?.results?.toPersistentList()
                                        ?: persistentListOf()
                                )
                            )
                        }
                    )
            }

            is MyInviteCodesTabUiActions.SetAsDefault -> {
                // showLoading is false, so the list stays visible and only the button whose id is
                // in currentlyInLoadingDefaultBtn shows progress. On success currentDefaultId
                // moves to this referral, then the server message is shown, with "---" used when
                // the message is absent. onLoaded is passed as the onComplete callback and clears
                // the button marker.
                makeDefaultReferralUseCase.makeDefaultReferral(clickedAction.referralId)
                    .request(
                        onLoading = {
                            StickyState.Loading(
                                currentModel().copy(
                                    currentlyInLoadingDefaultBtn = clickedAction.referralId
                                )
                            )
                        },
                        action = MyInviteCodesTabUiActions.SetAsDefault(clickedAction.referralId),
                        showLoading = false,
                        onLoaded = {
                            StickyState.Success(
                                currentModel().copy(currentlyInLoadingDefaultBtn = null)
                            )
                        },
                        afterSuccess = {
                            emit(LooseState.ShowMessage(message = (it.data as Message?)?.message ?: "---"))
                        },
                        onSuccess = {
                            StickyState.Success(
                                currentModel().copy(currentDefaultId = clickedAction.referralId)
                            )
                        }
                    )
            }

            is MyInviteCodesTabUiActions.ShowCreateCodeSuccess -> {
                // Passes the action itself along with the message text in the loose state.
                emit(
                    LooseState.ShowMessage(
                        message = clickedAction.message,
                        action = clickedAction
                    )
                )
            }
        }
    }

    /**
     * The request form this view model's calls take: each callback returns the state to show;
     * without [showLoading] the loading state keeps the screen's content.
     */
    private fun <T : BaseDomainModel> Flow<DataResult<T>>.request(
        action: MyInviteCodesTabUiActions,
        showLoading: Boolean = true,
        onLoading: () -> UiState<MyInviteCodesTabUiModel>,
        onError: ((DataResult.Error) -> UiState<MyInviteCodesTabUiModel>)? = null,
        onLoaded: (() -> UiState<MyInviteCodesTabUiModel>)? = null,
        afterSuccess: ((DataResult.Success<T>) -> Unit)? = null,
        onSuccess: (DataResult.Success<T>) -> UiState<MyInviteCodesTabUiModel>,
    ) = collectFlow(
        this, action, showLoading = false,
        onLoading = { setState(onLoading().let { if (showLoading) it else StickyState.Success(it.uiModel) }) },
        onError = onError?.let { map -> { error -> setState(map(error)) } },
        onComplete = onLoaded?.let { map -> { setState(map()) } },
        onSuccess = {
            setState(onSuccess(it))
            afterSuccess?.invoke(it)
        },
    )

    /**
     * Alias for setState, used for both sticky and loose states.
     */
    private fun emit(state: UiState<MyInviteCodesTabUiModel>) = setState(state)
}
