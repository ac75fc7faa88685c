package com.cytario.multi_wallet.presentation.tabs.overview.component
