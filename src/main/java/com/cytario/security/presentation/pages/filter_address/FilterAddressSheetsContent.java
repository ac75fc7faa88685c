/*
 * A Compose content lambda that shows one of three filter sheets, chosen by the fixed sheetType,
 * from the current values in filterModel. Each pass first runs a composer check on the incoming
 * flag word. If the check passes, the branch builds the callbacks its sheet needs from scope,
 * sheetState and onSelect; otherwise composer.F() is called and no sheet is built. A callback is
 * rebuilt and passed to composer.r only when a composer check on its inputs returned true or
 * composer.y() returned Composer.Companion.b; in every other case the object from composer.y() is
 * reused.
 */
package com.cytario.security.presentation.pages.filter_address;

import androidx.compose.runtime.Composer;

import com.cytario.core.domain.model.Coin;
import com.cytario.core.presentation.coins.LiteCoinSheetType;
import com.cytario.core.presentation.coins.LiteCoinsBottomSheetKt;
import com.cytario.security.presentation.components.AddressTypeFilterSheetKt;
import com.cytario.security.presentation.components.WithdrawTypeFilterSheetKt;
import com.cytario.security.presentation.util.AddressType;
import com.cytario.security.presentation.util.WithdrawType;
import com.dokar.sheets.BottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

// Content of the filter sheets: 0 = coin, 1 = withdraw type, otherwise address type.
public final class FilterAddressSheetsContent implements Function2 {
    public final int sheetType;
    public final FilterAddressModel filterModel;
    public final CoroutineScope scope;
    public final BottomSheetState sheetState;
    public final Function1 onSelect;

    /**
     * Always sets sheetType to 0, so instances made by this constructor produce the coin sheet.
     */
    public FilterAddressSheetsContent(FilterAddressModel filterModel, CoroutineScope scope, BottomSheetState sheetState, Function1 onSelect) {
        this.sheetType = 0;
        this.filterModel = filterModel;
        this.scope = scope;
        this.sheetState = sheetState;
        this.onSelect = onSelect;
    }

    /**
     * Lets the caller choose the sheet. Here onSelect comes before sheetState, the reverse of the
     * four-argument constructor.
     */
    public FilterAddressSheetsContent(FilterAddressModel filterModel, CoroutineScope scope, Function1 onSelect, BottomSheetState sheetState, int sheetType) {
        this.sheetType = sheetType;
        this.filterModel = filterModel;
        this.scope = scope;
        this.onSelect = onSelect;
        this.sheetState = sheetState;
    }

    @Override
    public final Object invoke(Object composerObject, Object flagsObject) {
        Composer composer = (Composer) composerObject;
        int intValue = ((Integer) flagsObject).intValue();
        // The check receives the low bit and whether the low two bits differ from 2: flags 3 give
        // (1, true), flags 2 give (0, false), and flags 0 give (0, true).
        if (composer.q(intValue & 1, (intValue & 3) != 2)) {
            FilterAddressModel filterAddressModel = this.filterModel;
            CoroutineScope coroutineScope = this.scope;
            Function1 function1 = this.onSelect;
            BottomSheetState bottomSheetState = this.sheetState;
            Object empty = Composer.Companion.b;
            switch (sheetType) {
                case 0:
                    {
                        Coin coin = filterAddressModel.coin;
                        // With no coin chosen, the sheet gets a null symbol and noCoinSelected is
                        // true; with a coin chosen, it gets that coin's symbol and false.
                        String selectedSymbol = coin != null ? coin.symbol : null;
                        boolean noCoinSelected = coin == null;
                        // The single | runs every check even after one returns true; using ||
                        // would skip the remaining checks.
                        boolean changed = composer.A(coroutineScope) | composer.M(bottomSheetState);
                        Object dismiss = composer.y();
                        if (changed || dismiss == empty) {
                            // The coin sheet uses launcher index 1 and selection handler index 1,
                            // the withdraw sheet uses 2 and 2, and the address sheet uses 0 and 0,
                            // so the index numbers do not match sheetType.
                            dismiss = new FilterAddressSheetActionLauncher(coroutineScope, bottomSheetState, 1);
                            composer.r(dismiss);
                        }
                        changed = composer.A(coroutineScope) | composer.M(function1) | composer.M(bottomSheetState);
                        Object launcher = composer.y();
                        if (changed || launcher == empty) {
                            // Only the coin sheet gets this extra callback, which is built from
                            // onSelect as well as the scope and sheet state.
                            launcher = new FilterAddressSheetCoroutineLauncher(bottomSheetState, function1, coroutineScope);
                            composer.r(launcher);
                        }
                        changed = composer.A(coroutineScope) | composer.M(function1) | composer.M(bottomSheetState);
                        Object select = composer.y();
                        if (changed || select == empty) {
                            select = new FilterSelectionHandler(coroutineScope, function1, bottomSheetState, 1);
                            composer.r(select);
                        }
                        // Passes the index-1 FilterAddressSheetActionLauncher first, then the
                        // Whitelist sheet type, the coin state and the chooseCoin string resource,
                        // and then the two selection callbacks. The trailing integers are passed
                        // through unchanged.
                        LiteCoinsBottomSheetKt.LiteCoinsBottomSheet((Function0) dismiss, LiteCoinSheetType.Whitelist.INSTANCE, true, selectedSymbol, false,
                                ir.myter.bit24.R.string.chooseCoin, false, noCoinSelected, (Function0) launcher, (Function1) select, null, composer,
                                200064, 2176);
                        break;
                    }
                case 1:
                    {
                        WithdrawType withdrawType = filterAddressModel.withdrawType;
                        boolean changed = composer.A(coroutineScope) | composer.M(function1) | composer.M(bottomSheetState);
                        Object select = composer.y();
                        if (changed || select == empty) {
                            select = new FilterSelectionHandler(coroutineScope, function1, bottomSheetState, 2);
                            composer.r(select);
                        }
                        changed = composer.A(coroutineScope) | composer.M(bottomSheetState);
                        Object dismiss = composer.y();
                        if (changed || dismiss == empty) {
                            dismiss = new FilterAddressSheetActionLauncher(coroutineScope, bottomSheetState, 2);
                            composer.r(dismiss);
                        }
                        // The withdraw sheet receives the current withdrawType, the index-2
                        // handler and the index-2 launcher; its first argument is null.
                        WithdrawTypeFilterSheetKt.WithdrawTypeFilterSheet(null, withdrawType, (Function1) select, (Function0) dismiss, composer, 0);
                        break;
                    }
                default:
                    {
                        AddressType addressType = filterAddressModel.addressType;
                        boolean changed = composer.A(coroutineScope) | composer.M(function1) | composer.M(bottomSheetState);
                        Object select = composer.y();
                        if (changed || select == empty) {
                            select = new FilterSelectionHandler(coroutineScope, function1, bottomSheetState, 0);
                            composer.r(select);
                        }
                        changed = composer.A(coroutineScope) | composer.M(bottomSheetState);
                        Object dismiss = composer.y();
                        if (changed || dismiss == empty) {
                            dismiss = new FilterAddressSheetActionLauncher(coroutineScope, bottomSheetState, 0);
                            composer.r(dismiss);
                        }
                        // Uses the same layout as the withdraw sheet, driven by addressType and
                        // the index-0 callbacks.
                        AddressTypeFilterSheetKt.AddressTypeFilterSheet(null, addressType, (Function1) select, (Function0) dismiss, composer, 0);
                        break;
                    }
            }
        } else {
            // On this path no filter value is read and no callback is created or cached.
            composer.F();
        }
        return Unit.INSTANCE;
    }
}
