package com.cytario.services.pro.assets.data.remote.networking.api.margin

/**
 * Marker interface with no members; margin wallet endpoints are not declared here.
 */
interface MarginWalletApiService
