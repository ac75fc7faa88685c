/*
 * Holds the notification channel id and name that the messaging service uses.
 */
@file:JvmName("Bit24FirebaseMessagingServiceKt")

package cash.bit24.core.firebase

internal const val bit24NotificationChannelId = "bit24_notification_channel_id"

internal const val bit24NotificationChannelName = "bit24_notification_channel"
