/*
 * Turns a result for the set-password screen into a StickyState.Success copied from a ui model
 * snapshot, as a one-argument Kotlin function. The variant decides how the argument is read: a
 * reason list joined into one message, a DataResult.Success carrying a ValidationResult, or a
 * reason list split by field key. The snapshot is fixed at construction, so every call copies that
 * same model.
 */
package com.cytario.auth.presentation.register.screen.set_password.actionHandlers;

import com.cytario.auth.presentation.register.screen.set_password.RegisterSetPasswordScreenUiModel;
import com.cytario.core.domain.UiText;
import com.cytario.core.domain.new_base.entity.Bit24ErrorKt;
import com.cytario.core.domain.new_base.entity.DataResult;
import com.cytario.core.ui.component.InfoType;
import com.cytario.core.ui.viewmodel.StickyState;
import com.cytario.services.sso.users.domain.entity.ValidationResult;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class SetPasswordErrorResultMapper implements Function1 {
    // Selects which result this mapper handles.
    public final int variant;
    public final RegisterSetPasswordScreenUiModel uiModel;

    public SetPasswordErrorResultMapper(RegisterSetPasswordScreenUiModel uiModel, int variant) {
        this.variant = variant;
        this.uiModel = uiModel;
    }

    @Override
    public final Object invoke(Object obj) {
        String joinedReasons;
        String joinReasonsByKey;
        int i = this.variant;
        RegisterSetPasswordScreenUiModel registerSetPasswordScreenUiModel = this.uiModel;
        switch (i) {
            case 0:
                InfoType.Error error = null;
                // The argument must be a List here. When joinAllReasons gives null, error stays
                // null, and that null is what goes into the copy next to Boolean.FALSE.
                joinedReasons = Bit24ErrorKt.joinAllReasons((List) obj);
                if (joinedReasons != null) {
                    error = new InfoType.Error(new UiText.DynamicString(joinedReasons));
                }
                return new StickyState.Success(RegisterSetPasswordScreenUiModel.copy$default(registerSetPasswordScreenUiModel, null, null, null, null, error, null, Boolean.FALSE, null, 879));
            case 1:
                // Casts straight to DataResult.Success, so any other DataResult subtype throws
                // ClassCastException. Null data passes null instead of isValid.
                ValidationResult validationResult = (ValidationResult) ((DataResult.Success) obj).data;
                return new StickyState.Success(RegisterSetPasswordScreenUiModel.copy$default(registerSetPasswordScreenUiModel, null, null, null, null, null, null, validationResult != null ? validationResult.isValid : null, null, 879));
            default:
                List list = (List) obj;
                InfoType.Error error2 = null;
                // Reasons are looked up under two keys, password and referral_code. Each non-null
                // join becomes its own InfoType.Error, and a null join leaves that error null. The
                // password error goes into the fourth slot of the copy and the referral_code error
                // into the fifth.
                joinReasonsByKey = Bit24ErrorKt.joinReasonsByKey("password", list);
                InfoType.Error error3 = joinReasonsByKey != null ? new InfoType.Error(new UiText.DynamicString(joinReasonsByKey)) : null;
                joinedReasons = Bit24ErrorKt.joinReasonsByKey("referral_code", list);
                if (joinedReasons != null) {
                    error2 = new InfoType.Error(new UiText.DynamicString(joinedReasons));
                }
                return new StickyState.Success(RegisterSetPasswordScreenUiModel.copy$default(registerSetPasswordScreenUiModel, null, null, null, error3, error2, null, null, null, 999));
        }
    }
}
