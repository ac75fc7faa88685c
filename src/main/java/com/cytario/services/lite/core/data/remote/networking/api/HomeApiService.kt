/*
 * Interface for the home API service; it declares no members itself.
 */
package com.cytario.services.lite.core.data.remote.networking.api

interface HomeApiService
