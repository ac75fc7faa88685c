/*
 * Builds the content of the account-info edit sheets as a two-argument composable lambda, picking
 * by kind between a first-and-last-name sheet, a father's-name sheet and a foreign national code
 * sheet. Each branch reads the temporary values, field info types and edit button state from
 * uiModel. It then gets remembered change, dismiss and submit callbacks built around viewModel,
 * with regex added for the text-change ones, and hands them to CommonEditSheetContent or
 * ValueEditorSheet. A callback is only rebuilt when composer.A reports true for its inputs or the
 * value read back is the Empty marker, so repeated passes reuse the stored objects.
 */
package com.cytario.security.presentation.pages.accountInfo.user_account_info;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer$Companion$Empty$1;
import androidx.compose.ui.text.input.KeyboardType;

import com.cytario.core.ui.component.InfoType;
import com.cytario.core.ui.component.ViewState;
import com.cytario.security.presentation.pages.accountInfo.ValueEditorSheetKt;
import com.cytario.security.presentation.pages.accountInfo.component.CommonEditSheetContentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.Regex;

/**
 * Implements Function2 so an instance can be passed where a function of a Composer and an int is
 * expected; invoke casts obj and obj2 to those types, and the final kind fixes the branch for the
 * whole life of the instance.
 */
public final class UserAccountInfoEditSheets implements Function2 {
    // 0: name and family name sheet, 1: father's name sheet, otherwise: passport or faragir number sheet
    public final int kind;
    /**
     * Source of the temporary field values, field info types and editButtonViewState that every
     * branch reads afresh on each invocation.
     */
    public final UserAccountInfoScreenUiModel uiModel;
    /**
     * Only the text-change callbacks (NameInputFilter) are built with regex and checked against
     * it; the dismiss and submit callbacks depend on viewModel alone.
     */
    public final Regex regex;
    public final UserAccountInfoScreenViewModel viewModel;

