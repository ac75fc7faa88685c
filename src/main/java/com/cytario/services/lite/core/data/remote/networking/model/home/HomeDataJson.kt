/*
 * Converts the serialized home payload into a HomeData domain object, mapping each news item to
 * its domain model and collecting them via fold.
 */
package com.cytario.services.lite.core.data.remote.networking.model.home

import com.cytario.core.domain.model.HomeNews
import com.cytario.services.news.data.remote.networking.model.HomeNewsJson

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.data.remote.BaseJson
import com.cytario.services.lite.core.domain.entity.home.response.HomeData
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
data class HomeDataJson(
    val news: List<HomeNewsJson>?
) : BaseJson<HomeData> {
    override fun toDomainModel(): BaseDomainModel {
        // Null news stays null; an empty list yields an empty DomainModelList.
        return HomeData(
            news = news?.map { it.toDomainModel() }?.fold()
        )
    }
}
