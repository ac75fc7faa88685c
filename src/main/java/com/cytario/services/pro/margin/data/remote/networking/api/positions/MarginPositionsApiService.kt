/*
 * Declares an empty marker interface for margin position API access.
 */
package com.cytario.services.pro.margin.data.remote.networking.api.positions

interface MarginPositionsApiService