    /**
     * This three-argument form always sets kind to 2, so the instance takes the default branch and
     * renders the passport or faragir number sheet.
     */
    public UserAccountInfoEditSheets(UserAccountInfoScreenUiModel uiModel, UserAccountInfoScreenViewModel viewModel, Regex regex) {
        kind = 2;
        this.uiModel = uiModel;
        this.viewModel = viewModel;
        this.regex = regex;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                // Worked example: changed = 2 gives changed & 1 = 0 and (2 & 3) != 2 false, while
                // changed = 3 gives 1 and true; when q returns false, the branch calls F instead
                // of building the sheet.
                if (composer.q(changed & 1, (changed & 3) != 2)) {
                    String firstName = uiModel.tempFirstName;
                    String lastName = uiModel.tempLastName;
                    ViewState editButtonViewState = uiModel.editButtonViewState;
                    KeyboardType.Companion.getClass();
                    InfoType nameFieldInfoType = uiModel.nameFieldInfoType;
                    InfoType lastNameFieldInfoType = uiModel.lastNameFieldInfoType;
                    // Bitwise | rather than || makes both A calls run on every pass, even when the
                    // first one already returned true.
                    boolean firstNameInputsChanged = composer.A(regex) | composer.A(viewModel);
                    Object onFirstNameChange = composer.y();
                    Composer$Companion$Empty$1 empty = Composer.Companion.b;
                    if (firstNameInputsChanged || onFirstNameChange == empty) {
                        onFirstNameChange = new NameInputFilter(regex, viewModel, 0);
                        composer.r(onFirstNameChange);
                    }
                    boolean lastNameInputsChanged = composer.A(regex) | composer.A(viewModel);
                    Object onLastNameChange = composer.y();
                    if (lastNameInputsChanged || onLastNameChange == empty) {
                        // The last-name callback differs from the first-name one only in its
                        // selector 1; both are built from the same regex and viewModel.
                        onLastNameChange = new NameInputFilter(regex, viewModel, 1);
                        composer.r(onLastNameChange);
                    }
                    boolean dismissInputsChanged = composer.A(viewModel);
                    Object onDismiss = composer.y();
                    if (dismissInputsChanged || onDismiss == empty) {
                        // Each sheet gives its dismiss and submit dispatchers its own pair of
                        // numbers: 21 and 22 here, 27 and 28 for the father's name sheet, 25 and
                        // 26 for the code sheet.
                        onDismiss = new UserActionDispatcher(viewModel, 21);
                        composer.r(onDismiss);
                    }
                    boolean submitInputsChanged = composer.A(viewModel);
                    Object onSubmit = composer.y();
                    if (submitInputsChanged || onSubmit == empty) {
                        onSubmit = new UserActionDispatcher(viewModel, 22);
                        composer.r(onSubmit);
                    }
                    // Passes true in the sixth argument together with lastName and the familyName
                    // label, which makes this the two-field form of the shared sheet content.
                    CommonEditSheetContentKt.CommonEditSheetContent(null, ir.myter.bit24.R.string.nameAndFamilyNameEdit, firstName, editButtonViewState, 0, true, lastName, ir.myter.bit24.R.string.name, 1, ir.myter.bit24.R.string.familyName, (Function1) onFirstNameChange, (Function1) onLastNameChange, nameFieldInfoType, lastNameFieldInfoType, (Function0) onDismiss, (Function0) onSubmit, composer, 805502976, 17);
                } else {
                    composer.F();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                if (composer.q(changed & 1, (changed & 3) != 2)) {
                    String fathersName = uiModel.tempFathersName;
                    InfoType fathersNameInfoType = uiModel.fathersNameFieldInfoType;
                    ViewState editButtonViewState = uiModel.editButtonViewState;
                    KeyboardType.Companion.getClass();
                    boolean fathersNameInputsChanged = composer.A(regex) | composer.A(viewModel);
                    Object onFathersNameChange = composer.y();
                    Composer$Companion$Empty$1 empty = Composer.Companion.b;
                    if (fathersNameInputsChanged || onFathersNameChange == empty) {
                        // This constructor form takes viewModel before regex, the reverse of the
                        // name callbacks, with selector 3; the code sheet uses the same form with
                        // selector 2.
                        onFathersNameChange = new NameInputFilter(viewModel, regex, 3);
                        composer.r(onFathersNameChange);
                    }
                    boolean dismissInputsChanged = composer.A(viewModel);
                    Object onDismiss = composer.y();
                    if (dismissInputsChanged || onDismiss == empty) {
                        onDismiss = new UserActionDispatcher(viewModel, 27);
                        composer.r(onDismiss);
                    }
                    boolean submitInputsChanged = composer.A(viewModel);
                    Object onSubmit = composer.y();
                    if (submitInputsChanged || onSubmit == empty) {
                        onSubmit = new UserActionDispatcher(viewModel, 28);
                        composer.r(onSubmit);
                    }
                    // This is the single-field form of the sheet. The second-field arguments are
                    // null or 0, and the defaults mask 10865 marks which of them fall back to
                    // their defaults.
                    CommonEditSheetContentKt.CommonEditSheetContent(null, ir.myter.bit24.R.string.fathersNameEdit, fathersName, editButtonViewState, 0, false, null, ir.myter.bit24.R.string.enterFathersName, 1, 0, (Function1) onFathersNameChange, null, fathersNameInfoType, null, (Function0) onDismiss, (Function0) onSubmit, composer, 805306368, 10865);
                } else {
                    composer.F();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                if (composer.q(changed & 1, (changed & 3) != 2)) {
                    String foreignNationalCode = uiModel.tempForeignNationalCode;
                    // A null temporary code becomes an empty string before it reaches
                    // ValueEditorSheet, so the editor always receives a non-null value.
                    if (foreignNationalCode == null) {
                        foreignNationalCode = "";
                    }
                    InfoType foreignNationalCodeFieldInfoType = uiModel.foreignNationalCodeFieldInfoType;
                    KeyboardType.Companion.getClass();
                    ViewState editButtonViewState = uiModel.editButtonViewState;
                    // Here the callbacks are obtained in the order dismiss, code change, submit,
                    // unlike the other two branches, where the text-change callbacks come first.
                    boolean dismissInputsChanged = composer.A(viewModel);
                    Object onDismiss = composer.y();
                    Composer$Companion$Empty$1 empty = Composer.Companion.b;
                    if (dismissInputsChanged || onDismiss == empty) {
                        onDismiss = new UserActionDispatcher(viewModel, 25);
                        composer.r(onDismiss);
                    }
                    boolean codeInputsChanged = composer.A(regex) | composer.A(viewModel);
                    Object onCodeChange = composer.y();
                    if (codeInputsChanged || onCodeChange == empty) {
                        onCodeChange = new NameInputFilter(viewModel, regex, 2);
                        composer.r(onCodeChange);
                    }
                    boolean submitInputsChanged = composer.A(viewModel);
                    Object onSubmit = composer.y();
                    if (submitInputsChanged || onSubmit == empty) {
                        onSubmit = new UserActionDispatcher(viewModel, 26);
                        composer.r(onSubmit);
                    }
                    // Uses the single-value editor rather than CommonEditSheetContent, with the
                    // submit string as its button label and the field info type for the code.
                    ValueEditorSheetKt.ValueEditorSheet((Function0) onDismiss, foreignNationalCode, editButtonViewState, ir.myter.bit24.R.string.editPassportOrFaragirNumber, ir.myter.bit24.R.string.enterPassportOrFaragirNumber, ir.myter.bit24.R.string.submit, 1, foreignNationalCodeFieldInfoType, (Function1) onCodeChange, (Function0) onSubmit, composer, 1572864);
                } else {
                    composer.F();
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Lets callers choose any kind; values other than 0 and 1 fall to the default branch, the same
     * branch the three-argument constructor's fixed 2 selects.
     */
    public UserAccountInfoEditSheets(UserAccountInfoScreenUiModel uiModel, Regex regex, UserAccountInfoScreenViewModel viewModel, int kind) {
        this.kind = kind;
        this.uiModel = uiModel;
        this.regex = regex;
        this.viewModel = viewModel;
    }
}
