/*
 * Serializable paginated list payload that converts itself into a LiteResponseList by converting
 * its item list and pagination block.
 */
package com.cytario.data.remote.lite

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.core.domain.new_base.entity.LiteResponseList
import com.cytario.data.remote.BaseJson
import com.cytario.data.remote.toDomainModelList
import kotlinx.serialization.Serializable

@Serializable
data class ApiLiteListJson<Domain : BaseDomainModel, Json : BaseJson<Domain>>(
    val list: ArrayList<Json>?,
    val pagination: ApiLitePaginationJson? = null
) : BaseJson<LiteResponseList<Domain>> {

    /**
     * Null list or pagination stays null in the result, and pagination is null when the JSON omits
     * it.
     */
    override fun toDomainModel(): LiteResponseList<Domain> = LiteResponseList(
        list = list?.toDomainModelList(),
        pagination = pagination?.toDomainModel()
    )
}
