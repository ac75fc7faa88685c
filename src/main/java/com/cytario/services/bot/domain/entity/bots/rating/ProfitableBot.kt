package com.cytario.services.bot.domain.entity.bots.rating

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import java.util.UUID
import kotlinx.serialization.Serializable

/**
 * Модель данных бота, который
 * нужен для отображения бота
 * на экране профита
 *
 * @property botId id бота.
 * @property baseCoinLogo – лого основной валюты.
 * @property baseCoinSymbol – символ основной валюты.
 * @property quoteCoinSymbol – символ валюты котировки.
 * @property chartUrl – ссылка на картинку графика бота.
 * @property apr – ROI бота за период.
 * @property roi – годовая доходность бота в процентах.
 * @property activeTimeStr – время когда бот создан.
 * @property copyCount – кол-во ботов.
 */
@Serializable
data class ProfitableBot(
  val customId: String = UUID.randomUUID().toString(),
  val activeTimeStr: String,
  val apr: String,
  val baseCoinLogo: String,
  val baseCoinSymbol: String,
  val botId: Int,
  val chartUrl: String,
  val copyCount: Int,
  val quoteCoinSymbol: String,
  val roi: String
) : BaseDomainModel
