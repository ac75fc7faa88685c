/*
 * Decodes one notification from the server's JSON and maps it to the Notification domain entity,
 * field for field.
 */
package com.cytario.services.lite.notification.data.remote.networking.model

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.data.remote.BaseJson
import com.cytario.services.lite.notification.domain.entity.notification.Notification
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NotificationJson(
    val id: String? = null,
    @SerialName("type_id") val typeId: Int? = null,
    val title: String? = null,
    val summary: String? = null,
    val description: String? = null,
    val icon: String? = null,
    val link: String? = null,
    val date: String? = null,
    @SerialName("is_seen") val isSeen: Boolean? = null,
    val category: String? = null,
    val priority: Int? = null,
    @SerialName("entity_type") val entityType: String? = null,
    @SerialName("entity_id") val entityId: String? = null,
    @SerialName("entity_list") val entityList: List<String>? = null,
    val status: Int? = null,
) : BaseJson<Notification> {
    /**
     * The arguments are positional and follow Notification's parameter order exactly. Many
     * neighbours share a type, such as title, summary and description (all String?). Adding or
     * reordering a field in either class would therefore still compile while silently swapping
     * values.
     */
    override fun toDomainModel(): BaseDomainModel = Notification(
        id, typeId, title, summary, description, icon, link, date, isSeen, category, priority,
        entityType, entityId, entityList, status
    )
}
