/*
 * Drives the add-alert form. It starts from the helper's coin and target, falling back to a
 * default market and a DefaultTarget, and keeps form, percent-field, enabled and percent-input
 * values in four state holders. The constructor attaches three pipelines: socket events, form and
 * percent state combined through CalculatePercent, and form-state observation. onPercentChanged
 * stores the typed text, derives a further form field from it and the market price, and then
 * updates the percent field's kind and error. onCleared resets the helper's target to a
 * PriceTarget and clears its active flag.
 */
package cash.bit24.presentation.alerts.addAlert;

import markets.MarketFactory;

import utils.TargetsUtil;

import java.math.BigDecimal;

import eu.r_2;

import lp.a_2;

import nu.k0_2;

import base.BaseViewModel;
import base.DefaultTradeKind;
import base.PercentTradeKind;

import qu.i1_2;
import qu.o0_2;

import addalert.AddAlertFormState;
import addalert.ObserveFormState;
import addalert.ObserveSocket;
import addalert.PercentFieldState;

import models.Market;

import targets.DefaultTarget;
import targets.PercentTarget;
import targets.PriceTarget;
import targets.Target;
import targets.TargetKind;

import socket.SocketManager;

import alertsdata.AlertRepository;

import calculations.CalculatePercent;

public final class AddAlertViewModel extends BaseViewModel {
    public final AlertRepository repo;
    public final TargetsUtil targetsUtil;
    public final SocketManager socketManager;
    public final i1_2 formState;
    public final i1_2 percentState;
    public final i1_2 isEnabled;
    public final i1_2 percentInput;

    public AddAlertViewModel(AlertRepository repo, TargetsUtil targetsUtil, SocketManager socketManager) {
        a_2.c0(repo, "repo");
        a_2.c0(targetsUtil, "targetsUtil");
        a_2.c0(socketManager, "socketManager");
        super();
        this.repo = repo;
        this.targetsUtil = targetsUtil;
        this.socketManager = socketManager;
        // When the helper holds no coin, MarketFactory.createDefault() supplies the market for the
        // initial form.
        Market marketFactory = targetsUtil.coin;
        if (marketFactory == null) {
            marketFactory = MarketFactory.createDefault();
        }
        Target target = targetsUtil.target;
        if (target == null) {
            target = new DefaultTarget(null);
        }
        this.formState = j2.c_2.G(new AddAlertFormState(marketFactory, target, "", "", TargetKind.NONE));
        this.percentState = j2.c_2.G(new PercentFieldState(PercentTradeKind.EMPTY, null));
        this.isEnabled = j2.c_2.G(Boolean.FALSE);
        this.percentInput = j2.c_2.G("");
        ObserveSocket observeSocket = new ObserveSocket(this, null);
        // The pipelines are attached only after all four holders are assigned, because the second
        // and third pass formState and percentState as arguments and would otherwise receive null.
        r_2.X0(r_2.G0(r_2.e1(socketManager.events, observeSocket), k0_2.a), r_2.O0(this));
        r_2.X0(r_2.G0(new o0_2(this.formState, this.percentState, new CalculatePercent(this, null, 1)), k0_2.c), r_2.O0(this));
        r_2.X0(r_2.G0(r_2.e1(this.formState, new ObserveFormState(this, null)), k0_2.c), r_2.O0(this));
    }

    @Override
    public final void onCleared() {
        // Because the target is reset to a PriceTarget rather than null, the next
        // AddAlertViewModel skips the DefaultTarget fallback unless something else clears the
        // target first.
        this.targetsUtil.target = new PriceTarget(null);
        this.targetsUtil.active = false;
    }

