package com.cytario.services.lite.content.data.repository.repository

import com.cytario.services.lite.content.data.remote.source.help.HelpRemoteDataSourceImpl
import com.cytario.services.lite.content.domain.repository.HelpRepository

/**
 * Takes the concrete remote source type, so whatever is injected must be that class or a subclass
 * of it.
 */
class HelpRepositoryImpl(
    private val helpRemoteDataSource: HelpRemoteDataSourceImpl
) : HelpRepository
