package com.cytario.dual_investment.presentation.history
