package com.cytario.services.bot.domain.usecase.smart_rebalance

import javax.inject.Inject

// TODO - This use case is not completed yet regarding to returning data
class ActivateSmartRebalanceBotUseCase @Inject constructor()
