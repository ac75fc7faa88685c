/*
 * Synchronous user-info lookup whose return type admits only the success case.
 */
package com.cytario.services.bot.data.local.source

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.services.bot.domain.entity.user.UserInfo

interface UserLocalDataSource {
    fun getUserInfo(): DataResult.Success<UserInfo>
}
