/*
 * Serializable, Compose-stable domain model pairing an id and a day value with a due date kept as
 * a plain String.
 */
package com.cytario.services.dual_investment.domain.entity

import androidx.compose.runtime.Stable
import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

@Serializable
@Stable
data class Term(
    val id: Int,
    val day: Int,
    val dueDate: String
) : BaseDomainModel
