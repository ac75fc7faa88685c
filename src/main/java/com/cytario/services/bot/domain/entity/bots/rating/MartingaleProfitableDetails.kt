package com.cytario.services.bot.domain.entity.bots.rating

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.services.bot.domain.entity.bots.BotLimitType
import kotlinx.serialization.Serializable

/**
 * Модель мартингейла,
 * который нужен для отображения
 * мартингейла на экране профита
 *
 * @param entryPrice - Цена входа
 * @param levelsCount - Кол-во лоев
 * @param limitType - Тип лимита БотЛимитТайп
 * @param limitTypeStr - Тип лимита для UI
 * @param lossLimit - Лимит
 * @param lossPercent - Проценты стоп лоса
 * @param profitPercent - Проценты тейк профита
 * @param purchaseFactor - Фактор покупки
 * @property iterationCount Количество раз прогона бота
 * @property iterationDone Количество прогонов с учетом
 *  выполненных
 *
 */
@Serializable
data class MartingaleProfitableDetails(
  val entryPrice: String?,
  val levelsCount: Int?,
  val limitType: BotLimitType,
  val limitTypeStr: String?,
  val lossLimit: String?,
  val lossPercent: String?,
  val profitPercent: String?,
  val purchaseFactor: String?,
  val iterationCount: String,
  val iterationDone: String
) : BaseDomainModel, ProfitableBotType
