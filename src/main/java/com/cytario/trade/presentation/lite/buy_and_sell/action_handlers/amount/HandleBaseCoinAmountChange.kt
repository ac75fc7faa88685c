package com.cytario.trade.presentation.lite.buy_and_sell.action_handlers.amount
