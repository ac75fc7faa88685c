package com.cytario.services.lite.core.data.remote.networking.api

/**
 * Marker type with no members yet.
 */
interface LiteCoreApiService
