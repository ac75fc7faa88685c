package com.aminography.primedatepicker.picker.callback;

/**
 * a suited callback of picking a single day.
 */
@FunctionalInterface
public interface SingleDayPickCallback extends BaseDayPickCallback {
}
