/*
 * Result handlers that turn finished requests into state for CreateNewInviteCodeSheetViewModel.
 * Most of them copy viewModel.currentContent(), so any field they do not set keeps its value. The
 * create and error handlers set the sticky state themselves and return a LooseState message.
 * friendsReceiveRangeResult builds the new sticky state and returns it without setting it.
 * createNewReferralResult and observeChangesOnSuccess send ObserveChanges back into the view
 * model, which starts a further round of actions.
 */
package com.cytario.invite_friends.presentation.component.createInviteCodeSheet

import androidx.lifecycle.viewModelScope
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.services.sso.users.domain.entity.referral.FriendsReceiveRange
import com.cytario.util.common.ext.ConversionUtil
import com.cytario.util.common.ext.isNotNullOrEmpty
import com.cytario.util.common.ext.orPlaceholder
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal fun createNewReferralResult(
    viewModel: CreateNewInviteCodeSheetViewModel,
    result: DataResult.Success<*>
): LooseState.ShowMessage<*> {
    val oldContent = viewModel.currentContent()

    viewModel.setStickyState(
        StickyState.Success(
            oldContent.copy(
                viewState = ViewState.Content
            )
        )
    )

    // The launch is tied to viewModelScope, so the delayed ObserveChanges is cancelled if the view
    // model is cleared. The function returns its message before that action runs.
    viewModel.viewModelScope.launch {
        delay(200)
        viewModel.onAction(
            CreateNewInviteCodeUiActions.ObserveChanges
        )
    }

    return LooseState.ShowMessage(
        message = "Check response"
    )
}

internal fun friendsReceiveRangeResult(
    viewModel: CreateNewInviteCodeSheetViewModel,
    result: DataResult.Success<*>
): StickyState.Success<CreateNewInviteCodeUiModel> {
    // The cast allows null, so a missing payload falls through to the defaults below instead of
    // throwing.
    val successData = result.data as FriendsReceiveRange?

    val oldContent = viewModel.currentContent()

    val rates = successData?.rates
    val value = successData?.baseRate

    // The range uses the first and last rates rather than the min and max, so the list must be in
    // ascending order. For example, rates 5, 10, 20 give 5f..20f, and an empty or null list gives
    // 0f..30f.
    val valueRange = if (rates.isNotNullOrEmpty()) {
        rates!!.first().toFloat()..rates.last().toFloat()
    } else {
        0f..30f
    }

    return StickyState.Success(
        oldContent.copy(
            rates = rates?.toPersistentList() ?: persistentListOf(),
            yourRate = value ?: "0",
            baseRate = ConversionUtil.parseIntSafe(value),
            sliderRange = valueRange,
        )
    )
}

/**
 * The result is ignored. This only sends ObserveChanges right away, with no delay.
 */
internal fun observeChangesOnSuccess(
    viewModel: CreateNewInviteCodeSheetViewModel,
    result: DataResult.Success<*>
) {
    viewModel.onAction(
        CreateNewInviteCodeUiActions.ObserveChanges
    )
}

internal fun getShowMessage(
    viewModel: CreateNewInviteCodeSheetViewModel,
    result: DataResult.Error
): LooseState.ShowMessage<*> {
    val oldContent = viewModel.currentContent()
    // Setting viewState back to Content means a failure does not leave the sheet stuck in its
    // loading state.
    viewModel.setStickyState(
        StickyState.Success(
            oldContent.copy(
                viewState = ViewState.Content
            )
        )
    )
    return LooseState.ShowMessage(
        message = result.message.orPlaceholder("-")
    )
}
