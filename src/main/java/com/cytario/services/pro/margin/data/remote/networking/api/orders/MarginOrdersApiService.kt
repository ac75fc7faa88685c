/*
 * Declares an empty marker interface for margin order API access.
 */
package com.cytario.services.pro.margin.data.remote.networking.api.orders

interface MarginOrdersApiService
