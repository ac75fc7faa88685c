/*
 * Serializable model holding an optional message and an optional BankIban value.
 */
package com.cytario.services.sso.bankcard.domain.entity

import com.cytario.core.domain.new_base.entity.BaseDomainModel

@kotlinx.serialization.Serializable
data class DefaultAccount(
	val message: String?,
	val cards: BankIban?,
) : BaseDomainModel
