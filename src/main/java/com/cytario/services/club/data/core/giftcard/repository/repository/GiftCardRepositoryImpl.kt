package com.cytario.services.club.data.core.giftcard.repository.repository

import com.cytario.services.club.data.core.giftcard.remote.source.GiftCardRemoteDataSourceImpl
import com.cytario.services.club.domain.giftcard.repository.GiftCardRepository
import javax.inject.Inject

/**
 * Takes the concrete data source class rather than the GiftCardRemoteDataSource interface.
 */
class GiftCardRepositoryImpl @Inject constructor(private val remoteDataSource: GiftCardRemoteDataSourceImpl) :
    GiftCardRepository
