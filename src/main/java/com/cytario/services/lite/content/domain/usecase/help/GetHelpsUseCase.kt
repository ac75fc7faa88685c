/*
 * Loads one page of help entries of a given HelpType through the concrete repository's remote data
 * source, wrapping the call in getDataResultFlow.
 */
package com.cytario.services.lite.content.domain.usecase.help

import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.lite.content.data.repository.repository.HelpRepositoryImpl
import com.cytario.services.lite.content.domain.entity.help.HelpType
import javax.inject.Inject

class GetHelpsUseCase @Inject constructor(val helpRepository: HelpRepositoryImpl) {

    /**
     * Both type and page pass unchanged to getHelps; paging and type filtering rest entirely with
     * that remote call.
     */
    operator fun invoke(type: HelpType, page: Int) = getDataResultFlow {
        helpRepository.helpRemoteDataSource.getHelps(type, page)
    }

}
