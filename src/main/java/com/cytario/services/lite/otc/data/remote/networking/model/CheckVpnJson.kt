/*
 * Holds a serializable VPN-check response and converts it into the CheckVpn domain entity.
 */
package com.cytario.services.lite.otc.data.remote.networking.model

import com.cytario.data.remote.BaseJson
import com.cytario.services.lite.otc.domain.entity.CheckVpn
import kotlinx.serialization.Serializable

@Serializable
data class CheckVpnJson(
    val vpn: Boolean?,
    val message: String?,
) : BaseJson<CheckVpn> {

    /**
     * Passes both nullable fields through unchanged, nulls included.
     */
    override fun toDomainModel(): CheckVpn = CheckVpn(vpn, message)

}
