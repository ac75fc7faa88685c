/*
 * Deserializes the per-store string values of the version response, maps the cafe_bazaar and
 * google_play keys onto camel-case properties, and copies every field into an AppStore domain
 * entity.
 */
package com.cytario.services.lite.core.data.remote.networking.model

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.data.remote.BaseJson
import com.cytario.services.lite.core.domain.entity.AppStore
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so under default Json settings each of the five keys must be present,
 * even when its value is null.
 */
@Serializable
data class AppStoreJson(
    val android: String?,
    @SerialName("cafe_bazaar") val cafeBazaar: String?,
    val myket: String?,
    @SerialName("google_play") val googlePlay: String?,
    val ios: String?
) : BaseJson<AppStore> {
    override fun toDomainModel(): BaseDomainModel {
        return AppStore(
            android = android,
            cafeBazaar = cafeBazaar,
            myket = myket,
            googlePlay = googlePlay,
            ios = ios
        )
    }

}
