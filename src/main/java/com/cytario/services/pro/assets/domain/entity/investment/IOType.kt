package com.cytario.services.pro.assets.domain.entity.investment

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

@Serializable
data class IOType(
    val index: Int,
    val name: String
) : BaseDomainModel {
    // Derived from index; serialized as an optional field
    val sign: String = when (index) {
        // Index 0 maps to "-" and 1 to "+"; any other index yields an empty sign rather than
        // failing.
        0 -> "-"
        1 -> "+"
        else -> ""
    }
}
