package com.aminography.primedatepicker.picker.callback;

/**
 * a callback of picking multiple days.
 */
@FunctionalInterface
public interface MultipleDaysPickCallback extends BaseDayPickCallback {
}
