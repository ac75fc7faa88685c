/*
 * Describes where user info is read from locally.
 */
package com.cytario.services.pro.user.data.repository.source

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.services.bot.domain.entity.user.UserInfo

interface UserLocalDataSource {
    /**
     * The declared return type is DataResult.Success, so implementations have no way to report a
     * failure through this call.
     */
    fun getUserInfo(): DataResult.Success<UserInfo>
}
