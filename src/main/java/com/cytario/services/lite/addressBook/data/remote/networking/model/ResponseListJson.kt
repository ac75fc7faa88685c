/*
 * Generic wrapper that turns a serialized list plus optional pagination into a ResponseList,
 * leaving element conversion to the caller.
 */
package com.cytario.services.lite.addressBook.data.remote.networking.model

import com.cytario.core.domain.model.ResponseList
import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.data.remote.BaseJson
import com.cytario.data.remote.lite.ApiLitePaginationJson
import kotlinx.serialization.Serializable

@Serializable
data class ResponseListJson<T>(
    val list : List<T>?,
    val pagination : ApiLitePaginationJson? = null
) : BaseJson<ResponseList<T>> {

    override fun toDomainModel(): BaseDomainModel {
        // The list is passed through unmapped and null stays null; pagination defaults to null
        // when omitted from JSON and is converted only if present.
        return ResponseList(
            list = list,
            pagination = pagination?.toDomainModel()
        )
    }
}
