package com.cytario.services.news.domain.entity

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.core.domain.new_base.entity.DomainModelList
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SearchNewsResponse(@SerialName("list") val news: List<Any?>) : BaseDomainModel {

    /**
     * Accepts a DomainModelList by casting it to List<Any?>; "news" is read from the "list" JSON
     * key.
     */
    constructor(news: DomainModelList) : this(news as List<Any?>)
}
