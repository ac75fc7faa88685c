/*
 * Serializable conversion outcome made of a message, a value string and an optional ConvertMeta
 * with prices; any field may be null.
 */
package com.cytario.services.lite.otc.domain.entity

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

@Serializable
data class ConvertResult(
    val message: String?,
    val value: String?,
    val meta: ConvertMeta?,
) : BaseDomainModel
