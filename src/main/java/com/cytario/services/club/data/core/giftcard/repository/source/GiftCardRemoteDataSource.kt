/*
 * Marker interface for the gift-card remote data source, declaring no members.
 */
package com.cytario.services.club.data.core.giftcard.repository.source

interface GiftCardRemoteDataSource
