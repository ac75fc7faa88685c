/*
 * Decodes a serialized response holding a message and two coin-pricing lists keyed "most_volume"
 * and "most_change", then converts it into the domain MostVolumeAndChangeCoinList.
 */
package com.cytario.services.lite.otc.data.remote.networking.model

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.data.remote.BaseJson
import com.cytario.data.remote.toDomainModelList
import com.cytario.services.lite.otc.domain.entity.MostVolumeAndChangeCoinList
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MostVolumeAndChangeCoinListJson(
    val message: String? = null,
    @SerialName("most_volume") val mostVolume: List<SimpleCoinPricingJson>? = null,
    @SerialName("most_change") val mostChange: List<SimpleCoinPricingJson>? = null
) : BaseJson<MostVolumeAndChangeCoinList> {
    override fun toDomainModel(): MostVolumeAndChangeCoinList {
        return MostVolumeAndChangeCoinList(
            message = message,
            mostVolume = this.mostVolume?.toDomainModelList(),
            mostChange = this.mostChange?.toDomainModelList()
        )
    }
}
