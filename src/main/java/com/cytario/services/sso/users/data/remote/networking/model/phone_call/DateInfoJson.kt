/*
 * Decodes a date's completion flag and date string from JSON into a DateInfo domain object.
 */
package com.cytario.services.sso.users.data.remote.networking.model.phone_call

import com.cytario.data.remote.BaseJson
import com.cytario.services.sso.users.domain.entity.phone_call.DateInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DateInfoJson(
    @SerialName("today_complete")
    val todayComplete: Boolean?,
    val date : String?
) : BaseJson<DateInfo>{
    /**
     * Fields pass through as is, so missing JSON values stay null.
     */
    override fun toDomainModel(): DateInfo = DateInfo(todayComplete, date)

}
