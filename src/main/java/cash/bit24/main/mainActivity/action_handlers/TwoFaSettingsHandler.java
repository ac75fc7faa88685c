/*
 * Wraps a GetTwoFaSettingsUseCase as a Kotlin no-argument function whose invoke returns whatever
 * the use case's invoke returns. Every kind value, including those sent to default, makes the same
 * call.
 */
package cash.bit24.main.mainActivity.action_handlers;

import com.cytario.services.sso.users.domain.usecase.security.GetTwoFaSettingsUseCase;

import kotlin.jvm.functions.Function0;

public final class TwoFaSettingsHandler implements Function0 {

    public final GetTwoFaSettingsUseCase useCase;
    public final int kind;

    public TwoFaSettingsHandler(GetTwoFaSettingsUseCase useCase, int kind) {
        this.kind = kind;
        this.useCase = useCase;
    }

    @Override
    public Object invoke() {
        // Cases 0, 1 and default are identical, so kind has no effect on the result.
        switch (kind) {
            case 0: {
                return useCase.invoke();
            }
            case 1: {
                return useCase.invoke();
            }
            default: {
                return useCase.invoke();
            }
        }
    }
}
