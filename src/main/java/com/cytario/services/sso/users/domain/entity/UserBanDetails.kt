/*
 * Carries a ban message together with a nullable banned_by number and text, as a domain model that
 * kotlinx serialization can encode and decode.
 */
package com.cytario.services.sso.users.domain.entity

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only message rejects null; both banned_by fields accept null.
 */
@Serializable
data class UserBanDetails(
    val message: String,
    @SerialName("banned_by")
    val bannedBy: Int?,
    @SerialName("banned_by_text")
    val bannedByText: String?
) : BaseDomainModel
