package com.cytario.services.lite.otc.domain.usecase

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.lite.otc.data.repository.repository.OTCRepositoryImpl
import com.cytario.services.lite.otc.domain.entity.CheckVpn
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class CheckVpnUseCase @Inject constructor(
    private val otcRepository: OTCRepositoryImpl,
) {
    /**
     * Asks whether the request comes through a VPN, before a lite order is placed.
     */
    fun get(): Flow<DataResult<CheckVpn>> {
        return getDataResultFlow {
            otcRepository.api.checkVpn()
        }
    }
}
