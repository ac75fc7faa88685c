/*
 * Serializable result type with one nullable message, emitted by the bank card use cases.
 */
package com.cytario.services.sso.bankcard.domain.entity

import com.cytario.core.domain.new_base.entity.BaseDomainModel

@kotlinx.serialization.Serializable
data class Message(
	val message: String?,
) : BaseDomainModel
