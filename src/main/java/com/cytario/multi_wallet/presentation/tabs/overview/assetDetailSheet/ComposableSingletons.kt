package com.cytario.multi_wallet.presentation.tabs.overview.assetDetailSheet

import androidx.compose.runtime.internal.ComposableLambdaImpl
import com.cytario.core.presentation.component.lite.dialog.coin_risk_warning.IndexedComposableLambda

// Shared composable lambda instance used by the crypto asset details sheet
object `ComposableSingletons$CryptoAssetDetailsSheetKt` {
    /**
     * Exposed as a static field so callers reuse one lambda instance instead of allocating per
     * use.
     */
    @JvmField
    val lambda1 = ComposableLambdaImpl(IndexedComposableLambda(14), false, -364464806)
}
