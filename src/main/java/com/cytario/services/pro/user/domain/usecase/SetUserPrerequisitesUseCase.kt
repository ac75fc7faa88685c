package com.cytario.services.pro.user.domain.usecase

import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.pro.user.data.repository.repository.UserRepositoryImpl
import com.cytario.services.pro.user.domain.entity.MarginPrerequisitesRequest
import javax.inject.Inject

class SetUserPrerequisitesUseCase @Inject constructor(private val repository: UserRepositoryImpl) {

    /**
     * Only an explicit true sends a confirmation; both null and false leave current_confirmation
     * null.
     */
    operator fun invoke(marginEnabled: Boolean? = null) = getDataResultFlow {
        // Level and side are always sent as "1" whatever the argument; only the confirmation field
        // varies with marginEnabled.
        repository.remoteDataSource.setPrerequisites(
            body = MarginPrerequisitesRequest(
                current_level = "1",
                current_side = "1",
                current_confirmation = if (marginEnabled == true) "1" else null
            )
        )
    }
}
