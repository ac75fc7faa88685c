package com.cytario.services.club.data.core.giftcard.remote.networking.api

/**
 * Gift card network API; it declares no endpoints yet.
 */
internal interface GiftCardApiService
