package com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit
