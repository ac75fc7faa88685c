/*
 * Turns the results of the two referral requests into new sticky states built from the view
 * model's current model. The index picks the request: 0 reads referral info and keeps its default
 * referral, and any other index reads a page of friends and merges it into the paging state. A
 * failure keeps the model and only marks the paging state as errored.
 */
package com.cytario.invite_friends.presentation.inviteDetails.tabsContent.myFriendsTab

import androidx.compose.runtime.toMutableStateList
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.services.sso.users.domain.entity.referral.ReferralFriends
import com.cytario.services.sso.users.domain.entity.referral.ReferralInfo

internal fun MyFriendsViewModel.getResultMapper(index: Int): (DataResult.Success<*>) -> StickyState<MyFriendsTabUiModel> = {
  when (index) {
    // A null result clears selectedReferral instead of keeping the old value.
    0 -> {
      (it.data as ReferralInfo?).let { info ->
        StickyState.Success(
          currentModel.copy(
            selectedReferral = info?.defaultReferral
          )
        )
      }
    }

    else -> {
      (it.data as ReferralFriends?).let { friends ->
        val resultList = friends?.results
        currentModel.copy().let { model ->
          if (!resultList.isNullOrEmpty()) {
            // New items go after the items already held. With currentPage 2 of lastPage 3 and
            // nextKey 2, nextKey becomes 3; on the last page it stays put and endReached is
            // set.
            model.copy(
              pagingState = model.pagingState.copy(
                isLoading = false,
                items = currentModel.pagingState.items.plus(resultList).toMutableStateList(),
                isEmpty = false,
                endReached = friends?.currentPage == friends?.lastPage,
                nextKey = currentModel.pagingState.nextKey +
                    (if (friends?.currentPage == friends?.lastPage) 0 else 1)
              )
            )
          } else {
            // An empty answer while the key is still 1 means there are no friends at all, so
            // isEmpty is set and the empty view shows. On a later page the items already held are
            // kept as they are.
            if (currentModel.pagingState.nextKey == 1) {
              model.copy(
                pagingState = model.pagingState.copy(isLoading = false, isEmpty = true, isError = false)
              )
            } else {
              model.copy(
                pagingState = model.pagingState.copy(isLoading = false, isError = false)
              )
            }
          }
        }.let { newModel ->
          StickyState.Success(newModel)
        }
      }
    }
  }
}

/**
 * An error still yields a Success state, so the screen keeps its model and the paging state
 * carries isError.
 */
internal fun MyFriendsViewModel.getFailureMapper(): (DataResult.Error) -> StickyState<MyFriendsTabUiModel> = {
  StickyState.Success(
    currentModel.copy(
      pagingState = currentModel.pagingState.copy(isLoading = false, isError = true)
    )
  )
}
