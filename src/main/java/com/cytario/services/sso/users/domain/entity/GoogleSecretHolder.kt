/*
 * Serializable model carrying a message and a nullable GoogleSecret, which is encoded under the
 * key google_two_fa rather than its property name.
 */
package com.cytario.services.sso.users.domain.entity

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GoogleSecretHolder(
    val message: String,
    @SerialName("google_two_fa")
    val googleSecret: GoogleSecret?
) : BaseDomainModel
