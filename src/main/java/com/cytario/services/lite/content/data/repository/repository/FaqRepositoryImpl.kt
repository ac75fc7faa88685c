/*
 * Implements FaqRepository with no members of its own and holds an injected
 * FaqRemoteDataSourceImpl, which requests the concrete type, so Hilt must construct that class
 * directly.
 */
package com.cytario.services.lite.content.data.repository.repository

import com.cytario.services.lite.content.data.remote.source.faq.FaqRemoteDataSourceImpl
import com.cytario.services.lite.content.domain.repository.FaqRepository
import javax.inject.Inject

class FaqRepositoryImpl @Inject constructor(
    val faqRemoteDataSource: FaqRemoteDataSourceImpl
) : FaqRepository
