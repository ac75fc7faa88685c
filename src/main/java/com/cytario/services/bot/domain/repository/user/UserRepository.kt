package com.cytario.services.bot.domain.repository.user

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.services.bot.domain.entity.user.UserInfo

interface UserRepository {

    /**
     * Suspends, so it must be called from a coroutine; the login state comes wrapped in a
     * successful DataResult.
     */
    suspend fun getUserInfo(): DataResult.Success<UserInfo>

}
