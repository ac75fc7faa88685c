/*
 * Deserializable response holding an optional message and card account, turned into a
 * DefaultAccount domain object.
 */
package com.cytario.services.sso.bankcard.data.remote.networking.model

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.data.remote.BaseJson
import com.cytario.services.sso.bankcard.domain.entity.DefaultAccount
import kotlinx.serialization.Serializable

@Serializable
data class DefaultAccountJson(
    val message: String?,
    val cards: BankAccountJson?
) : BaseJson<DefaultAccount> {
    override fun toDomainModel(): BaseDomainModel {
        // A null cards field stays null instead of being mapped; message passes through unchanged.
        return DefaultAccount(
            message = this.message,
            cards = this.cards?.toDomainModel()
        )
    }
}
