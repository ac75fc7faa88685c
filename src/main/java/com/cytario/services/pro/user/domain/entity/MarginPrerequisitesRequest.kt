/*
 * Serializable request body that carries three nullable margin prerequisite values, each written
 * under the snake_case JSON key given by its @SerialName.
 */
package com.cytario.services.pro.user.domain.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MarginPrerequisitesRequest(
    @SerialName("margin_video_viewed") val marginVideoViewed: String?,
    @SerialName("margin_exam_status") val marginExamStatus: String?,
    @SerialName("margin_rules_status") val marginRulesStatus: String?
)
