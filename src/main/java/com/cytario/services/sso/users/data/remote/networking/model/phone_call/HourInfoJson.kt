/*
 * Decodes one hour entry from JSON and maps it field by field to an HourInfo domain object.
 */
package com.cytario.services.sso.users.data.remote.networking.model.phone_call

import com.cytario.data.remote.BaseJson
import com.cytario.services.sso.users.domain.entity.phone_call.HourInfo
import kotlinx.serialization.Serializable

@Serializable
data class HourInfoJson(
    val id: String?,
    val hour: String?,
    val complete: Boolean?
): BaseJson<HourInfo>{
    /**
     * Null fields in the payload stay null in HourInfo.
     */
    override fun toDomainModel(): HourInfo = HourInfo(
        id = id,
        hour = hour,
        complete = complete
    )
}
