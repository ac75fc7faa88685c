/*
 * Lets Compose rerun a wallet item when its scope recomposes, handing the modifier, label and
 * wallet type captured at construction back to TransferAssetWalletItemKt.WalletItem together with
 * the Composer supplied at call time.
 */
package assetrow;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.cytario.multi_wallet.core.transfer_asset.component.TransferAssetWalletItemKt;
import com.cytario.services.pro.assets.domain.entity.WalletType;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TransferAssetWalletItemContent implements Function2 {
    public final int $containerColor;
    public final String $label;
    public final WalletType $walletType;
    public final Modifier $modifier;

    /**
     * The $$changed argument is accepted but not kept, so the flags passed on come only from the
     * recomputation inside invoke().
     */
    public TransferAssetWalletItemContent(Modifier $modifier, String $label, WalletType $walletType, int $$changed, int $containerColor) {
        this.$modifier = $modifier;
        this.$label = $label;
        this.$walletType = $walletType;
        this.$containerColor = $containerColor;

    }

    /**
     * p1 must be a Composer and p2 an Integer, or the casts throw ClassCastException; the integer
     * is read but not used. Cases 0, 1 and default all make the same WalletItem call with flags
     * from updateChangedFlags(1), so $containerColor does not change the result, and Unit is
     * returned.
     */
    public Object invoke(Object p1, Object p2) {
        Composer it = (Composer) p1;
        int intValue = ((Integer) p2).intValue();
        switch ($containerColor) {
            case 1:
                int $dirty = RecomposeScopeImplKt.updateChangedFlags(1);
                TransferAssetWalletItemKt.WalletItem(this.$modifier, this.$label, this.$walletType, it, $dirty);
                break;
            default: {
                Modifier modifier = this.$modifier;
                String str = this.$label;
                WalletType walletType = this.$walletType;
                int a2 = RecomposeScopeImplKt.updateChangedFlags(1);
                TransferAssetWalletItemKt.WalletItem(modifier, str, walletType, it, a2);
                break;
            }
            case 0:
                int $dirty2 = RecomposeScopeImplKt.updateChangedFlags(1);
                TransferAssetWalletItemKt.WalletItem(this.$modifier, this.$label, this.$walletType, it, $dirty2);
                break;
        }

        return Unit.INSTANCE;
    }
}
