package com.cytario.data.remote.pro

import com.cytario.core.domain.model.pro.ProData
import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.data.remote.BaseJson
import kotlinx.serialization.Serializable

/**
 * The data part of the pro envelope: the payload JSON, mapped to ProData of its domain model.
 */
@Serializable
data class ApiProDataJson<D : BaseDomainModel, T : BaseJson<D>>(
    val data: T?,
) : BaseJson<ProData<D>> {
    @Suppress("UNCHECKED_CAST")
    override fun toDomainModel(): ProData<D> = ProData(data?.toDomainModel() as D?)
}
