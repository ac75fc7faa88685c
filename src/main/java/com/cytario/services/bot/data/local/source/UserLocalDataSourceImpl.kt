/*
 * Answers the user-info query from the app's shared user state, not from storage or the network,
 * and passes on only the login flag.
 */
package com.cytario.services.bot.data.local.source

import com.cytario.core.domain.model.UserInfoState
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.util.UserUtil
import com.cytario.services.bot.domain.entity.user.UserInfo
import javax.inject.Inject

class UserLocalDataSourceImpl @Inject constructor(
    private val userUtil: UserUtil
) : UserLocalDataSource  {
    override fun getUserInfo(): DataResult.Success<UserInfo> {
        // Read once per call, so the result reflects the login state at that moment and not later
        // changes.
        val state: UserInfoState = userUtil.userInfoStateFlow.value
        return  DataResult.Success(UserInfo(state.isLoggedIn), null)
    }

}
