/*
 * Models a serializable contract that keeps its terms in a private list and exposes them only as
 * an immutable copy built once at construction.
 */
package com.cytario.services.dual_investment.domain.entity

import androidx.compose.runtime.Stable
import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * The transient initializer runs on decoding too, so immutableTermsList is rebuilt from termsList,
 * which defaults to empty when absent.
 */
@Stable
@Serializable
data class Contract(
    val symbol: String,
    val icon: String,
    val marketName: String,
    val price: String,
    private val termsList: List<Term> = emptyList()
) : BaseDomainModel {
    // Derived from termsList; not part of the serialized form
    @Transient
    val immutableTermsList: ImmutableList<Term> = termsList.toImmutableList()
}
