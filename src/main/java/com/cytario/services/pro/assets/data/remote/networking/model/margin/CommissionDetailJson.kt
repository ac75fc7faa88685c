/*
 * Builds the domain CommissionDetail from a remote commission record. The filter object's index is
 * matched against each CommissionType entry's index, and the first match is used. When nothing
 * matches, the same detail is built with CommissionType.UNKNOWN. In both cases the filter object's
 * name is kept as commissionTypeText, so the server's label still reaches the domain model for an
 * unrecognised type.
 */
package com.cytario.services.pro.assets.data.remote.networking.model.margin

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.data.remote.BaseJson
import com.cytario.services.pro.assets.data.remote.networking.model.AssetCoinJson
import com.cytario.services.pro.assets.data.remote.networking.model.FilterObjectJson
import com.cytario.services.pro.assets.domain.entity.margin.CommissionDetail
import com.cytario.services.pro.assets.domain.entity.margin.CommissionType
import com.cytario.util.common.DateUtil
import com.cytario.util.common.ext.orDefault
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CommissionDetailJson(
    val coin: AssetCoinJson?,
    @SerialName("commission_amount")
    val commissionAmount: String?,
    @SerialName("commission_type")
    val commissionType: FilterObjectJson?,
    @SerialName("created_at")
    val createdAt: Long?
) : BaseJson<CommissionDetail> {
    /**
     * A null commissionType makes the compared index null, so it ends in UNKNOWN unless some
     * entry's index is itself null. Both branches share the coin conversion, the "-" amount
     * fallback, the text and the date formatting, and differ only in the type. Any change to one
     * branch must therefore be repeated in the other.
     */
    override fun toDomainModel(): BaseDomainModel =
        CommissionType.entries.find { it.index == commissionType?.index }?.let { type ->
            CommissionDetail(
                coin = this.coin?.toDomainModel(),
                commissionAmount = this.commissionAmount.orDefault("-"),
                commissionType = type,
                commissionTypeText = this.commissionType?.name,
                createdAt = DateUtil.formatDate(this.createdAt)
            )
        } ?: CommissionDetail(
            coin = this.coin?.toDomainModel(),
            commissionAmount = this.commissionAmount.orDefault("-"),
            commissionType = CommissionType.UNKNOWN,
            commissionTypeText = this.commissionType?.name,
            createdAt = DateUtil.formatDate(this.createdAt)
        )

}
