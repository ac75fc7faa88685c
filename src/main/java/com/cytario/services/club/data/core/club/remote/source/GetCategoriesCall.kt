/*
 * Fetches categories through the data source's club API service, passing the given request tag and
 * returning the raw JSON wrapper.
 */
package com.cytario.services.club.data.core.club.remote.source

import com.cytario.data.remote.service.ApiServiceJson
import com.cytario.services.club.data.core.club.remote.networking.model.CategoriesResponseJson
import com.cytario.services.club.domain.club.entities.CategoriesResponse

internal class GetCategoriesCall(
    private val dataSource: ClubRemoteDataSourceImpl,
    private val requestTag: String,
) {
    /**
     * Any exception from the service call reaches the caller unhandled.
     */
    suspend operator fun invoke(): ApiServiceJson<CategoriesResponse, CategoriesResponseJson> =
        dataSource.clubApiService.getCategories(
            requestTag = requestTag
        )
}
