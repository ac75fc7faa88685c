/*
 * Carries one serializable account activity record whose fields may all be null.
 */
package com.cytario.services.sso.users.domain.entity

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

@Serializable
data class AccountActivity(
    val id: String?,
    val type: Int?,
    val typeString: String?,
    val deviceDetails: String?,
    val ip: String?,
    val status: String?,
    val createdAt: String?,
): BaseDomainModel
