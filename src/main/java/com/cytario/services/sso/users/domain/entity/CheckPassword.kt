/*
 * Carries a password check result read from key is_valid.
 */
package com.cytario.services.sso.users.domain.entity

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Key is required; null allowed.
 */
@Serializable
data class CheckPassword(
    @SerialName("is_valid")
    val isValid: Boolean?
):BaseDomainModel
