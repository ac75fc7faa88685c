/*
 * Serializable domain model pairing a coin's icon, symbol and quote currency with its reminder
 * items. equals, hashCode and toString are written out over all five properties in the same order.
 */
package com.cytario.services.reminder.domain.entity.reminder

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.core.domain.new_base.entity.DomainModelList
import kotlin.random.Random
import kotlinx.serialization.Serializable

@Serializable
data class MainReminder(
  val customId: String = java.lang.Long.toString(Random.nextLong()),
  val coinIcon: String?,
  val coinSymbol: String?,
  val quoteCurrency: String?,
  val reminders: DomainModelList<ReminderItem>?,
) : BaseDomainModel {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is MainReminder) return false

    if (customId != other.customId) return false
    if (coinIcon != other.coinIcon) return false
    if (coinSymbol != other.coinSymbol) return false
    if (quoteCurrency != other.quoteCurrency) return false
    if (reminders != other.reminders) return false

    return true
  }

  override fun hashCode(): Int {
    // Uses the multiply-by-31 scheme with null hashing to 0, which keeps hashes consistent with
    // equals.
    return (((customId.hashCode() * 31 + (coinIcon?.hashCode() ?: 0)) * 31 +
        (coinSymbol?.hashCode() ?: 0)) * 31 +
        (quoteCurrency?.hashCode() ?: 0)) * 31 +
        (reminders?.hashCode() ?: 0)
  }

  override fun toString(): String {
    return "MainReminder(customId=" +
        customId +
        ", coinIcon=" +
        coinIcon +
        ", coinSymbol=" +
        coinSymbol +
        ", quoteCurrency=" +
        quoteCurrency +
        ", reminders=" +
        reminders +
        ")"
  }
}
