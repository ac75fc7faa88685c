package com.cytario.services.sso.users.domain.usecase.security

import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.sso.users.data.repository.repository.TwoFaRepositoryImpl

class EnableGoogleTwoFaUseCase(
    private val repository: TwoFaRepositoryImpl
) {

    /**
     * Both codes go to the repository as given; this layer never checks them for emptiness or
     * format.
     */
    operator fun invoke(googleCode: String, smsCode: String) = getDataResultFlow {
        repository.enableGoogleTwoFa(googleCode, smsCode)
    }

}
