/*
 * Builds the invite-friends screen state by copying the view model's current model and replacing
 * its referral info and commission statistics with the models the two tasks currently hold, always
 * wrapped as a success.
 */
package com.cytario.invite_friends.presentation

import com.cytario.core.ui.viewmodel.CollectTask
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.services.pro.assets.domain.entity.CommissionStatistics
import com.cytario.services.sso.users.domain.entity.referral.ReferralInfo

class InviteFriendsUiModelMapper(
    val viewModel: InviteFriendsViewModel,
    val referralTask: CollectTask<ReferralInfo>,
    val statisticsTask: CollectTask<CommissionStatistics>
) : (List<*>) -> StickyState.Success<InviteFriendsScreenUiModel> {
    /**
     * The data list is never read, so the result depends only on the two tasks' model properties
     * at the moment this runs.
     */
    override fun invoke(data: List<*>): StickyState.Success<InviteFriendsScreenUiModel> =
        StickyState.Success(
            viewModel.currentModel.copy(
                referralInfo = referralTask.model,
                commissionStatistics = statisticsTask.model
            )
        )
}
