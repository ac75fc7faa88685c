package com.cytario.services.pro.user.domain.usecase

import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.pro.user.data.repository.repository.UserRepositoryImpl
import com.cytario.services.pro.user.domain.entity.MarginPrerequisitesRequest
import javax.inject.Inject

class SetUserPrerequisitesUseCase @Inject constructor(private val repository: UserRepositoryImpl) {

    /**
     * Only an explicit true sends a confirmation; both null and false leave margin_rules_status
     * null.
     */
    operator fun invoke(marginEnabled: Boolean? = null) = getDataResultFlow {
        // The video and exam are always sent as done ("1") whatever the argument; only the rules
        // field varies with marginEnabled.
        repository.remoteDataSource.setPrerequisites(
            body = MarginPrerequisitesRequest(
                marginVideoViewed = "1",
                marginExamStatus = "1",
                marginRulesStatus = if (marginEnabled == true) "1" else null
            )
        )
    }
}
