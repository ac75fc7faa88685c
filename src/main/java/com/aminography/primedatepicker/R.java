package com.aminography.primedatepicker;

/**
 * Helper class for accessing all resources.
 */
public final class R {

    public static final class anim {

    }

    public static final class animator {

    }

    public static final class attr {

    }

    public static final class bool {

    }

    public static final class color {

    }

    public static final class dimen {

    }

    public static final class drawable {

    }

    public static final class id {

    }

    public static final class integer {

    }

    public static final class interpolator {

    }

    public static final class layout {

    }

    public static final class plurals {

    }

    public static final class string {

    }

    public static final class style {

    }

    public static final class styleable {

        public static final int[] PrimeDatePickerBottomSheet = {2130968620, 2130968635, 2130968636, 2130968761, 2130969006, 2130969007,
                2130969008, 2130969025, 2130969028, 2130969033, 2130969035, 2130969036, 2130969038, 2130969040,
                2130969068, 2130969069, 2130969070, 2130969071, 2130969155, 2130969439, 2130969539, 2130969560,
                2130969561, 2130969562, 2130969563, 2130969667, 2130969668, 2130969669, 2130969670, 2130969671,
                2130969672, 2130969803, 2130969816, 2130970071, 2130970119, 2130970155, 2130970156, 2130970157,
                2130970158};

        public static final int[] CalendarAttributes = {2130968620, 2130968635, 2130968636, 2130968761, 2130969006, 2130969007,
                2130969008, 2130969025, 2130969560, 2130969561, 2130969562, 2130969563, 2130969667, 2130969668,
                2130969669, 2130969670, 2130969671, 2130969672, 2130969803, 2130969816, 2130970071, 2130970155,
                2130970156, 2130970157, 2130970158};

        public static final int[] BaseCalendarAttributes = {2130968620, 2130968635, 2130968636, 2130968761, 2130969006, 2130969007,
                2130969008, 2130969025, 2130969667, 2130969668, 2130969669, 2130969670, 2130969671, 2130969672,
                2130969803, 2130969816, 2130970071};

        public static final int[] ItemAttributes = {2130968723, 2130968724, 2130968725, 2130969213, 2130969693, 2130970082,
                2130970083, 2130970084};
    }
}
