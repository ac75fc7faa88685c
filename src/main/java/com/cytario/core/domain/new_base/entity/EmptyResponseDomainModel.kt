/*
 * Domain model for a response that holds only an optional message.
 */
package com.cytario.core.domain.new_base.entity

import kotlinx.serialization.Serializable

@Serializable
data class EmptyResponseDomainModel(val message: String?) : BaseDomainModel
