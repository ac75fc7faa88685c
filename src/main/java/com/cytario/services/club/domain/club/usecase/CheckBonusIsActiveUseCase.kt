/*
 * Exposes the remote checkBonusIsActive call through getDataResultFlow; each invoke builds a new
 * flow, and the call is made inside its block.
 */
package com.cytario.services.club.domain.club.usecase

import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.club.data.core.club.repository.repository.ClubRepositoryImpl
import javax.inject.Inject

class CheckBonusIsActiveUseCase @Inject constructor(
    private val clubRepository: ClubRepositoryImpl
) {

    operator fun invoke() = getDataResultFlow {
        clubRepository.remoteDataSource.checkBonusIsActive()
    }
}
