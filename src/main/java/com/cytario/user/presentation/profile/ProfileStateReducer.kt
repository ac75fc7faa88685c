/*
 * Maps a result handed to the profile view model into the next sticky UI state, with the mapping
 * picked by the branch number fixed when the reducer is built. Each branch starts from
 * viewModel.currentUiModel() and wraps the state in StickyState.Success. Only the logout branch
 * changes shared session state (preferences, club and user holders, loading flag, socket) before
 * it returns.
 */
package com.cytario.user.presentation.profile

import com.cytario.core.domain.model.UserInfoState
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.services.club.domain.club.entities.ClubInformation
import kotlinx.coroutines.flow.update

/** Branch 0: error result -> failed view state
 *  Branch 1: list result -> failed view state
 *  Branch 2: club information -> content view state with user chance and user score ("--" when missing)
 *  Other branches: logout success -> clears the user session and hides the logout sheet
 */
class ProfileStateReducer(private val viewModel: ProfileScreenViewModel,
                          private val branch: Int) : (Any?) -> Any?
{
    override fun invoke(p1: Any?): Any? {
        when(branch)
        {
            0 ->
            {
                // The cast checks the input type, so input of any other type throws
                // ClassCastException before any state is built.
                var p1 = p1 as DataResult.Error
                return StickyState.Success(data = viewModel.currentUiModel().copy(viewState = ViewState.Failed))
            }
            1 ->
            {
                var p1 = p1 as List<*>?
                return StickyState.Success(data = viewModel.currentUiModel().copy(viewState = ViewState.Failed))
            }
            2 ->
            {
                // The outer cast throws unless the input is a DataResult.Success, but null data is
                // allowed through to the "--" fallback.
                var p1 = (p1 as DataResult.Success).data as ClubInformation?
                return StickyState.Success(data = viewModel.currentUiModel().copy(viewState = ViewState.Content, rankData = p1?.formattedUserChance ?: "--", walletMarketPrice = p1?.formattedUserScore ?: "--"))
            }
            else ->
            {
                var p1 = (p1 as DataResult.Success)
                viewModel.sharedPref.edit(func = ProfileScreenLambda(viewModel, index = 7))
                viewModel.onAction(action = ProfileScreenUiActions.HideLogOutSheet)
                viewModel.clubUtil.update(null)
                viewModel.userUtil.updateUserState(UserInfoState(null, false))
                viewModel.userUtil.updateTwoFaStatus(null)
                // Loading is forced back to false so no loading indicator stays on once the
                // session data has been cleared.
                viewModel.userUtil.loadingState.update { false }
                viewModel.proSocketManager.disconnect()
                // The model is read only after the teardown calls, so the returned state includes
                // whatever they changed in it.
                return StickyState.Success(data = viewModel.currentUiModel())
            }
        }
    }
}