    /**
     * enteredPrice starts as the raw text. It becomes null when gu.m_2.H2 matches '.', and the
     * arithmetic below then uses 0.0 in its place.
     */
    public final void onPercentChanged(String percent) {
        String enteredPrice = percent;
        a_2.c0(percent, "percent");
        i1_2 formState;
        Object value;
        do {
            formState = this.formState;
        } while (!formState.k(value = formState.getValue(), AddAlertFormState.copy((AddAlertFormState) value, null, null, percent, null, null, 27)));
        Target target = ((AddAlertFormState) formState.getValue()).target;
        // Price derivation runs only for a PercentTarget or a PriceTarget, and only when gu.m_2.p2
        // is false for the text; a DefaultTarget goes straight to the percent-field update.
        if ((target instanceof PercentTarget || target instanceof PriceTarget) && !gu.m_2.p2(percent)) {
            String marketPrice = ((AddAlertFormState) formState.getValue()).market.price;
            String price;
            if (marketPrice != null) {
                // keep only the digits of the market price
                StringBuilder builder = new StringBuilder();
                int length = marketPrice.length();
                for (int i = 0; i < length; i++) {
                    char it = marketPrice.charAt(i);
                    if (Character.isDigit(it)) {
                        builder.append(it);
                    }
                }
                // Dropping non-digits also drops any decimal point, so "1,234.50" becomes
                // "123450"; a null market price is treated as "0".
                price = builder.toString();
                a_2.b0(price, "filterTo(StringBuilder(), predicate).toString()");
            } else {
                price = "0";
            }
            // A price with no digits, or one that parses to zero or less, writes "0" to the
            // derived field and skips the percentage, so the division below never sees a zero
            // price.
            if (price.isEmpty() || Double.parseDouble(price) <= 0.0) {
                Object current;
                while (!formState.k(current = formState.getValue(), AddAlertFormState.copy((AddAlertFormState) current, null, null, null, "0", null, 23))) {
                }
            } else {
                if (gu.m_2.H2(percent, '.')) {
                    enteredPrice = null;
                }
                // Example: an entry of 110 against a price of 100 gives a difference of 10 and a
                // change of 10.0.
                double difference = Double.parseDouble(enteredPrice == null ? "0.0" : enteredPrice) - Double.parseDouble(price);
                double change = 0.0;
                try {
                    change = difference / Double.parseDouble(price) * 100;
                } catch (Exception e) {
                }
                Target currentTarget = ((AddAlertFormState) formState.getValue()).target;
                // The branches are checked in order. Below 1 with a PriceTarget writes "0"; below
                // 1 with a PercentTarget writes the absolute change; a PercentTarget at 1 or more
                // writes "0"; the else branch, which a PriceTarget at 1 or more reaches, writes
                // the absolute change. With a change of 10.0, a PriceTarget gets "10.0" before
                // gu.m_2.P2 and a PercentTarget gets "0".
                boolean isBelowOne = change < 1.0;
                boolean isPositive = change > 0.0;
                boolean isPriceTarget = currentTarget instanceof PriceTarget;
                boolean isPercentTarget = currentTarget instanceof PercentTarget;
                if (isBelowOne && isPriceTarget) {
                    Object current;
                    while (!formState.k(current = formState.getValue(), AddAlertFormState.copy((AddAlertFormState) current, null, null, null, "0", null, 23))) {
                    }
                } else if (isBelowOne && isPercentTarget) {
                    Object previous;
                    AddAlertFormState current;
                    String absText;
                    do {
                        Object currentValue;
                        previous = currentValue = formState.getValue();
                        current = (AddAlertFormState) currentValue;
                        // Building a BigDecimal from the double's text and calling toPlainString
                        // avoids exponent form: a change of 1.0E-4 becomes "0.00010".
                        absText = new BigDecimal(String.valueOf(Math.abs(change))).toPlainString();
                        a_2.b0(absText, "toPlainString(...)");
                    } while (!formState.k(previous, AddAlertFormState.copy(current, null, null, null, gu.m_2.P2(absText, "."), null, 23)));
                } else if (isPercentTarget && isPositive) {
                    Object current;
                    while (!formState.k(current = formState.getValue(), AddAlertFormState.copy((AddAlertFormState) current, null, null, null, "0", null, 23))) {
                    }
                } else {
                    Object previous;
                    AddAlertFormState current;
                    String absText;
                    do {
                        Object currentValue;
                        previous = currentValue = formState.getValue();
                        current = (AddAlertFormState) currentValue;
                        absText = new BigDecimal(String.valueOf(Math.abs(change))).toPlainString();
                        a_2.b0(absText, "toPlainString(...)");
                    } while (!formState.k(previous, AddAlertFormState.copy(current, null, null, null, gu.m_2.P2(absText, "."), null, 23)));
                }
            }
        }
        // The kind becomes EMPTY when gu.m_2.p2 is true for the text and DEFAULT otherwise;
        // defaultKind is assigned inside the loop so the block below can reuse it.
        i1_2 percentState;
        Object previous;
        PercentFieldState current;
        boolean isBlank;
        DefaultTradeKind defaultKind;
        do {
            percentState = this.percentState;
            Object currentValue;
            previous = currentValue = percentState.getValue();
            current = (PercentFieldState) currentValue;
            isBlank = gu.m_2.p2(percent);
            defaultKind = DefaultTradeKind.DEFAULT;
        } while (!percentState.k(previous, PercentFieldState.copy(current, isBlank ? PercentTradeKind.EMPTY : defaultKind, null, 2)));
        // When gu.m_2.p2 is false for the form's input field, the kind is forced back to DEFAULT,
        // which overrides an EMPTY set just above.
        if (!gu.m_2.p2(((AddAlertFormState) formState.getValue()).input)) {
            Object currentValue;
            while (!percentState.k(currentValue = percentState.getValue(), PercentFieldState.copy((PercentFieldState) currentValue, defaultKind, null, 2))) {
            }
        }
        // An existing error is cleared through a separate copy, and only when one is present.
        if (((PercentFieldState) percentState.getValue()).error != null) {
            Object currentValue;
            while (!percentState.k(currentValue = percentState.getValue(), PercentFieldState.copy((PercentFieldState) currentValue, null, null, 1))) {
            }
        }
    }
}
