/*
 * Composable bank-card navigation graph that sets up the graph component from modules and
 * registers a default instance for each path-parameter type. It then builds a NavHost starting at
 * the bank-card list, holding a flow scene, a status-bar-colour rule for the withdraw-to-IBAN
 * route and four dialog destinations, three of them bottom sheets.
 */
package com.cytario.bankCard.presentation.navigation

import androidx.compose.runtime.Composable

import ir.myter.bit24.R

@Composable
fun BankCardsGraph(navigator: ScreenNavigator) {
    val finch = LocalFinch.current
    finch.NavGraphComponent(*modules)

    // Each proPathParam pairs a type with a default instance; the EditableIban default builds its
    // card name and account id through Create(...).getOrThrow() while the graph composes.
    BindParamsAdapter {
        proPathParam<BankCardListQueryModel>(BankCardListQueryModel.Default)
        proPathParam<BankCardId>(BankCardId(""))
        proPathParam<BankCardListItemIdentifier>(BankCardListItemIdentifier(""))
        proPathParam<EditableIban>(
            EditableIban(
                iban = Iban(prefixed = false, value = ""),
                cardName = NonBlankText.Create("---").getOrThrow().text,
                bankAccountId = BankAccountId.Create("---").getOrThrow(),
            )
        )
        // BanksWithIbanListViewStateMessage is the one type registered with null rather than an
        // instance.
        proPathParam<BanksWithIbanListViewStateMessage>(null)
    }

    // The controller starts at the bank-card list route with null arguments, takes its start args
    // from a hilt WorkspaceViewModel and gets navigator as its workspace.
    NavHost(
        navController = rememberAdaptiveNavController(
            startRoute = route(Screen.Component.Dashboard.Route.Wallet.BankCard.List, null),
            startRouteArgs = hiltViewModel<WorkspaceViewModel>(),
            workspace = navigator,
        ),
        nameSlot = BankCardsNavName,
        innerGraphBuilder = {

            KeepStatusBarColor(
                titleContent = { _ ->
                    DescriptionText.WithDescNavIconAndBgColor(Description(), R.string.banks_with_iban_title)
                },
                routes = listOf(
                    route(Screen.Component.Dashboard.Route.Wallet.BankCard.WithdrawToIban, null),
                ),
            )

            SXFlowScene(
                titleContent = { _ ->
                    DescriptionText.WithoutDescNavIconAndBgColor(R.string.add_bank_card_for_card_to_iban)
                },
                content = { _ -> BankCardsNavGraph(navigator) },
            )

            DialogDestination(Screen.Component.Dashboard.Route.Wallet.BankCard.DeleteConfirm) {
                DeleteBankCardConfirmationDialogHost()
            }

            DialogDestination(Screen.Component.Dashboard.Route.Wallet.BankCard.BottomSheet.IbanChooser) {
                BankIbanChooserDialogHost()
            }

            DialogDestination(Screen.Component.Dashboard.Route.Wallet.BankCard.BottomSheet.BankNameChooser) {
                BankNameChooserDialogHost()
            }

            SwitchableDialogDestination(Screen.Component.Dashboard.Route.Wallet.BankCard.BottomSheet.EditableIban) {
                // In Preview mode this destination draws nothing; only Basic mode composes the
                // editable-IBAN sheet host.
                when (LocalComposeMode.current) {
                    is ComposeMode.Preview -> Unit
                    is ComposeMode.Basic -> EditableIbanBottomSheetHost()
                }
            }
        }
    )
}
