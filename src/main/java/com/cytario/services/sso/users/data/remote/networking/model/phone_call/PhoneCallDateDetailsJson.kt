/*
 * Deserializes a phone-call date payload with kotlinx.serialization, reading the JSON key
 * date_info into dateInfo, and turns it into a PhoneCallDateDetails domain object.
 */
package com.cytario.services.sso.users.data.remote.networking.model.phone_call

import com.cytario.data.remote.BaseJson
import com.cytario.data.remote.toDomainModelList
import com.cytario.services.sso.users.domain.entity.phone_call.DateInfo
import com.cytario.services.sso.users.domain.entity.phone_call.PhoneCallDateDetails
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PhoneCallDateDetailsJson(
    val hours: List<HourInfoJson>,
    @SerialName("date_info")
    val dateInfo: DateInfoJson
) : BaseJson<PhoneCallDateDetails> {
    override fun toDomainModel(): PhoneCallDateDetails {
        return PhoneCallDateDetails(
            hours = hours.toDomainModelList(),
            dateInfo = DateInfo(dateInfo.todayComplete, dateInfo.date)
        )
    }
}
