/*
 * Fetches the magic boxes state by handing getDataResultFlow a block that calls the club
 * repository's remote data source directly.
 */
package com.cytario.services.club.domain.club.usecase

import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.club.data.core.club.repository.repository.ClubRepositoryImpl
import javax.inject.Inject

class GetMagicBoxesStateUseCase @Inject constructor (val clubRepository: ClubRepositoryImpl) {
    operator fun invoke() = getDataResultFlow { clubRepository.remoteDataSource.getMagicBoxesState() }
}
