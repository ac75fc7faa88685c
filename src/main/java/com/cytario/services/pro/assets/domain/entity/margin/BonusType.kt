/*
 * Margin bonus kinds, each with a string value. Declaration order differs from value order: Charge
 * has ordinal 0 but value "1". Use value, not ordinal.
 */
package com.cytario.services.pro.assets.domain.entity.margin

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

@Serializable
enum class BonusType(val value: String) : BaseDomainModel { Charge("1"), Settlement("2"), DeCharge("0") }
