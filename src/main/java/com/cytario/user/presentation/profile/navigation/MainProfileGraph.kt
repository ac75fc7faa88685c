package com.cytario.user.presentation.profile.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import androidx.navigation.toRoute
import com.cytario.bankCard.presentation.add_bank_card.AddBankCardScreen
import com.cytario.bankCard.presentation.add_bank_iban.AddBankIbanScreen
import com.cytario.bankCard.presentation.bank_account.component.dialog.active_bank_account_needed.ActiveBankAccountNeededDialogHost
import com.cytario.bankCard.presentation.bank_account.component.dialog.remove_card.RemoveBankCardDialog
import com.cytario.bankCard.presentation.bank_account.component.dialog.remove_iban.RemoveBankIbanDialog
import com.cytario.core.navigation.createNavTypeMap
import com.cytario.services.sso.bankcard.domain.entity.BankCard
import com.cytario.services.sso.bankcard.domain.entity.BankIban
import kotlin.reflect.typeOf
import com.cytario.bankCard.presentation.bank_account.BankAccountScreen
import com.cytario.bankCard.presentation.bank_account.component.dialog.successful_creation.SuccessfulCreationDialogWithNavigation
import com.cytario.core.navigation.LocalNavController
import com.cytario.core.navigation.NavRoutes
import com.cytario.security.presentation.pages.accountInfo.user_account_info.UserAccountInfoScreen
import com.cytario.user.presentation.academy.AcademyScreen
import com.cytario.user.presentation.profile.ProfileScreen

/**
 * The profile graph of the root graph: the user's account menu, opened from the home top bar's
 * profile button (HomeUiAction.NavigateToProfileScreen) and the screens that return to it, and the
 * bank accounts it opens (the card and IBAN lists, adding a card or an IBAN and its success dialog,
 * removing a card or an IBAN, and why the only active default one can't be); and the academy's web page, opened with a temporary token; and the
 * account info (the profile and verification level).
 */
fun NavGraphBuilder.profileGraph(toggleDarkMode: () -> Unit, isDarkMode: Boolean) {
    composable<NavRoutes.Profile.ProfileNavigationRoute> {
        ProfileScreen(toggleDarkMode, isDarkMode)
    }
    composable<NavRoutes.BankCardsDestination.BankCardsRoute> {
        BankAccountScreen()
    }
    composable<NavRoutes.BankCardsDestination.AddNewBankCardScreenRoute> {
        AddBankCardScreen()
    }
    dialog<NavRoutes.BankCardsDestination.SuccessfulCreationDialogRoute> { entry ->
        SuccessfulCreationDialogWithNavigation(entry.toRoute<NavRoutes.BankCardsDestination.SuccessfulCreationDialogRoute>().accountType)
    }
    composable<NavRoutes.BankCardsDestination.AddNewBankIbanScreenRoute> {
        AddBankIbanScreen()
    }
    // The card travels in the route, so its type needs the app's NavType.
    dialog<NavRoutes.BankCardsDestination.RemoveBankCardDialogRoute>(typeMap = createNavTypeMap(typeOf<BankCard>())) { entry ->
        RemoveBankCardDialog(entry.toRoute<NavRoutes.BankCardsDestination.RemoveBankCardDialogRoute>().card)
    }
    dialog<NavRoutes.BankCardsDestination.RemoveBankIbanDialogRoute>(typeMap = createNavTypeMap(typeOf<BankIban>())) { entry ->
        RemoveBankIbanDialog(entry.toRoute<NavRoutes.BankCardsDestination.RemoveBankIbanDialogRoute>().bankIban)
    }
    // The default card or IBAN that is the only active one can't be removed: this dialog says why.
    dialog<NavRoutes.BankCardsDestination.ActiveBankAccountNeededDialogRoute> { entry ->
        ActiveBankAccountNeededDialogHost(entry.toRoute<NavRoutes.BankCardsDestination.ActiveBankAccountNeededDialogRoute>().bankAccountType)
    }
    composable<NavRoutes.Profile.AcademyNavigationRoute> {
        AcademyScreen()
    }
    composable<NavRoutes.Profile.AccountInfoRoute> {
        UserAccountInfoScreen(navController = LocalNavController.current)
    }
}
