package com.cytario.services.pro.assets.data.remote.networking.api.user

/**
 * Marker interface with no members; user wallet endpoints are not declared here.
 */
interface UserWalletApiService
