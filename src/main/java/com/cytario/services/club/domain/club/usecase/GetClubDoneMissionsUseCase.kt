package com.cytario.services.club.domain.club.usecase

import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.club.data.core.club.repository.repository.ClubRepositoryImpl

/**
 * Pages through finished club missions and adds no logic of its own.
 */
class GetClubDoneMissionsUseCase(private val clubRepository: ClubRepositoryImpl ) {

    /**
     * The page stays a String and is forwarded as is, without parsing.
     */
    fun getClubDoneMissions(page:String) = getDataResultFlow { clubRepository.clubDataSource.getClubDoneMissions(page)
    }

}
