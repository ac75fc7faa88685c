package com.cytario.wallet.presentation.navigation
