/*
 * Holds the change-password screen's input state, which starts as three empty strings, and a UI
 * state that carries the password rules to show.
 */
package cash.bit24.presentation.profile.securitySettings.changePassword;

import a7.RuleGroup;
import a7.RuleItem;
import a7.RuleMode;

import d1.CoroutineLaunchKt;

import ee.RulesState;

import ee.InputState;

import fe.ChangePasswordRepo;

import ir.myter.bit24.R;

import j2.c_2;

import o6.BaseViewModel;
import o6.DefaultTradeKind;

import qu.i1_2;

import cw.NumberUtil;

public final class ChangePasswordViewModel extends BaseViewModel {
   public final ChangePasswordRepo repo;
   public final i1_2 inputState;
   public final i1_2 uiState;

   public ChangePasswordViewModel(ChangePasswordRepo repo) {
      super();
      this.repo = repo;
      this.inputState = c_2.G(new InputState("", "", ""));
      // There are three groups: at least 8 characters, at least one digit, and an Or group with
      // two items, NUMBER and UPPERCASE, each with a minimum of 1. The first two are Single groups
      // with one item each.
      RuleGroup[] rules = new RuleGroup[]{new RuleGroup(R.string.minimum8Characters, CoroutineLaunchKt.l1(new RuleItem[]{new RuleItem(NumberUtil.LENGTH, 8)}), RuleMode.Single), new RuleGroup(R.string.minimumOneNumber,CoroutineLaunchKt.l1( new RuleItem[]{new RuleItem(NumberUtil.DIGIT, 1)}), RuleMode.Single), new RuleGroup(R.string.minimumOneNumberOrUpperEnglishChar, CoroutineLaunchKt.l1(new RuleItem[]{new RuleItem(NumberUtil.NUMBER, 1), new RuleItem(NumberUtil.UPPERCASE, 1)}), RuleMode.Or)};
      this.uiState = c_2.G(new RulesState(DefaultTradeKind.INSTANCE, null, null, null, CoroutineLaunchKt.l1(rules)));
   }
}
