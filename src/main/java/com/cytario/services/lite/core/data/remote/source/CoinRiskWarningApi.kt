/*
 * Requests the risk warning for one coin section, passing the API key and language straight to the
 * service.
 */
package com.cytario.services.lite.core.data.remote.source

import com.cytario.services.lite.core.data.remote.networking.api.LiteCoreApiServiceImpl
import com.cytario.services.lite.core.domain.entity.CoinRiskWarningSection

suspend fun getCoinRiskWarningApi(
    service: LiteCoreApiServiceImpl,
    apiKey: String,
    language: String,
    section: CoinRiskWarningSection
) = service.getCoinRiskWarning(apiKey, language, section)
