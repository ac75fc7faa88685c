package com.cytario.dual_investment.presentation

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.cytario.core.ui.theme.ApplyBit24Theme
import com.cytario.dual_investment.presentation.sheets.contractNotFound.ContractNotFoundDialog
import ir.myter.bit24.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The calculator's contract-not-found dialog: its button goes to the contracts list. */
@RunWith(RobolectricTestRunner::class)
class DualContractNotFoundDialogTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun itsButtonGoesToTheContractsList() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val sent = mutableListOf<String>()
        compose.setContent {
            ApplyBit24Theme(darkMode = false) {
                ContractNotFoundDialog(goToContractsList = { sent += "contracts" }, onDismissDialog = { sent += "dismiss" })
            }
        }
        val button = context.getString(R.string.contracts_list)
        compose.waitUntil(60_000) { compose.onAllNodesWithText(button).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(context.getString(R.string.contract_not_found)).assertExists()
        compose.onNodeWithText(button).performClick()
        compose.waitForIdle()
        assertEquals(listOf("contracts"), sent.toList())
    }
}
