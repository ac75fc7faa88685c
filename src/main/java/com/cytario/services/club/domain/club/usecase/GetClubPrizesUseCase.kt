/*
 * Requests club prizes for the given categories, page and unsuccessful value, and returns them as
 * a result flow.
 */
package com.cytario.services.club.domain.club.usecase

import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.club.data.core.club.repository.repository.ClubRepositoryImpl
import java.util.ArrayList
import javax.inject.Inject

class GetClubPrizesUseCase @Inject constructor(private val clubRepository: ClubRepositoryImpl ) {

    /**
     * The argument order differs from the data source's: categories move first, while the nullable
     * page and unsuccessful values are passed on as they are.
     */
    fun getClubPrizes(page:String? ,unsuccessful:String? ,categories:ArrayList<String> ) = getDataResultFlow { clubRepository.remoteDataSource.getClubPrizes(categories,page,unsuccessful)
    }

}
