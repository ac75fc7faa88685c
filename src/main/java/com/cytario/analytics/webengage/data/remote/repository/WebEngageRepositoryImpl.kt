package com.cytario.analytics.webengage.data.remote.repository

import com.cytario.analytics.webengage.data.remote.WebEngageServiceImpl
import com.cytario.analytics.webengage.domain.repository.WebEngageRepository

/**
 * Takes the concrete service type rather than the interface, so it cannot be given another
 * implementation.
 */
class WebEngageRepositoryImpl(private val service: WebEngageServiceImpl) : WebEngageRepository {

}
