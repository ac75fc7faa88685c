/*
 * Acts as a shared function body whose fixed mode picks one of several separate jobs: setting
 * navigation options, building serial descriptors, or turning an error into a message state. Modes
 * 0 and 1 work together: mode 0 passes the AddEmailDialogRoute class and a new mode-1 instance to
 * the options builder's b, and mode 1 sets the PopUpToBuilder's a to true. Modes 2 to 10 and mode
 * 12 each call the descriptor builder's a with field names, an Int, Long or Short serializer and a
 * boolean. Mode 11 is the only branch that returns something other than Unit.
 */
package app.navigation

import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.viewmodel.LooseState
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.ShortSerializer

class SerialDescriptorBuilder(val mode: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (mode) {
            0 -> {
                p1 as NavOptionsBuilder
                // The mode-1 instance is the nested lambda that receives the PopUpToBuilder.
                p1.b(NavRoutes.Reminders.AddEmailDialogRoute::class, SerialDescriptorBuilder(1))
            }
            1 -> {
                p1 as PopUpToBuilder
                p1.a = true
            }
            2 -> {
                p1 as ClassSerialDescriptorBuilder
                // Modes 2 and 3 pass the same seven fields in the same order, all with true;
                // nanoseconds is the only Long among them.
                p1.a("years", IntSerializer.b, true)
                p1.a("months", IntSerializer.b, true)
                p1.a("days", IntSerializer.b, true)
                p1.a("hours", IntSerializer.b, true)
                p1.a("minutes", IntSerializer.b, true)
                p1.a("seconds", IntSerializer.b, true)
                p1.a("nanoseconds", LongSerializer.b, true)
            }
            3 -> {
                p1 as ClassSerialDescriptorBuilder
                p1.a("years", IntSerializer.b, true)
                p1.a("months", IntSerializer.b, true)
                p1.a("days", IntSerializer.b, true)
                p1.a("hours", IntSerializer.b, true)
                p1.a("minutes", IntSerializer.b, true)
                p1.a("seconds", IntSerializer.b, true)
                p1.a("nanoseconds", LongSerializer.b, true)
            }
            4 -> {
                p1 as ClassSerialDescriptorBuilder
                p1.a("days", IntSerializer.b, false)
            }
            5 -> {
                p1 as ClassSerialDescriptorBuilder
                // year uses an Int serializer while month and day use Short; all three pass false.
                p1.a("year", IntSerializer.b, false)
                p1.a("month", ShortSerializer.b, false)
                p1.a("day", ShortSerializer.b, false)
            }
            6 -> {
                p1 as ClassSerialDescriptorBuilder
                // Mode 6 combines mode 5's three date fields with mode 7's four time fields, and
                // second and nanosecond are the only ones passing true.
                p1.a("year", IntSerializer.b, false)
                p1.a("month", ShortSerializer.b, false)
                p1.a("day", ShortSerializer.b, false)
                p1.a("hour", ShortSerializer.b, false)
                p1.a("minute", ShortSerializer.b, false)
                p1.a("second", ShortSerializer.b, true)
                p1.a("nanosecond", IntSerializer.b, true)
            }
            7 -> {
                p1 as ClassSerialDescriptorBuilder
                p1.a("hour", ShortSerializer.b, false)
                p1.a("minute", ShortSerializer.b, false)
                p1.a("second", ShortSerializer.b, true)
                p1.a("nanosecond", IntSerializer.b, true)
            }
            8 -> {
                p1 as ClassSerialDescriptorBuilder
                p1.a("months", IntSerializer.b, false)
            }
            9 -> {
                p1 as ClassSerialDescriptorBuilder
                p1.a("nanoseconds", LongSerializer.b, false)
            }
            10 -> {
                p1 as ClassSerialDescriptorBuilder
                p1.a("year", IntSerializer.b, false)
                p1.a("month", ShortSerializer.b, false)
            }
            11 -> {
                // A non-Error input throws ClassCastException; the first argument is true here,
                // while mode 1 of NavigationResultHandler passes false.
                return LooseState.ShowMessage<Nothing?>(true, message = (p1 as DataResult.Error).message)
            }
            12 -> {
                p1 as ClassSerialDescriptorBuilder
                // epochSeconds passes false and nanosecondsOfSecond passes true, both with Long
                // serializers.
                p1.a("epochSeconds", LongSerializer.b, false)
                p1.a("nanosecondsOfSecond", LongSerializer.b, true)
            }
            else -> {
                // Only checks that the input is a String, which throws otherwise, and returns
                // Unit.
                p1 as String
            }
        }
        return Unit
    }
}
