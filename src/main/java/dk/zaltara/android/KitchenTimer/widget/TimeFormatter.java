/*
 * Singleton that splits a count of seconds into hours, minutes and seconds, each appended with a
 * leading '0' when under 10 and separated by ':'. Hours are not wrapped at 24. A negative value is
 * formatted from its magnitude, with an optional leading '-'. INSTANCE is set when the static
 * block runs the private constructor.
 */
package dk.zaltara.android.KitchenTimer.widget;

import a.b.b.bh;
import a.n;

public final class TimeFormatter implements n {
    public static TimeFormatter INSTANCE;

    static {
        new TimeFormatter();
    }

    private TimeFormatter() {
        super();
        INSTANCE = this;
    }

    public final CharSequence format(boolean showNegative, int value) {
        bh builder = new bh();
        if (value < 0) {
            if (showNegative) {
                builder.a('-');
            }
            // The inner call passes false, so a magnitude is never given a second minus sign.
            builder.h(this.format(false, -value));
            return builder;
        }
        // Example: 3725 splits into 5 seconds and 62 total minutes, which become 1 hour and 2
        // minutes.
        int sec = value % 60;
        int totalMin = value / 60;
        int hours = totalMin / 60;
        int min = totalMin % 60;
        appendTwoDigits(builder, hours);
        builder.a(':');
        appendTwoDigits(builder, min);
        builder.a(':');
        appendTwoDigits(builder, sec);
        return builder;
    }

    private static void appendTwoDigits(bh builder, int value) {
        // Only values under 10 are padded, so hours of 100 or more are appended with all their
        // digits.
        if (value < 10) {
            builder.a('0');
        }
        builder.d(value);
    }

}
