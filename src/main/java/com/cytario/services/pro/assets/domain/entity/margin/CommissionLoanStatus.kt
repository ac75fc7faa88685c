/*
 * The states a margin commission's loan can report, as a serializable domain model enum.
 */
package com.cytario.services.pro.assets.domain.entity.margin

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

@Serializable
enum class CommissionLoanStatus : BaseDomainModel { IN_PROGRESS, RETURNED, CANCELED, LIQUIDATED, UNKNOWN }
