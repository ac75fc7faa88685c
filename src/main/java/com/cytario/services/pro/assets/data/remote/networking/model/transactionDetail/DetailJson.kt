/*
 * Converts a serialized transaction detail row into the domain Detail by first mapping its type
 * and then shaping the raw value to suit that type. Missing title, flag and bank account fields
 * fall back to defaults.
 */
package com.cytario.services.pro.assets.data.remote.networking.model.transactionDetail

import com.cytario.data.remote.BaseJson
import com.cytario.services.pro.assets.domain.entity.transactionDetail.BankAccount
import com.cytario.services.pro.assets.domain.entity.transactionDetail.Detail
import com.cytario.services.pro.assets.domain.entity.transactionDetail.TransactionDetailType
import com.cytario.util.common.DateUtil
import com.cytario.util.common.ext.ConversionUtil
import com.cytario.util.common.ext.orDash
import com.cytario.util.common.ext.orPlaceholder
import com.cytario.util.common.ext.formatWithGrouping
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DetailJson(
    @SerialName("has_copy_shortcut")
    val hasCopyShortcut: Boolean?,
    val title: String?,
    val type: TransactionDetailTypeJson?,
    val value: String?,
    @SerialName("bank_account")
    val bankAccount: BankAccountJson?
) : BaseJson<Detail> {

    override fun toDomainModel(): Detail {

        // A null type stays null, which sends the value to the empty-string branch below.
        val detailType = type?.toDomainModel()

        val formattedValue = when (detailType) {
            TransactionDetailType.PLAIN_TEXT -> value.orPlaceholder("-")
            // A null value skips the grouping call and goes straight to the placeholder.
            TransactionDetailType.AMOUNT -> value?.formatWithGrouping().orPlaceholder("-")
            // Bank account rows carry no text value; their content comes from bankAccount below.
            TransactionDetailType.BANK_ACCOUNT -> ""
            // A null or non-integer value, such as "abc", reaches formatDateTime as null.
            TransactionDetailType.DATETIME -> DateUtil.formatDateTime(value?.toLongOrNull())
            // For "12.5 BTC" the match is "12.5", and for ".75" it is ".75". A value with no
            // digits, or a null value, yields "".
            TransactionDetailType.AMOUNT_MULTI_COIN ->
                value?.let {
                    // Only the first number found in the value is shown
                    Regex("[0-9]*\\.?[0-9]+").find(it)?.let { match ->
                        ConversionUtil.parseBigDecimal(match.value, 7, false).toPlainString().orDash
                    }
                } ?: ""

            else -> ""
        }

        // hasCopyShortcut becomes shouldHighlight and defaults to false when absent.
        return Detail(
            shouldHighlight = hasCopyShortcut ?: false,
            title = title.orPlaceholder("-"),
            type = detailType,
            value = formattedValue,
            bankAccount = bankAccount?.let { BankAccount(it.bankLogo, it.iban, it.creditCardNumber) }
        )
    }

}
