/*
 * Decodes direct-debit content text and maps note_items to noteItems; every field defaults to null
 * and passes unchanged into DirectDebitContent, so a missing notes list stays null rather than
 * empty.
 */
package com.cytario.services.lite.depositWithdraw.data.remote.networking.model

import com.cytario.data.remote.BaseJson
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit.DirectDebitContent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DirectDebitContentJson(
    val title: String? = null,
    val description: String? = null,
    @SerialName("note_items") val noteItems: List<String>? = null,
) : BaseJson<DirectDebitContent> {
    override fun toDomainModel(): DirectDebitContent = DirectDebitContent(title = title, description = description, noteItems = noteItems)
}
