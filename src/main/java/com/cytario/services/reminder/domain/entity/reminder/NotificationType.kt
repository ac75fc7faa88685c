package com.cytario.services.reminder.domain.entity.reminder

/**
 * A channel a reminder notifies through; [label] is the name the server uses ("sms", "email",
 * "push"). UNKNOWN stands for a label that matches none of them.
 */
enum class NotificationType(val label: String) {
    SMS("sms"),
    EMAIL("email"),
    PUSH("push"),
    UNKNOWN("unknown");

    companion object {
        /** The channels the server knows. */
        val all = listOf(SMS, EMAIL, PUSH)
    }
}
