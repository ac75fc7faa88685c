package com.cytario.data.remote

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.core.domain.new_base.entity.DomainModelList

@JvmName("arrayListToDomainModelList")
fun <D : BaseDomainModel> ArrayList<out BaseJson<D>>?.toDomainModelList(): DomainModelList<D> {
    @Suppress("UNCHECKED_CAST")
    return DomainModelList<D>().apply { this@toDomainModelList?.let { list -> addAll(list.map { it.toDomainModel() as D }) } }
}

/**
 * Same conversion for a List receiver whose element type is exactly BaseJson<D>.
 */
fun <D : BaseDomainModel> List<BaseJson<D>>?.toDomainModelList(): DomainModelList<D> {
    @Suppress("UNCHECKED_CAST")
    return DomainModelList<D>().apply { this@toDomainModelList?.let { list -> addAll(list.map { it.toDomainModel() as D }) } }
}
