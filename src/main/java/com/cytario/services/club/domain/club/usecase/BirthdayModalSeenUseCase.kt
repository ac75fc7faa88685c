/*
 * Wraps the remote birthdayModalSeen call in getDataResultFlow, reaching the data source through
 * the injected concrete repository rather than the ClubRepository interface.
 */
package com.cytario.services.club.domain.club.usecase

import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.club.data.core.club.repository.repository.ClubRepositoryImpl
import javax.inject.Inject

class BirthdayModalSeenUseCase @Inject constructor(
    private val clubRepository: ClubRepositoryImpl
) {

    operator fun invoke() = getDataResultFlow {
        clubRepository.remoteDataSource.birthdayModalSeen()
    }
}
