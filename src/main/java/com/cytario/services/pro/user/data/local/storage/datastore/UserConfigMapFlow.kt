package com.cytario.services.pro.user.data.local.storage.datastore

import com.cytario.services.pro.user.data.remote.networking.model.MarginPrerequisitesJson
import com.cytario.services.pro.user.data.remote.networking.model.ProUserInfoJson
import com.cytario.services.pro.user.data.remote.networking.model.ProUserLevelJson
import com.cytario.services.pro.user.domain.entity.ProUserInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Re-emits every stored value after passing it through its JSON model.
class UserConfigMapFlow(
    private val upstream: Flow<ProUserInfo>
) : Flow<ProUserInfo> {
    override suspend fun collect(collector: FlowCollector<ProUserInfo>) {
        // The emit happens inside the upstream lambda, so values reach the collector one for one,
        // in upstream order.
        upstream.collect { data ->
            collector.emit(
                data.run {
                    // Each prerequisite status is carried only by its index, wrapped in
                    // MarginPrerequisitesJson.
                    ProUserInfoJson(
                        channelHash = channelHash,
                        id = id,
                        level = ProUserLevelJson(
                            firstSideNumber = level?.firstSideNumber,
                            firstSideOperator = level?.firstSideOperator,
                            id = level?.id,
                            makerFee = level?.makerFee,
                            takerFee = level?.takerFee,
                            title = level?.title,
                            withdrawalLimit = level?.withdrawalLimit,
                        ),
                        orderStatus = MarginPrerequisitesJson(orderStatus.index),
                        marginOrderStatus = MarginPrerequisitesJson(marginOrderStatus.index),
                        marginExamStatus = MarginPrerequisitesJson(marginExamStatus.index),
                        marginVideoViewed = MarginPrerequisitesJson(marginVideoViewedStatus.index),
                        marginRulesStatus = MarginPrerequisitesJson(marginRulesStatus.index),
                        tradeVolume = tradeVolume,
                    ).toDomainModel()
                }
            )
        }
    }
}
