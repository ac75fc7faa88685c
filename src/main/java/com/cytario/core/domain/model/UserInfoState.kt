package com.cytario.core.domain.model

import com.cytario.core.domain.model.profile.Profile
import kotlinx.serialization.Serializable

/** The signed-in user's profile, kept in the user preferences store; empty when logged out. */
@Serializable
data class UserInfoState(
    val profile: Profile? = null,
    val isLoggedIn: Boolean = false,
)
