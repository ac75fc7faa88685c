package com.cytario.wallet.presentation.deposit.cash.direct_debit
