/*
 * Drives the gift screen with three flows: a form state with an empty string and the phone gift
 * type, a screen state at the default kind, and a keyboard-visibility flag that starts false. The
 * keyboard flag and a mapped view of the form are combined through GiftCombineTransform and
 * collected in the view-model scope for the model's lifetime. Construction ends with
 * checkGiftType, which launches the loader for the form's current gift type.
 */
package cash.bit24.presentation.profile.gift;

import a7.UserUtil;

import d1.CoroutineLaunchKt;

import eu.FlowKt;

import j2.StateFlowKt;

import lp.Intrinsics;

import nc.CardWinGiftType;
import nc.GiftCombineTransform;
import nc.GiftFormState;
import nc.GiftScreenState;
import nc.GiftType;
import nc.LoadCardWinGift;
import nc.LoadPhoneWinGift;
import nc.PhoneWinGiftType;

import o6.DefaultTradeKind;
import o6.UserScopedViewModel;

import oc.GiftRepo;

import qu.CombinedFlow;
import qu.MutableStateFlow;

import z0.FlowMapper;

import z6.UserInfoRepo;

public final class GiftViewModel extends UserScopedViewModel {
    public final GiftRepo giftRepository;

    // Form & screen states
    public final MutableStateFlow giftFormState;
    public final MutableStateFlow screenState;

    public final MutableStateFlow isKeyboardVisible;

    public GiftViewModel(GiftRepo repository, UserInfoRepo userInfoRepo, UserUtil userUtil) {
        super(userInfoRepo, userUtil);
        giftRepository = repository;
        giftFormState = StateFlowKt.MutableStateFlow(new GiftFormState("", PhoneWinGiftType.INSTANCE, false, null));
        screenState = StateFlowKt.MutableStateFlow(new GiftScreenState(DefaultTradeKind.INSTANCE, null));
        isKeyboardVisible = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        FlowMapper formMapper = new FlowMapper(giftFormState, 19);
        GiftCombineTransform transform = new GiftCombineTransform(this, null);
        // launchIn starts the collection now; without it the combined flow would never run its
        // transform.
        FlowKt.launchIn(new CombinedFlow(isKeyboardVisible, formMapper, transform), FlowKt.getViewModelScope(this));
        // Must follow the assignment of giftFormState, because checkGiftType reads the gift type
        // from it. With the initial form this launches LoadPhoneWinGift.
        checkGiftType();
    }

    /**
     * Loads the gift data for the current gift type.
     */
    public final void checkGiftType() {
        GiftType giftType = ((GiftFormState) giftFormState.getValue()).giftType;
        // Types are compared with areEqual, so a gift type that is neither phone nor card launches
        // nothing.
        if (Intrinsics.areEqual(giftType, PhoneWinGiftType.INSTANCE)) {
            CoroutineLaunchKt.launch(FlowKt.getViewModelScope(this), null, 0, new LoadPhoneWinGift(this, null), 3);
        } else if (Intrinsics.areEqual(giftType, CardWinGiftType.INSTANCE)) {
            CoroutineLaunchKt.launch(FlowKt.getViewModelScope(this), null, 0, new LoadCardWinGift(this, null), 3);
        }
    }
}
