/*
 * Serializable section pairing an optional date string with an optional list of HomeNews items.
 */
package com.cytario.services.news.domain.entity

import com.cytario.core.domain.model.HomeNews
import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.core.domain.new_base.entity.DomainModelList
import kotlinx.serialization.Serializable

/**
 * The null defaults let either key be absent from the input.
 */
@Serializable
data class NewsSection(val date: String? = null, val list: DomainModelList<HomeNews>? = null) :
    BaseDomainModel
