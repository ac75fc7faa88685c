package com.cytario.multi_wallet.presentation.tabs.margin.component
