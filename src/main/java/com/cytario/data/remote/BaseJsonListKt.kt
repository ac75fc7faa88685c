package com.cytario.data.remote

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.core.domain.new_base.entity.DomainModelList

/**
 * A null list yields an empty DomainModelList rather than null; order of elements is kept.
 */
fun ArrayList<BaseJson<*>>?.toDomainModelList(): DomainModelList<BaseDomainModel> {
    return DomainModelList<BaseDomainModel>().apply { this@toDomainModelList?.let { list -> addAll(list.map { it.toDomainModel() }) } }
}

fun List<BaseJson<*>>?.toDomainModelList(): DomainModelList<BaseDomainModel> {
    return DomainModelList<BaseDomainModel>().apply { this@toDomainModelList?.let { list -> addAll(list.map { it.toDomainModel() }) } }
}
