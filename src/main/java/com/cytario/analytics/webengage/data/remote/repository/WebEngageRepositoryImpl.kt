/*
 * Implements WebEngageRepository as an injectable class that takes the concrete
 * WebEngageServiceImpl through its constructor, exposes it as service, and adds no behavior.
 */
package com.cytario.analytics.webengage.data.remote.repository

import com.cytario.analytics.webengage.data.remote.WebEngageServiceImpl
import com.cytario.analytics.webengage.domain.repository.WebEngageRepository
import javax.inject.Inject

class WebEngageRepositoryImpl @Inject constructor(val service: WebEngageServiceImpl) : WebEngageRepository {

}
