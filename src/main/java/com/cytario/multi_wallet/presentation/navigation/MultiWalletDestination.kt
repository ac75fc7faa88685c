package com.cytario.multi_wallet.presentation.navigation
