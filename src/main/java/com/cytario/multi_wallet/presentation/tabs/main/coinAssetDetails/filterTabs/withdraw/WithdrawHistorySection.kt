package com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.withdraw
