/*
 * Carries a calculation result as a serializable domain model; the amount and all three values are
 * nullable strings, not numbers.
 */
package com.cytario.services.lite.otc.domain.entity

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

@Serializable
data class CalculatorResult(
    val message: String?,
    val amount: String?,
    val value: String?,
    val valueInIrt: String?,
    val valueInUsdt: String?
): BaseDomainModel
