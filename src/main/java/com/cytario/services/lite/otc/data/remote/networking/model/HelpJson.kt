/*
 * Maps the help response, holding video and question lists, to the Help domain entity.
 */
package com.cytario.services.lite.otc.data.remote.networking.model

import com.cytario.data.remote.BaseJson
import com.cytario.data.remote.toDomainModelList
import com.cytario.services.lite.otc.domain.entity.Help
import kotlinx.serialization.Serializable

@Serializable
data class HelpJson(
    val videos: List<HelpVideoJson>?,
    val questions: List<HelpQuestionJson>?
) : BaseJson<Help> {
    /**
     * Each list is converted only when present, so a null videos or questions list stays null in
     * Help.
     */
    override fun toDomainModel() = Help(
        videos = videos?.toDomainModelList(),
        questions = questions?.toDomainModelList()
    )
}
