package com.cytario.services.sso.users.data.remote.networking.model.twofa

import com.cytario.core.domain.model.Settings
import com.cytario.core.domain.model.TwoFaStatus
import com.cytario.data.remote.BaseJson
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The 2FA settings answer: which login methods and actions ask for a second factor, the last
 * login, and which methods are on. Every part may be absent.
 */
@Serializable
data class SsoTwoFaStatusJson(
    val actions: SsoActionsJson? = null,
    @SerialName("last_login")
    val lastLogin: LastLoginJson? = null,
    val settings: Settings? = null,
) : BaseJson<TwoFaStatus> {
    override fun toDomainModel(): TwoFaStatus =
        TwoFaStatus(actions?.toDomainModel(), lastLogin?.toDomainModel(), settings)
}
