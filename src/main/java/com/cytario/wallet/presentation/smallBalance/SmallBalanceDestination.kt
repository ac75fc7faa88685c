/*
 * Adds the small-balance destinations to whatever graph builder it is called on. walletGraph calls
 * it inside its own builder, so these routes share the wallet's graph. The list is a full screen
 * and the other three are dialogs; only the list reads results, through the two recipients it
 * hands to SmallBalanceRoute.
 */
package com.cytario.wallet.presentation.smallBalance

import androidx.compose.runtime.remember
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import androidx.navigation.toRoute
import com.cytario.core.navigation.JsonSerializableNavType
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.navigation.ResultRecipientImpl
import com.cytario.core.navigation.createNavTypeMap
import com.cytario.services.lite.otc.domain.entity.SmallBalance
import com.cytario.wallet.presentation.smallBalance.component.dialog.ConvertAcceptedDialogRoute
import com.cytario.wallet.presentation.smallBalance.component.dialog.convert_all_asset_warning.ConvertAllAssetWarningDialog
import com.cytario.wallet.presentation.smallBalance.component.dialog.convert_asset_warning.ConvertAssetWarningDialog
import kotlin.reflect.typeOf
import kotlinx.serialization.builtins.serializer

/**
 * Convert small balances: the list, the warning dialogs before converting one balance or all of
 * them, and the accepted dialog. The list listens for the two warning dialogs' results, each keyed
 * by its own route.
 */
fun NavGraphBuilder.smallBalanceDestination() {
    // remember(entry) builds each recipient once per back stack entry, so a recomposition keeps
    // the same recipient instead of making a new one.
    composable<NavRoutes.Wallet.ConvertAssetsNavigationRoute> { entry ->
        val single = remember(entry) {
            // The single-asset warning's result is a SmallBalance, read with its own serializer.
            ResultRecipientImpl<NavRoutes.Wallet.ConvertAssetWarningDialogRoute, SmallBalance>(
                entry, NavRoutes.Wallet.ConvertAssetWarningDialogRoute::class, JsonSerializableNavType(SmallBalance.serializer())
            )
        }
        val all = remember(entry) {
            // The all-assets warning returns only a Boolean.
            ResultRecipientImpl<NavRoutes.Wallet.ConvertAllAssetWarningDialogRoute, Boolean>(
                entry, NavRoutes.Wallet.ConvertAllAssetWarningDialogRoute::class, JsonSerializableNavType(Boolean.serializer())
            )
        }
        SmallBalanceRoute(resultRecipientConvertSingleAsset = single, resultRecipientConvertAllAsset = all)
    }
    // The route carries a SmallBalance, which the navigation library cannot put in a route on its
    // own, so createNavTypeMap supplies its NavType. toRoute then reads the value back for the
    // dialog.
    dialog<NavRoutes.Wallet.ConvertAssetWarningDialogRoute>(typeMap = createNavTypeMap(typeOf<SmallBalance>())) { entry ->
        ConvertAssetWarningDialog(smallBalance = entry.toRoute<NavRoutes.Wallet.ConvertAssetWarningDialogRoute>().smallBalance)
    }
    dialog<NavRoutes.Wallet.ConvertAllAssetWarningDialogRoute> { ConvertAllAssetWarningDialog() }
    // The call here is the composable imported from component.dialog, while the type argument is
    // NavRoutes.Wallet's route of the same simple name.
    dialog<NavRoutes.Wallet.ConvertAcceptedDialogRoute> { ConvertAcceptedDialogRoute() }
}
