package com.cytario.services.bot.domain.usecase.smart_rebalance

// TODO - This use case is not completed yet regarding to returning data
class ActivateSmartRebalanceBotUseCase
