/*
 * Composable content for the OTC tab sheets, chosen by variant: 0 draws the order filter sheet and
 * any other value draws the date selection section. Both read defaults from a ui model that may be
 * null, and both reuse callbacks held by the composer. Every handler built here receives the
 * shared collapseSheet, so each clear handler runs it before sending its reset action.
 */
package com.garlania.bit24.presentation.otcTab;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer$Companion$Empty$1;

import com.cytario.core.presentation.newDatePicker.DateSelectionSectionKt;
import com.cytario.core.presentation.newDatePicker.SelectedRange;
import com.cytario.services.lite.otc.domain.entity.OTCOrderStatus;
import com.cytario.services.lite.otc.domain.entity.OTCOrderType;
import com.cytario.wallet.core.viewModelExtension.SwitchedFunction0;
import com.garlania.bit24.presentation.otcTab.component.OTCFilterSheetKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FilterSectionRenderer implements Function2 {
    /**
     * 0 selects the filter sheet; every other value, not just 1, selects the date section.
     */
    public final int variant;
    public final OTCTabUiModel uiModel;
    public final OTCTabViewModel viewModel;
    /**
     * Shared collapse callback handed to every handler built below.
     */
    public final Function0 collapseSheet;

    public FilterSectionRenderer(OTCTabUiModel oTCTabUiModel, OTCTabViewModel oTCTabViewModel, Function0 function0, int i) {
        this.variant = i;
        this.uiModel = oTCTabUiModel;
        this.viewModel = oTCTabViewModel;
        this.collapseSheet = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Function0 collapse = this.collapseSheet;
        OTCTabViewModel oTCTabViewModel = this.viewModel;
        OTCTabUiModel oTCTabUiModel = this.uiModel;
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        Composer$Companion$Empty$1 empty = Composer.Companion.b;
        switch (i) {
            case 0:
                // When the low bits of the incoming int fail this check, the else branch calls
                // composer.F() and nothing is drawn.
                if (composer.q(intValue & 1, (intValue & 3) != 2)) {
                    OTCOrderStatus oTCOrderStatus;
                    // A missing ui model or a null status falls back to OTCOrderStatus.All, and
                    // the type below does the same with OTCOrderType.All, so the sheet always gets
                    // non-null values.
                    if (oTCTabUiModel == null || (oTCOrderStatus = oTCTabUiModel.orderStatus) == null) {
                        oTCOrderStatus = OTCOrderStatus.All.INSTANCE;
                    }
                    OTCOrderType oTCOrderType;
                    if (oTCTabUiModel == null || (oTCOrderType = oTCTabUiModel.orderType) == null) {
                        oTCOrderType = OTCOrderType.All.INSTANCE;
                    }
                    // Handlers are rebuilt and passed to composer.r only when composer.A on the
                    // view model is true or composer.y() returns the empty marker. The check looks
                    // at the view model alone, so a new collapseSheet with the same view model
                    // keeps the earlier handler.
                    boolean changed = composer.A(oTCTabViewModel);
                    Object remembered = composer.y();
                    if (changed || remembered == empty) {
                        remembered = new OTCTabContentLambda(collapse, oTCTabViewModel, 0);
                        composer.r(remembered);
                    }
                    Function2 onFilterSelected = (Function2) remembered;
                    boolean changed2 = composer.A(oTCTabViewModel);
                    Object remembered2 = composer.y();
                    if (changed2 || remembered2 == empty) {
                        // OTCTabActionHandler with variant 1 runs collapse and then sends
                        // OnFilterSelected with two nulls.
                        remembered2 = new OTCTabActionHandler(collapse, oTCTabViewModel, 1);
                        composer.r(remembered2);
                    }
                    Function0 onClear = (Function0) remembered2;
                    // This callback is checked only against the empty marker, so once stored it is
                    // reused even after the view model changes.
                    Object remembered3 = composer.y();
                    if (remembered3 == empty) {
                        remembered3 = new SwitchedFunction0(8, collapse);
                        composer.r(remembered3);
                    }
                    // Type is passed before status, the reverse of the lookups above.
                    OTCFilterSheetKt.OTCFilterSheet(oTCOrderType, oTCOrderStatus, onFilterSelected, onClear, (Function0) remembered3, composer, 24576);
                } else {
                    composer.F();
                }
                return Unit.INSTANCE;
            default:
                if (composer.q(intValue & 1, (intValue & 3) != 2)) {
                    // A null ui model passes a null range, which DateSelectionSection receives as
                    // is.
                    SelectedRange selectedRange = oTCTabUiModel != null ? oTCTabUiModel.selectedRange : null;
                    boolean changed3 = composer.A(oTCTabViewModel);
                    Object remembered4 = composer.y();
                    if (changed3 || remembered4 == empty) {
                        remembered4 = new DateSelectedHandler(collapse, oTCTabViewModel);
                        composer.r(remembered4);
                    }
                    Function1 onDateSelected = (Function1) remembered4;
                    boolean changed4 = composer.A(oTCTabViewModel);
                    Object remembered5 = composer.y();
                    if (changed4 || remembered5 == empty) {
                        // OTCTabActionHandler with variant 0 runs collapse and then sends
                        // OnDateSelected with null.
                        remembered5 = new OTCTabActionHandler(collapse, oTCTabViewModel, 0);
                        composer.r(remembered5);
                    }
                    Function0 onClear2 = (Function0) remembered5;
                    Object remembered6 = composer.y();
                    if (remembered6 == empty) {
                        // Like the filter branch, this third callback is keyed only on the empty
                        // marker and never on the view model.
                        remembered6 = new SwitchedFunction0(7, collapse);
                        composer.r(remembered6);
                    }
                    DateSelectionSectionKt.DateSelectionSection(onDateSelected, selectedRange, 0, onClear2, (Function0) remembered6, composer, 24576);
                } else {
                    composer.F();
                }
                return Unit.INSTANCE;
        }
    }
}
