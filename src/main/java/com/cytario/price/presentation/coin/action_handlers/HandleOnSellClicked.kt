package com.cytario.price.presentation.coin.action_handlers
