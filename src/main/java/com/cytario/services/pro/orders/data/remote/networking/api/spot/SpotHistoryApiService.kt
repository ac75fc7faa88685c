package com.cytario.services.pro.orders.data.remote.networking.api.spot

/**
 * Declares no members, so it defines no endpoints.
 */
interface SpotHistoryApiService
