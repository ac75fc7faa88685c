/*
 * Serializable pair of user info state and an optional two-factor status, stored by
 * UserPreferencesSerializer.
 */
package com.cytario.core.domain.util

import com.cytario.core.domain.model.TwoFaStatus
import com.cytario.core.domain.model.UserInfoState
import kotlinx.serialization.Serializable

@Serializable
data class UserPreferences(
    @Serializable
    val userInfoState: UserInfoState,
    @Serializable
    val twoFaStatus: TwoFaStatus?,

)
