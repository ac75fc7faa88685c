/*
 * Implements TermsRepository with no members of its own and holds an injected
 * TermsRemoteDataSourceImpl, a concrete type, so Hilt must construct that class directly to build
 * this.
 */
package com.cytario.services.lite.content.data.repository.repository

import com.cytario.services.lite.content.data.remote.source.terms.TermsRemoteDataSourceImpl
import com.cytario.services.lite.content.domain.repository.TermsRepository
import javax.inject.Inject

class TermsRepositoryImpl @Inject constructor(
    val termsRemoteDataSource: TermsRemoteDataSourceImpl
) : TermsRepository
