package com.cytario.wallet_history.navigation
