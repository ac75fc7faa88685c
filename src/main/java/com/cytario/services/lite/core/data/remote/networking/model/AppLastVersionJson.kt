/*
 * Deserializes the latest-app-version response, including a nested per-store object, and converts
 * it into an AppLastVersion domain entity whose store part is built from the nested store fields.
 */
package com.cytario.services.lite.core.data.remote.networking.model

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.data.remote.BaseJson
import com.cytario.services.lite.core.domain.entity.AppLastVersion
import com.cytario.services.lite.core.domain.entity.AppStore
import kotlinx.serialization.Serializable

@Serializable
data class AppLastVersionJson(
    val message: String?,
    val store: AppStoreJson?,
    val strict: Int?,
    val version: String?
) : BaseJson<AppLastVersion> {
    override fun toDomainModel(): BaseDomainModel {
        return AppLastVersion(
            message = message,
            store = store?.let {
                AppStore(
                    android = this.store.android,
                    cafeBazaar = this.store.cafeBazaar,
                    myket = this.store.myket,
                    googlePlay = this.store.googlePlay,
                    ios = this.store.ios
                )
            },
            strict = strict,
            version = version
        )
    }

}
