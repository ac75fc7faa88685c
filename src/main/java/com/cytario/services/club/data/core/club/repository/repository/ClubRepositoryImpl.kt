/*
 * Repository for clubs that implements ClubRepository and receives ClubRemoteDataSourceImpl
 * through constructor injection, keeping it in a public property.
 */
package com.cytario.services.club.data.core.club.repository.repository

import com.cytario.services.club.data.core.club.remote.source.ClubRemoteDataSourceImpl
import com.cytario.services.club.domain.club.repository.ClubRepository
import javax.inject.Inject

class ClubRepositoryImpl @Inject constructor (
    val remoteDataSource: ClubRemoteDataSourceImpl
) : ClubRepository
