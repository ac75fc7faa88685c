package com.cytario.services.reminder.data.remote.networking.model

import com.cytario.data.remote.BaseJson
import com.cytario.services.reminder.domain.entity.reminder.NotificationType
import com.cytario.services.reminder.domain.entity.reminder.ReminderChangeDirection
import com.cytario.services.reminder.domain.entity.reminder.ReminderChangesTimeFrame
import com.cytario.services.reminder.domain.entity.reminder.ReminderItem
import com.cytario.services.reminder.domain.entity.reminder.ReminderType
import com.cytario.util.common.ext.orDefault
import com.cytario.util.common.ext.orPlaceholder

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ReminderItemJson(
    @SerialName("base_price")
    val basePrice: String?,
    @SerialName("change_direction")
    val changeDirection: String?,
    @SerialName("change_direction_str")
    val changeDirectionStr: String?,
    @SerialName("changes_time_frame")
    val changesTimeFrame: String?,
    @SerialName("id")
    val id: String?,
    @SerialName("notify_via")
    val notifyVia: List<String>?,
    @SerialName("reminder_is_active")
    val reminderIsActive: Boolean?,
    @SerialName("reminder_is_active_str")
    val reminderIsActiveStr: String?,
    @SerialName("repeat")
    val repeat: Boolean?,
    @SerialName("repeat_str")
    val repeatStr: String?,
    @SerialName("target_price")
    val targetPrice: String?,
    @SerialName("type")
    val type: TypeJson?
) : BaseJson<ReminderItem> {
    /**
     * No decoded value is rejected, so a malformed record still yields a ReminderItem. Each
     * notify_via label is looked up in NotificationType.all, and an unmatched label becomes
     * UNKNOWN, so the list keeps its length.
     */
    override fun toDomainModel(): ReminderItem = ReminderItem(
        basePrice = basePrice.orDefault("-"),
        changeDirection = when (changeDirection ?: "") {
            "up" -> ReminderChangeDirection.UP
            "down" -> ReminderChangeDirection.DOWN
            else -> ReminderChangeDirection.Unknown
        },
        changeDirectionStr = changeDirectionStr.orPlaceholder("-"),
        changesTimeFrame = when (changesTimeFrame?.toIntOrNull()) {
            // For example, "30" parses to 30 and selects ThirtyMinutesAgo, while "45", "abc" or a
            // missing value give null rather than an Unknown member.
            5 -> ReminderChangesTimeFrame.FiveMinutesAgo
            15 -> ReminderChangesTimeFrame.FifteenMinutesAgo
            30 -> ReminderChangesTimeFrame.ThirtyMinutesAgo
            60 -> ReminderChangesTimeFrame.OneHourAgo
            120 -> ReminderChangesTimeFrame.TwoHoursAgo
            360 -> ReminderChangesTimeFrame.SixHoursAgo
            else -> null
        },
        id = id,
        notifyVia = notifyVia?.map { via ->
            NotificationType.all.find { it.label == via } ?: NotificationType.UNKNOWN
        } ?: listOf(),
        reminderIsActive = reminderIsActive == true,
        reminderIsActiveStr = reminderIsActiveStr.orPlaceholder("-"),
        repeat = repeat == true,
        repeatStr = repeatStr.orPlaceholder("-"),
        targetPrice = targetPrice.orDefault("-"),
        // The type id arrives as a string and is matched against the known reminder types
        type = when (type?.id?.toIntOrNull()) {
            // A type id that matches neither typeId, or that does not parse as an integer, falls
            // to Unknown.
            ReminderType.PriceBase.typeId -> ReminderType.PriceBase
            // When takes the first matching branch, so if both types shared a typeId, PriceBase
            // would win.
            ReminderType.PercentBase.typeId -> ReminderType.PercentBase
            else -> ReminderType.Unknown
        },
        typeString = type?.name.orPlaceholder("-")
    )
}
