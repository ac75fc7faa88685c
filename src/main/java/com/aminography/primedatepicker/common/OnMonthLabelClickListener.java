package com.aminography.primedatepicker.common;

import com.aminography.primecalendar.base.BaseCalendar;

/**
 * a simple callback when the month label is clicked.
 */
@FunctionalInterface
public interface OnMonthLabelClickListener {

    /**
     * called when the month label is clicked.
     */
    void onMonthLabelClick(BaseCalendar monthStartCalendar, int x, int y);
}
