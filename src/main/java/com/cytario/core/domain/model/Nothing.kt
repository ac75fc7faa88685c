package com.cytario.core.domain.model

import com.cytario.core.domain.new_base.entity.BaseDomainModel

/**
 * Domain model of a response whose body carries no data.
 */
class Nothing : BaseDomainModel {
    override fun equals(other: Any?): Boolean = other is Nothing

    override fun hashCode(): Int = 0

    override fun toString(): String = "Nothing()"
}
