/*
 * Serializable chat settings; ChatSystemMapCollector picks Bit24 chat when
 * chat24ApplicationIsEnabled is true and passes message along.
 */
package com.cytario.services.support.chat.domain.entity

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

@Serializable
data class ChatSettings(
    val chat24ApplicationIsEnabled: Boolean,
    val chat24WebApplicationIsEnabled: Boolean,
    val message: String
) : BaseDomainModel
