/*
 * Emits one of two list-item composables from a stored label, enabled flag and click callback when
 * invoked with a Composer and a flags integer. index, taken from the constructor's last argument,
 * picks CategoryItem for 0 and LocationItem for any other value; the incoming flags are unboxed
 * and then ignored.
 */
package infoitems;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.cytario.news.presentation.component.CategoryItemKt;
import com.cytario.security.presentation.pages.accountInfo.user_account_info.component.auth_info_place_sheet.LocationItemKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class InfoItemLambda implements Function2 {
    public final int index;
    public final Function0 onClick;
    public final String text;
    public final boolean enabled;

    public InfoItemLambda(String str, boolean z, Function0 function0, int i, int i2) {
        this.index = i2;
        this.text = str;
        this.onClick = function0;
        this.enabled = z;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (this.index) {
            case 0:
                // The two branches pass different fixed values, 1 here and 49 below, to
                // updateChangedFlags.
                CategoryItemKt.CategoryItem(this.text, this.enabled, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            default:
                LocationItemKt.LocationItem(this.text, this.enabled, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(49));
                break;
        }
        return Unit.INSTANCE;
    }
}
