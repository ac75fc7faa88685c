package com.cytario.services.sso.users.data.remote.networking.model.phone_call

import com.cytario.data.remote.BaseJson
import com.cytario.data.remote.toDomainModelList
import com.cytario.services.sso.users.domain.entity.phone_call.DateInfo
import com.cytario.services.sso.users.domain.entity.phone_call.PhoneCallData
import com.cytario.services.sso.users.domain.entity.phone_call.PhoneCallDateDetails
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PhoneCallDataJson(val message: String?, @SerialName("") val dates: Map<String, PhoneCallDateDetailsJson>?): BaseJson<PhoneCallData> {
    /**
     * A null map stays null; keys are kept while only values are converted.
     */
    override fun toDomainModel(): PhoneCallData = PhoneCallData(
        message = message,
        dates = dates?.mapValues {
            PhoneCallDateDetails(
                hours = it.value.hours.toDomainModelList(),
            dateInfo = DateInfo(it.value.dateInfo.todayComplete, it.value.dateInfo.date)
            )
        }
    )
}
