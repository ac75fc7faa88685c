/*
 * Renders one of two composable contents, picked by which public constructor built the instance: a
 * direct-debit contract card, or a flow-row block passed on to ComposeScreenLambda under a forced
 * left-to-right layout. Both public constructors feed one private constructor that stores every
 * argument in untyped slots with a case index. invoke casts those slots back to the types the
 * matching constructor took. The scope given to invoke is read only in the flow-row case, where it
 * must be a FlowRowScope. In the card, onToggle drives the switch, and the bottom button calls
 * onConfirm for a failed contract and selection otherwise.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection

import com.cytario.core.ui.ResourceText
import com.cytario.core.ui.StyledText
import com.cytario.core.ui.component.Bit24ProAsyncImage
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.Bit24SwitchButton
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.SwitchState
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit.DirectDebitContract
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit.DirectDebitContractStatus
import com.cytario.services.pro.assets.domain.entity.WalletType
import com.cytario.services.pro.assets.domain.entity.asset.AssetScattering
import com.cytario.util.common.ext.formatWithGrouping
import com.cytario.util.common.ext.orDash
import com.cytario.util.common.ext.orZero
import com.cytario.club.presentation.tab.award.component.ComposeScreenLambda

import ir.myter.bit24.R

import kotlinx.collections.immutable.persistentMapOf

/**
 * Content shared by two screens: the direct-debit contract card (case 0)
 * and the flow-row content shown with a left-to-right layout (case 1).
 */
