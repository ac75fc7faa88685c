package com.cytario.security.presentation.pages.accountInfo.user_account_info.component.province_sheet

import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.gestures.e
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material3.DividerKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.ClipKt
import androidx.compose.ui.graphics.RectangleShapeKt
import androidx.compose.ui.node.ComposeUiNode

import com.cytario.core.ui.component.Bit24ProNewIconButtonKt
import com.cytario.core.ui.component.Bit24ProNewTextFieldKt
import com.cytario.core.ui.component.Bit24ProTextKt
import com.cytario.core.ui.component.IconButtonSize
import com.cytario.core.ui.component.IconButtonType
import com.cytario.core.ui.component.TextFieldSize2
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.Bit24ThemeKt
import com.cytario.core.ui.theme.CurveType
import com.cytario.security.presentation.pages.accountInfo.user_account_info.component.auth_info_place_sheet.LocationItemKt
import com.cytario.services.sso.users.domain.entity.Province
import com.cytario.util.common.ext.CustomExtKt

import composition.CompositeKeyHelper

import ir.myter.bit24.R

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function4

/**
 * Content of the province selection sheet: mode 0 draws the sticky header (title and search field),
 * mode 1 draws a single province row with its divider.
 */
class ProvinceSelectionSheetContent : Function4<Any?, Any?, Any?, Any?, Any?> {
    /**
     * Selects which branch of invoke runs; each constructor fixes it, so one instance only ever
     * draws one kind of content.
     */
    val mode: Int
    val uiModel: ProvinceSelectionSheetUiModel
    val viewModel: ProvinceSelectionSheetViewModel
    val actions: ProvinceSelectionSheetActions

