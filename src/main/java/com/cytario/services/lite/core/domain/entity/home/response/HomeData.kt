/*
 * Serializable home-screen result that holds only an optional list of news items, typed as a base
 * domain model.
 */
package com.cytario.services.lite.core.domain.entity.home.response

import com.cytario.core.domain.model.HomeNews

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

@Serializable
data class HomeData(
    val news: List<HomeNews>?

) : BaseDomainModel
