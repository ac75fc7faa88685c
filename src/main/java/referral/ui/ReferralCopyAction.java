/*
 * Copy action for a referral entry: depending on kind, it passes the item's link or its code to
 * the captured callback, with "-" standing in for a missing value.
 */
package referral.ui;

import com.cytario.services.sso.users.domain.entity.referral.ReferralItem;
import com.cytario.util.common.ext.CustomExtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ReferralCopyAction
        implements Function0 {

    public final int kind;
    public final Function1 $onCopied;
    public final ReferralItem $item;

    public ReferralCopyAction(Function1 function1, ReferralItem referralItem, int kind) {
        this.kind = kind;
        this.$onCopied = function1;
        this.$item = referralItem;
    }

    @Override
    public final Object invoke() {
        // kind 0 copies the link, any other kind the code; missing values become "-"
        switch (this.kind) {
            case 0:
                this.$onCopied.invoke(CustomExtKt.orDefault(this.$item.link, "-"));
                break;
            default:
                // Every nonzero kind copies the code, so only kind 0 selects the link.
                this.$onCopied.invoke(CustomExtKt.orDefault(this.$item.code, "-"));
                break;
        }
        return Unit.INSTANCE;
    }

}
