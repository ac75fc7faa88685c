/*
 * Holds a news search reply from the server and turns it into the domain SearchNewsResponse.
 */
package com.cytario.services.news.data.remote.networking.model

import com.cytario.data.remote.BaseJson
import com.cytario.data.remote.toDomainModelList
import com.cytario.services.news.domain.entity.SearchNewsResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SearchNewsResponseJson(
    @SerialName("list")
    val news: ArrayList<HomeNewsJson>
) : BaseJson<SearchNewsResponse> {
    override fun toDomainModel(): SearchNewsResponse {
        return SearchNewsResponse(news.toDomainModelList())
    }
}
