package com.cytario.multi_wallet.presentation.tabs.bots.component
