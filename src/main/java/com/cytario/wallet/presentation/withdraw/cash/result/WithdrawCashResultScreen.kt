package com.cytario.wallet.presentation.withdraw.cash.result
