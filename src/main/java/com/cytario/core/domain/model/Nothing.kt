package com.cytario.core.domain.model

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

/**
 * Domain model of a response whose body carries no data.
 */
@Serializable
class Nothing : BaseDomainModel {
    override fun equals(other: Any?): Boolean = other is Nothing

    override fun hashCode(): Int = 0

    override fun toString(): String = "Nothing()"
}
