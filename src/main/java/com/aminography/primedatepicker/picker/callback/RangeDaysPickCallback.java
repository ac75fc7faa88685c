package com.aminography.primedatepicker.picker.callback;

/**
 * a suited callback of picking a day-range.
 */
@FunctionalInterface
public interface RangeDaysPickCallback extends BaseDayPickCallback {
}
