/*
 * Thin wrapper that asks the service for the coin category list.
 */
package com.cytario.services.lite.core.data.remote.source

import com.cytario.services.lite.core.data.remote.networking.api.LiteCoreApiServiceImpl

suspend fun getCoinCategoryListApi(service: LiteCoreApiServiceImpl) = service.getCoinCategoryList()