class ComposeContentLambda private constructor(
    private val caseIndex: Int,
    private val contract: Any?,
    private val modifier: Any?,
    private val onConfirm: () -> Unit,
    private val selection: Any?,
    private val loading: Boolean,
    private val onToggle: Any?,
) {
    /**
     * Builds case 0, the contract card. Here selection is the click action for a contract that has
     * not failed, and onToggle is the switch callback.
     */
    constructor(
        contract: DirectDebitContract,
        modifier: Modifier,
        onConfirm: () -> Unit,
        selection: () -> Unit,
        loading: Boolean,
        onToggle: () -> Unit,
    ) : this(0, contract, modifier, onConfirm, selection, loading, onToggle)

    /**
     * Builds case 1. The slots are reused: items goes into contract, assetScattering into
     * modifier, and walletType into selection. onToggle is cast later to (Any?) -> Unit, so it
     * must accept whatever ComposeScreenLambda passes it.
     */
    constructor(
        items: List<*>,
        assetScattering: AssetScattering,
        walletType: WalletType,
        loading: Boolean,
        onToggle: Function1<*, *>,
        onConfirm: () -> Unit,
    ) : this(1, items, assetScattering, onConfirm, walletType, loading, onToggle)

    /**
     * scope is ignored for case 0. For any other case it is cast to FlowRowScope, so a caller
     * outside a FlowRow must use the contract-card constructor.
     */
    @Composable
    operator fun invoke(scope: Any?) {
        // Only 0 is checked explicitly; every other index takes the flow-row branch.
        when(caseIndex) {
            0 -> {
                // These casts mirror the first public constructor, so they hold whenever caseIndex
                // is 0.
                val contract = contract as DirectDebitContract
                val modifier = modifier as Modifier
                val selection = selection as () -> Unit
                val onToggle = onToggle as () -> Unit
                // The caller's modifier is not applied to this column; it goes only to the bottom
                // button.
                Column(modifier = Modifier.fillMaxWidth().padding(currentProDimensions.paddingMedium)) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The weight makes the bank name take all width the logo leaves, and right
                        // alignment keeps it next to the logo.
                        StyledText(
                            modifier = Modifier.weight(1f),
                            text = contract.bank?.name.orDash("-"),
                            style = currentTypography.titleMedium,
                            color = Bit24Theme.colors.textPrimary,
                            textAlign = TextAlign.Right,
                        )
                        Spacer(modifier = Modifier.width(currentProDimensions.paddingSmall))
                        Bit24ProAsyncImage(
                            modifier = Modifier.size(currentProDimensions.iconSize),
                            url = contract.bank?.logoUrl,
                        )
                    }
                    Spacer(modifier = Modifier.height(currentProDimensions.paddingMedium))
                    // persistentMapOf iterates in insertion order, so rows appear as: daily count,
                    // per-transaction amount, daily amount, start date, end date. Numeric limits
                    // are grouped only when present; a null stays null and is handled by orDash
                    // below.
                    val details = persistentMapOf(
                        R.string.maxDailyTransactionsCount to contract.maxDailyTransactionsCount?.formatWithGrouping(),
                        R.string.maxTransactionAmount to contract.maxTransactionAmount?.formatWithGrouping(),
                        R.string.maxDailyTransactionsAmount to contract.maxDailyTransactionsAmount?.formatWithGrouping(),
                        R.string.contractStartAt to contract.startAt,
                        R.string.contractEndAt to contract.endAt,
                    )
                    // Each entry yields a row with the value as the first child and the label as
                    // the second. SpaceBetween pushes them to opposite edges.
                    for ((labelRes, value) in details) {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            StyledText(
                                text = value.orDash("-"),
                                style = currentTypography.bodyMedium.copy(textDirection = TextDirection.ContentOrLtr),
                                color = Bit24Theme.colors.textPrimary,
                            )
                            ResourceText(
                                textRes = labelRes.orZero(),
                                style = currentTypography.bodyMedium,
                                color = Bit24Theme.colors.textSecondary,
                            )
                        }
                        Spacer(modifier = Modifier.height(currentProDimensions.paddingSmall))
                    }
                    // Only the Active status shows the switch and the active/inactive wording. Any
                    // other status shows its own title.
                    val isActive = contract.status is DirectDebitContractStatus.Active
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        if (isActive) {
                            // A null active flag counts as Deactivated. While loading is true the
                            // switch shows its loading view state.
                            Bit24SwitchButton(
                                state = if (contract.active == true) SwitchState.Activated else SwitchState.Deactivated,
                                viewState = if (loading) ViewState.Loading else ViewState.Content,
                                onClick = onToggle,
                            )
                            Spacer(modifier = Modifier.width(currentProDimensions.paddingSmall))
                        }
                        // For example, Active with active == false shows the inactive string. A
                        // non-active status whose title is null shows an empty string.
                        val statusText = if (isActive) {
                            if (contract.active == true) {
                                stringResource(R.string.active)
                            } else {
                                stringResource(R.string.inactive)
                            }
                        } else {
                            contract.status?.title ?: ""
                        }
                        StyledText(
                            text = statusText,
                            style = currentTypography.bodyMedium,
                            color = Bit24Theme.colors.textPrimary,
                        )
                        // The weighted spacer pushes the contract-status label to the far edge
                        // after the switch and status text.
                        Spacer(modifier = Modifier.weight(1f))
                        StyledText(
                            text = stringResource(R.string.contractStatus),
                            style = currentTypography.bodyMedium,
                            color = Bit24Theme.colors.textSecondary,
                        )
                    }
                    Spacer(modifier = Modifier.height(currentProDimensions.paddingMedium))
                    // Fail chooses the retry label, the error text colour and the error border.
                    // The when blocks test isActive first, so Active wins if both checks were
                    // true.
                    val isFailed = contract.status is DirectDebitContractStatus.Fail
                    // The caller's modifier is applied here with full width added.
                    Bit24ProNewButton(
                        modifier = modifier.fillMaxWidth(),
                        text = if (isFailed) {
                            stringResource(R.string.tryAgain_)
                        } else {
                            stringResource(R.string.cancelContract)
                        },
                        size = ButtonSize.Large,
                        textColor = when {
                            isActive -> Bit24Theme.colors.textAccent
                            isFailed -> Bit24Theme.colors.textError
                            else -> Bit24Theme.colors.textAccent
                        },
                        type = ButtonType.Outline(
                            Bit24Theme.colors.surface,
                            when {
                                isActive -> Bit24Theme.colors.borderPrimary
                                isFailed -> Bit24Theme.colors.borderError
                                else -> Bit24Theme.colors.borderPrimary
                            },
                        ),
                        // Only active and failed contracts can be acted on
                        viewState = if (!isActive && !isFailed) ViewState.Disabled else ViewState.Content,
                        onClick = remember(contract, onConfirm, selection) {
                            {
                                if (contract.status is DirectDebitContractStatus.Fail) onConfirm() else selection()
                            }
                        },
                    )
                }
            }
            else -> {
                // These casts mirror the second public constructor. The names contract and
                // modifier here hold the item list and the AssetScattering.
                val contract = contract as List<*>
                val modifier = modifier as AssetScattering
                val walletType = selection as WalletType
                val onToggle = onToggle as (Any?) -> Unit
                val flowRowScope: FlowRowScope = scope as FlowRowScope
                // Every layout inside this provider runs left-to-right, whatever the surrounding
                // direction.
                CompositionLocalProvider(
                    LocalLayoutDirection provides LayoutDirection.Ltr,
                ) {
                    // A new ComposeScreenLambda is built on each composition of this branch and
                    // invoked at once. It receives the flow-row scope along with the stored values
                    // and both callbacks.
                    ComposeScreenLambda(
                        contract,
                        modifier,
                        walletType,
                        flowRowScope,
                        loading,
                        onToggle,
                        onConfirm,
                    )()
                }
            }
        }
    }
}
