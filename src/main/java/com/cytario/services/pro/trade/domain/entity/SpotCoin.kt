/*
 * Serializable domain model for a spot trading coin, holding its id, symbol, names and icons plus
 * a generated customId.
 */
package com.cytario.services.pro.trade.domain.entity

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import java.util.UUID
import kotlinx.serialization.Serializable

/**
 * If decoded JSON has no customId, the default is used, so each decoded coin gets a new random
 * UUID.
 */
@Serializable
data class SpotCoin(
    val customId: String? = UUID.randomUUID().toString(),
    val id: Int?,
    val symbol: String?,
    val name: String?,
    val faName: String?,
    val webIcon: String?,
    val appIcon: String?
) : BaseDomainModel {
    /**
     * Lets callers leave out customId; each call makes a fresh UUID, so two coins built from the
     * same fields are not equal.
     */
    constructor(
        id: Int?,
        symbol: String?,
        name: String?,
        faName: String?,
        webIcon: String?,
        appIcon: String?
    ) : this(UUID.randomUUID().toString(), id, symbol, name, faName, webIcon, appIcon)
}
