/*
 * Serializable domain model describing the latest app version, with its message, strict value and
 * per-store strings.
 */
package com.cytario.services.lite.core.domain.entity

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

@Serializable
data class AppLastVersion(
    val message: String?,
    val store: AppStore?,
    val strict: Int?,
    val version: String?
) : BaseDomainModel
