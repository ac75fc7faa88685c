package com.cytario.market_detail.presentation.navigation
