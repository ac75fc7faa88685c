package com.cytario.wallet.presentation.smallBalance
