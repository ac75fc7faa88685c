package com.cytario.services.pro.assets.domain.entity.assetDataStore

import kotlinx.serialization.Serializable

/** Where a stored wallet snapshot stands: being fetched, fresh, or left stale by a failed fetch. */
@Serializable
enum class WalletDataState { Loading, Updated, NotUpdated }
