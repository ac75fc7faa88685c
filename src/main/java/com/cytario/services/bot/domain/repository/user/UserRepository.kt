package com.cytario.services.bot.domain.repository.user

import com.cytario.services.bot.domain.entity.user.UserInfo

interface UserRepository {

    /**
     * Suspends, so it must be called from a coroutine; the login state comes wrapped in
     * TempResponse.
     */
    suspend fun getUserInfo(): TempResponse<UserInfo>

}
