package com.cytario.price.presentation.prices.action_handlers