    /**
     * Builds the header variant (mode 0); the lambda receives the lazy item scope, an index, the
     * composer and the changed flags.
     */
    constructor(
        uiModel: ProvinceSelectionSheetUiModel,
        viewModel: ProvinceSelectionSheetViewModel,
        actions: ProvinceSelectionSheetActions,
    ) {
        mode = 0
        this.uiModel = uiModel
        this.viewModel = viewModel
        this.actions = actions
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        // Both branches share one class; the argument order differs by mode, so casts must match
        // the constructor that was used.
        return when (mode) {
            0 -> {
                p1 as LazyItemScope
                p2 as Int
                val composer = p3 as Composer
                val changed = p4 as Int
                // Skips drawing when the changed flags report nothing new and the composer allows
                // skipping; the else branch then calls skip instead.
                if (composer.q(changed and 1, (changed and 0x81) != 128)) {
                    val companion = Modifier.Companion
                    // Top corners take the theme radius and the bottom corners stay square, so the
                    // header joins the list below it.
                    val sheetModifier =
                        SizeKt.f(
                            BackgroundKt.b(
                                ClipKt.a(
                                    companion,
                                    RoundedCornerShapeKt.c(
                                        Bit24ThemeKt.getAppDimens(composer).cornerRadius,
                                        Bit24ThemeKt.getAppDimens(composer).cornerRadius,
                                        0.0f,
                                        0.0f,
                                        12,
                                    ),
                                ),
                                Bit24Theme.getColors(composer).appBackgroundLayerRank_1,
                                RectangleShapeKt.a,
                            ),
                            1.0f,
                        )
                    val columnArrangement = Arrangement.c
                    val columnPolicy = ColumnKt.a(columnArrangement, Alignment.Companion.n, composer, 0)
                    val columnKeyHash = composer.l().hashCode()
                    val columnLocals = composer.o()
                    val columnModifier = ComposedModifierKt.c(composer, sheetModifier)
                    val constructor = ComposeUiNode.Companion.b
                    // A node can only be emitted inside an applier; without one the composable
                    // helper reports the error before the throw.
                    if (composer.j() == null) {
                        ComposablesKt.b()
                        throw NullPointerException()
                    }
                    composer.D()
                    // While inserting, a new layout node is created; on recomposition the existing
                    // node is reused.
                    if (composer.f()) {
                        composer.E(constructor)
                    } else {
                        composer.p()
                    }
                    val setMeasurePolicy = ComposeUiNode.Companion.g
                    Updater.b(composer, columnPolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.Companion.f
                    Updater.b(composer, columnLocals, setLocals)
                    val setKeyHash = ComposeUiNode.Companion.j
                    // The key hash is only rewritten on insert or when it differs from the stored
                    // value, which avoids a redundant update.
                    if (composer.f() || composer.y() != columnKeyHash) {
                        CompositeKeyHelper.updateCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    val setModifier = ComposeUiNode.Companion.d
                    Updater.b(composer, columnModifier, setModifier)

                    // Header row: close button and title
                    val rowBaseModifier = SizeKt.f(companion, 1.0f)
                    // Start and top padding both use horizontalPadding and the end padding uses
                    // cornerRadius, leaving the bottom at zero.
                    val horizontalPadding = Bit24ThemeKt.getAppDimens(composer).horizontalPadding
                    val cornerRadius = Bit24ThemeKt.getAppDimens(composer).cornerRadius
                    val rowModifier =
                        PaddingKt.j(
                            rowBaseModifier,
                            horizontalPadding,
                            Bit24ThemeKt.getAppDimens(composer).horizontalPadding,
                            cornerRadius,
                            0.0f,
                            8,
                        )
                    val rowPolicy =
                        RowKt.a(
                            Arrangement.h(Bit24ThemeKt.getAppDimens(composer).itemSpacing),
                            Alignment.Companion.l,
                            composer,
                            48,
                        )
                    val rowKeyHash = composer.l().hashCode()
                    val rowLocals = composer.o()
                    val rowModifierResolved = ComposedModifierKt.c(composer, rowModifier)
                    if (composer.j() == null) {
                        ComposablesKt.b()
                        throw NullPointerException()
                    }
                    composer.D()
                    if (composer.f()) {
                        composer.E(constructor)
                    } else {
                        composer.p()
                    }
                    Updater.b(composer, rowPolicy, setMeasurePolicy)
                    Updater.b(composer, rowLocals, setLocals)
                    if (composer.f() || composer.y() != rowKeyHash) {
                        CompositeKeyHelper.updateCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    Updater.b(composer, rowModifierResolved, setModifier)
                    val icon = IconButtonType.Icon()
                    val smallSize = IconButtonSize.Small
                    val fullCurve = CurveType.Full
                    // The close button calls actions.onDismiss directly, so dismissing the sheet
                    // is owned by the caller.
                    Bit24ProNewIconButtonKt.Bit24ProNewIconButton(
                        null, icon, R.drawable.close_icon_new, smallSize, fullCurve, null,
                        0L, 0.0f, Bit24Theme.getColors(composer).bodyText1, false, false, null, 0L, actions.onDismiss,
                        composer, 0, 0, 16097,
                    )
                    val titleStyle = Bit24ThemeKt.getAppTypography(composer).subtitle
                    val titleColor = Bit24Theme.getColors(composer).title
                    Bit24ProTextKt.Bit24ProText(
                        RowScopeInstance.a.c(companion, 1.0f), R.string.selectProvince,
                        titleStyle, titleColor, false, null, 0, 0, composer, 0, 240,
                    )
                    // Ends the header row node; it must pair with the row start above or the
                    // following spacer would land inside the row.
                    composer.s()
                    SpacerKt.a(composer, SizeKt.h(companion, Bit24ThemeKt.getAppDimens(composer).headerSpacing))

                    // Search field
                    val searchQuery = uiModel.searchQuery
                    val properties = Bit24ProNewTextFieldKt.textFieldProperties(TextFieldSize2.Medium, composer)
                    val fieldModifier =
                        PaddingKt.h(companion, Bit24ThemeKt.getAppDimens(composer).horizontalPadding, 0.0f, 2)
                    val hint: Int? = R.string.searchInProvinces
                    // The query handler is remembered in the composer slot and rebuilt only when
                    // the view model instance changes, so typing does not allocate a new lambda on
                    // each recomposition.
                    val viewModelChanged = composer.A(viewModel)
                    var onQueryChange = composer.y()
                    // Reuse the remembered query handler unless the view model changed
                    if (viewModelChanged || onQueryChange == Composer.Companion.b) {
                        // Mode 0 of the handler turns each text change into an OnEnterQuery
                        // action.
                        onQueryChange = ProvinceSelectionSheetResultHandler(viewModel, 0)
                        composer.r(onQueryChange)
                    }
                    Bit24ProNewTextFieldKt.Bit24ProNewTextField(
                        fieldModifier, searchQuery, null, 0L, null, null, hint, null, null, properties,
                        fullCurve, null, false, null, null, 0, 0, null, 0, 0, null, false, null, null, null, null,
                        false, 0, 0L, null, null, false, 0, null, 0L, null, null, 0L, false, null, null, null,
                        0L, 0L, 0L, null, false, 0, null, null, false, null, true, false, false, 0, 0,
                        onQueryChange as Function1<String, Unit>, null, composer, 0, 0, 0, 0, 0, 3072, 2147482044, 398458879,
                    )
                    com.google.android.gms.internal.mlkit_common.a_2.q(
                        companion,
                        Bit24ThemeKt.getAppDimens(composer).bottomSpacing,
                        composer,
                    )
                } else {
                    composer.F()
                }
                Unit
            }
            else -> {
                // Row variant (mode 1): arguments are the item index, the province, the composer
                // and the flags.
                val index = p1 as Int
                val province = p2 as Province
                val composer = p3 as Composer
                p4 as Int?
                val title = CustomExtKt.orDefault(province.name, "-")
                val viewModelChanged = composer.A(viewModel)
                // The click handler depends on the view model, the actions and this province; a
                // change in any of them rebuilds it.
                val inputsChanged = viewModelChanged or composer.M(actions) or composer.A(province)
                var onClick = composer.y()
                if (inputsChanged || onClick == Composer.Companion.b) {
                    onClick = e(viewModel, actions, province, 21)
                    composer.r(onClick)
                }
                LocationItemKt.LocationItem(title, false, onClick as Function0<Unit>, composer, 48)
                // Every row but the last one is followed by a divider
                if (index < uiModel.provincePagingState.items.lastIndex) {
                    // Distinct group keys keep the divider and no-divider branches apart, so
                    // switching between them replaces the group instead of mismatching slots.
                    composer.N(-1302060067)
                    DividerKt.a(
                        PaddingKt.h(
                            SizeKt.f(Modifier.Companion, 1.0f),
                            Bit24ThemeKt.getAppDimens(composer).horizontalPadding,
                            0.0f,
                            2,
                        ),
                        Bit24ThemeKt.getAppDimens(composer).dividerThickness,
                        Bit24Theme.getColors(composer).divider,
                        composer,
                        0,
                        0,
                    )
                } else {
                    composer.N(-1308275629)
                }
                // Closes the group opened in either branch above; both paths must reach it.
                composer.H()
                Unit
            }
        }
    }

    /**
     * Builds the row variant (mode 1); its parameter order differs from the header constructor.
     */
    constructor(
        viewModel: ProvinceSelectionSheetViewModel,
        actions: ProvinceSelectionSheetActions,
        uiModel: ProvinceSelectionSheetUiModel,
    ) {
        mode = 1
        this.viewModel = viewModel
        this.actions = actions
        this.uiModel = uiModel
    }
}
