/*
 * Marker interface with no members, implemented by OTCHistoryApiServiceImpl.
 */
package com.cytario.services.lite.orders.data.remote.networking.api

interface OTCHistoryApiService
