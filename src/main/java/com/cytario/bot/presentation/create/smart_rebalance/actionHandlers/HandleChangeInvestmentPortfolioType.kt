package com.cytario.bot.presentation.create.smart_rebalance.actionHandlers
