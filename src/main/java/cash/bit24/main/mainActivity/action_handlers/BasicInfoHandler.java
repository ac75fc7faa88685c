/*
 * Wraps a GetBasicInformationUseCase as a Kotlin no-argument function whose invoke returns the
 * result of getBasicInformation. Every branch of the switch, including default, makes that same
 * call.
 */
package cash.bit24.main.mainActivity.action_handlers;

import com.cytario.services.sso.users.domain.usecase.general.GetBasicInformationUseCase;

import kotlin.jvm.functions.Function0;

public final class BasicInfoHandler implements Function0 {

    public final GetBasicInformationUseCase useCase;
    /**
     * Selects a switch branch; each branch gives the same result.
     */
    public final int kind;

    public BasicInfoHandler(GetBasicInformationUseCase useCase, int kind) {
        this.kind = kind;
        this.useCase = useCase;
    }

    @Override
    public Object invoke() {
        // Any kind outside 0 to 6 reaches the default branch, which makes the same call as the
        // numbered cases.
        switch (kind) {
            case 0: {
                return useCase.getBasicInformation();
            }
            case 1: {
                return useCase.getBasicInformation();
            }
            case 2: {
                return useCase.getBasicInformation();
            }
            case 3: {
                return useCase.getBasicInformation();
            }
            case 4: {
                return useCase.getBasicInformation();
            }
            case 5: {
                return useCase.getBasicInformation();
            }
            case 6: {
                return useCase.getBasicInformation();
            }
            default: {
                return useCase.getBasicInformation();
            }
        }
    }
}
