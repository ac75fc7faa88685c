/*
 * Holds only the user's login state, as a domain model.
 */
package com.cytario.services.bot.domain.entity.user

import com.cytario.core.domain.new_base.entity.BaseDomainModel

data class UserInfo(
    val isLoggedIn: Boolean
) : BaseDomainModel
