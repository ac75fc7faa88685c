/*
 * Serializable ticket message. The sender role (Support when replay is true, otherwise User) and
 * the local image Uri are Transient, so they are set in code rather than decoded. The date and
 * time fields are computed once, at construction, from the createAt text.
 */
package com.cytario.services.lite.ticket.domain.entities

import android.net.Uri

import com.cytario.analytics.sentry.reportException
import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.services.lite.ticket.domain.types.UserType
import com.cytario.util.common.ext.orPlaceholder

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class Message(
    val id: String,
    val parentId: String,
    @SerialName(value = "create_at") val createAt: String,
    val image: String?,
    val message: String?,
    val replay: Boolean,
    @Transient val userType: UserType = if (replay) UserType.Support else UserType.User,
    @Transient val localImage: Uri? = null,
) : BaseDomainModel {
    // Second space-separated part of createAt; falls back to the whole value
    val time: String = try {
        // For createAt "D T" this gives "T". Text with no space leaves only one split element, so
        // index 1 throws; the catch reports it and keeps the full text.
        createAt.orPlaceholder("-").split(" ")[1]
    } catch (e: Exception) {
        reportException(e)
        createAt.orPlaceholder("-")
    }

    // First space-separated part of createAt; falls back to the whole value
    val date: String = try {
        // A split always returns at least one element, so this gives the text before the first
        // space, or the whole value.
        createAt.orPlaceholder("-").split(" ")[0]
    } catch (e: Exception) {
        reportException(e)
        createAt.orPlaceholder("-")
    }
}
