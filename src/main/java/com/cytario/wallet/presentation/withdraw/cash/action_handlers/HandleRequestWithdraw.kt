package com.cytario.wallet.presentation.withdraw.cash.action_handlers
