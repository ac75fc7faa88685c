/*
 * Answers a yes/no question about one AuthType, chosen by $variant. Variant 0 is true for Pending
 * or Accepted, and any other value is true for AuthBaseInfo or CompleteAuthBaseInfo.
 */
package com.cytario.security.presentation.pages.accountInfo.component;

import com.cytario.core.domain.model.auth.AuthType;

import kotlin.jvm.functions.Function0;

public final class AuthStatusPredicate implements Function0<Boolean> {
    // Selects which status check this instance performs.
    public final int $variant;
    public final AuthType $authType;

    public AuthStatusPredicate(AuthType authType, int variant) {
        this.$variant = variant;
        this.$authType = authType;
    }

    @Override
    public Boolean invoke() {
        switch (this.$variant) {
            case 0: {
                AuthType authType = this.$authType;
                // A null authType fails both instanceof tests, so it yields false here and in the
                // default branch as well.
                return (authType instanceof AuthType.Pending) || (authType instanceof AuthType.Accepted);
            }
            default: {
                AuthType authType = this.$authType;
                return (authType instanceof AuthType.AuthBaseInfo) || (authType instanceof AuthType.CompleteAuthBaseInfo);
            }
        }
    }
}
