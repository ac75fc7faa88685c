/*
 * Marker type with no members, implemented by WalletOverviewApiServiceImpl.
 */
package com.cytario.services.pro.assets.data.remote.networking.api.overview

interface WalletOverviewApiService
