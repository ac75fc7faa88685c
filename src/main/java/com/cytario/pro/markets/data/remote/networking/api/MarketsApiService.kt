package com.cytario.pro.markets.data.remote.networking.api

/**
 * Markets API contract, with no endpoints declared.
 */
interface MarketsApiService
