/*
 * Forwards a nullable category id, null included, to the remote getCategories call and returns the
 * flow that getDataResultFlow builds around it.
 */
package com.cytario.services.club.domain.club.usecase

import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.club.data.core.club.repository.repository.ClubRepositoryImpl
import javax.inject.Inject

class GetCategoriesUseCase @Inject constructor(
    private val clubRepository: ClubRepositoryImpl
) {

    operator fun invoke(categoryId: String?) = getDataResultFlow {
        clubRepository.remoteDataSource.getCategories(categoryId)
    }
}
