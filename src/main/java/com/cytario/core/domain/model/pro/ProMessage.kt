/*
 * Serializable domain model holding a message's nullable content and identifier.
 */
package com.cytario.core.domain.model.pro

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

@Serializable
data class ProMessage(val content: String?, val id: String?) : BaseDomainModel
