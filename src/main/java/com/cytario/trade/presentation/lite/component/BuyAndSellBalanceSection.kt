package com.cytario.trade.presentation.lite.component
