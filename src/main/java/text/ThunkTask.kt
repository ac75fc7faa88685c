/*
 * Holds the inputs for one of four deferred computations and runs it when invoked: laying out a
 * chart label through buildStaticLayout, applying a tab click, or composing one of two parse error
 * messages. The primary constructor is private, so kind is set only through the four public
 * constructors, which map their parameters onto intArg, first, second and third. Nothing is
 * computed at construction, and values behind mutable holders are read when invoke runs.
 */
package text

import androidx.compose.runtime.MutableIntState
import com.cytario.core.ui.chart.CustomTextComponent
import com.cytario.core.ui.chart.buildStaticLayout
import com.cytario.core.ui.component.TabItem
import com.patrykandpatrick.vico.core.chart.draw.`ChartDrawContextExtensionsKt$chartDrawContext$1`
import kotlinx.datetime.internal.format.parser.NumberConsumptionError
import kotlinx.datetime.internal.format.parser.NumberSpanParserOperation
import kotlinx.datetime.internal.format.parser.StringSetParserOperation
import kotlin.jvm.internal.Ref

/**
 * Deferred task selected by [kind]: builds a chart label layout, handles a tab click,
 * or builds a parse error message.
 */
class ThunkTask private constructor(
    val kind: Int,
    val intArg: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
) : () -> Any? {
    /**
     * The width is stored as intArg and used later as the layout width.
     */
    constructor(
        component: CustomTextComponent,
        drawContext: `ChartDrawContextExtensionsKt$chartDrawContext$1`,
        text: CharSequence,
        width: Int
    ) : this(0, width, component, drawContext, text)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val component = first as CustomTextComponent
            val drawContext = second as `ChartDrawContextExtensionsKt$chartDrawContext$1`
            val textPaint = component.textPaint
            // The text size is written into the component's own paint, so it stays set on that
            // paint after this call.
            textPaint.textSize = drawContext.a.c(component.textSizeSp)
            buildStaticLayout(
                text = third as CharSequence,
                textPaint = textPaint,
                width = intArg,
                alignment = component.textAlignment
            )
        }
        // The selected index is stored before the callback runs, so the callback already sees the
        // new selection.
        1 -> {
            (third as MutableIntState).intValue = intArg
            (first as (TabItem) -> Unit).invoke(second as TabItem)
            Unit
        }
        // intArg indexes the operation's consumers and must be in range, or
        // IndexOutOfBoundsException is thrown; a null input is concatenated as "null".
        2 -> "Can not interpret the string '" + (first as String?) + "' as " +
            (second as NumberSpanParserOperation<*>).consumers[intArg].whatThisExpects +
            ": " +
            (third as NumberConsumptionError).errorMessage()
        else -> "Expected " +
            (first as StringSetParserOperation<*>).whatThisExpects +
            " but got " +
            (third as CharSequence).subSequence(intArg, (second as Ref.IntRef).element).toString()
    }

    constructor(tabIndex: Int, onTabClick: (TabItem) -> Unit, tab: TabItem, selectedIndex: MutableIntState) :
        this(1, tabIndex, onTabClick, tab, selectedIndex)

    constructor(
        input: String?,
        operation: NumberSpanParserOperation<*>,
        consumerIndex: Int,
        error: NumberConsumptionError
    ) : this(
        kind = 2,
        intArg = consumerIndex,
        first = input,
        second = operation,
        third = error
    )

    /**
     * endIndex is a Ref, so the end is read at invoke time and must lie between startIndex and the
     * input length. For example, input "abcdef" with startIndex 2 and endIndex.element 4 gives a
     * message ending in "but got cd".
     */
    constructor(operation: StringSetParserOperation<*>, input: CharSequence, startIndex: Int, endIndex: Ref.IntRef) :
        this(3, startIndex, operation, endIndex, input)
}
