/*
 * Implements HelpRepository with no members of its own and holds an injected
 * HelpRemoteDataSourceImpl, which requests the concrete type, so Hilt must construct that class
 * directly.
 */
package com.cytario.services.lite.content.data.repository.repository

import com.cytario.services.lite.content.data.remote.source.help.HelpRemoteDataSourceImpl
import com.cytario.services.lite.content.domain.repository.HelpRepository
import javax.inject.Inject

class HelpRepositoryImpl @Inject constructor(
    val helpRemoteDataSource: HelpRemoteDataSourceImpl
) : HelpRepository
