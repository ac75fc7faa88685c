/*
 * Packs nine unrelated lambda bodies into one Function1, and the integer a picks which body runs
 * on each call. Each body casts the captured value c and the argument to the types it expects,
 * reads the flag b, and either changes an object or returns a new value. Bodies 0 and the default
 * one set up graphics layers and draw scopes, 1 fills in slider semantics, 2 forwards text-field
 * changes, 3 to 6 work with view models, and 7 appends encoded bytes to a StringBuilder. The
 * fields are fixed at construction, so the only state a call touches is what c refers to.
 */
package androidx.compose.material.pullrefresh

import androidx.compose.animation.core.EasingKt
import androidx.compose.material3.SliderKt
import androidx.compose.material3.SliderState
import androidx.compose.material3.c1_2
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertiesKt
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.input.TextFieldValue

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.theme.surfaceOnyx
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.dual_investment.presentation.history.HistoryUiAction
import com.cytario.dual_investment.presentation.history.HistoryViewModel
import com.cytario.price.presentation.market_chooser.MarketChooserUiAction
import com.cytario.price.presentation.market_chooser.MarketChooserUiModel
import com.cytario.price.presentation.market_chooser.MarketChooserViewModel
import com.cytario.price.presentation.markets.CategoryChip
import com.cytario.price.presentation.markets.CategoryType
import com.cytario.pro.markets.domain.entity.MarketCategory
import com.cytario.spot_trade.makerTakerSheet.MarketTakerSheetUiModel
import com.cytario.spot_trade.makerTakerSheet.MarketTakerSheetViewModel
import com.cytario.wallet.presentation.withdraw.crypto.withdraw.WithdrawCryptoViewModel

import io.ktor.http.CodecsKt

import ir.myter.bit24.R

import kotlin.jvm.functions.Function1
import kotlin.math.MathKt

/**
 * Function shared by several call sites: [a] selects the body that runs,
 * [c] is the captured value and [b] the captured flag.
 */
class d_2(
    @JvmField val c: Any?,
    @JvmField val b: Boolean,
    @JvmField val a: Int
) : Function1<Any?, Any?> {

    /**
     * Lets callers pass the flag first; it only reorders the arguments into the primary
     * constructor.
     */
    constructor(b: Boolean, c: Any?, a: Int) : this(c, b, a)

    /**
     * Dispatches on a, and any value outside 0 to 7 falls to the else body; passing a c or
     * argument of the wrong type for that body throws ClassCastException at the cast.
     */
    override fun invoke(arg: Any?): Any? {
        when (this.a) {
            7 -> {
                val sb = c as StringBuilder
                val byte = arg as Byte
                // A byte found in either CodecsKt set is appended as its own character; any other
                // byte goes through CodecsKt.g, except that a space byte becomes '+' when b is
                // true.
                if (CodecsKt.a.contains(byte) || CodecsKt.f.contains(byte)) {
                    sb.append(byte.toInt().toChar())
                } else if (!this.b || byte != 0x20.toByte()) {
                    sb.append(CodecsKt.g(byte))
                } else {
                    sb.append('+')
                }
                return Unit
            }
            // Uses the Boolean argument to choose between marking the address as not whitelisted
            // and running validateInputs with the whitelist value and b.
            6 -> {
                val withdrawCryptoViewModel = c as WithdrawCryptoViewModel
                if (!(arg as Boolean)) {
                    withdrawCryptoViewModel.updateStateModel(
                        withdrawCryptoViewModel.currentModel.copy(isAddressNotWhitelisted = true)
                    )
                } else {
                    withdrawCryptoViewModel.validateInputs(
                        withdrawCryptoViewModel.whitelistUtil.get(),
                        this.b
                    )
                }
                return Unit
            }
            // Ignores the argument and builds a Success copy of the current model with the
            // favourite flag set to the inverse of b, on both the base coin and the model; it
            // returns null when there is no model yet.
            5 -> {
                val marketTakerSheetViewModel = c as MarketTakerSheetViewModel
                val marketTakerSheetUiModel = marketTakerSheetViewModel.state.uiModel as MarketTakerSheetUiModel?
                if (marketTakerSheetUiModel != null) {
                    val baseCoin = marketTakerSheetUiModel.baseCoin
                    val isFavorite = !this.b
                    return StickyState.Success(
                        marketTakerSheetUiModel.copy(
                            baseCoin = baseCoin.copy(isFavorite = isFavorite),
                            isFavorite = isFavorite,
                            viewState = ViewState.Content
                        )
                    )
                }
                return null
            }
            // Turns a loaded category page into chips: "All" first, then one Remote chip per
            // category with its title and slug.
            4 -> {
                val marketChooserViewModel = c as MarketChooserViewModel
                val success = arg as DataResult.Success<*>
                val pagination = success.data as Pagination<*>?
                val categories = pagination?.data
                val categoryChips = arrayListOf(CategoryChip(R.string.all, null, null, type = CategoryType.All))
                if (categories != null) {
                    @Suppress("UNCHECKED_CAST")
                    for (category in categories as ArrayList<MarketCategory>) {
                        categoryChips.add(
                            CategoryChip(
                                null,
                                category.title,
                                category.slug,
                                type = CategoryType.Remote
                            )
                        )
                    }
                }
                // Inserting Favorites at index 0 pushes All to index 1, so the selected chip below
                // is All either way; for example, b true and three categories give Favorites, All,
                // c1, c2, c3 with index 1 selected.
                if (this.b) {
                    categoryChips.add(0, CategoryChip(R.string.favorites, null, null, type = CategoryType.Favorites))
                }
                // Each branch rebuilds the same StickyState subtype around the updated model; a
                // null model stays null.
                val state = marketChooserViewModel.state
                return when (state) {
                    is StickyState.Error -> {
                        val error = marketChooserViewModel.state as StickyState.Error<*, *>
                        val uiModel = marketChooserViewModel.state.uiModel as MarketChooserUiModel?
                        val updatedModel = uiModel?.copy(
                            categoryChips = categoryChips,
                            selectedCategoryChip = if (this.b) categoryChips[1] else categoryChips[0]
                        )
                        // The error description fills both text slots, and the existing action is
                        // kept after a cast to MarketChooserUiAction.
                        StickyState.Error(
                            updatedModel,
                            error.description,
                            null,
                            error.action as MarketChooserUiAction,
                            error.description
                        )
                    }
                    is StickyState.Loading -> {
                        val uiModel = marketChooserViewModel.state.uiModel as MarketChooserUiModel?
                        val updatedModel = uiModel?.copy(
                            categoryChips = categoryChips,
                            selectedCategoryChip = if (this.b) categoryChips[1] else categoryChips[0]
                        )
                        StickyState.Loading(updatedModel)
                    }
                    is StickyState.Success -> {
                        val uiModel = marketChooserViewModel.state.uiModel as MarketChooserUiModel?
                        val updatedModel = uiModel?.copy(
                            categoryChips = categoryChips,
                            selectedCategoryChip = if (this.b) categoryChips[1] else categoryChips[0]
                        )
                        StickyState.Success(updatedModel)
                    }
                    is StickyState.Empty -> {
                        val uiModel = marketChooserViewModel.state.uiModel as MarketChooserUiModel?
                        val updatedModel = uiModel?.copy(
                            categoryChips = categoryChips,
                            selectedCategoryChip = if (this.b) categoryChips[1] else categoryChips[0]
                        )
                        StickyState.Empty(updatedModel)
                    }
                }
            }
            // Wraps a failed result as an Error state that keeps the current model; b picks
            // OnRefresh over GetHistory as the retry action.
            3 -> {
                val historyViewModel = c as HistoryViewModel
                val error = arg as DataResult.Error
                return StickyState.Error(
                    historyViewModel.state.uiModel,
                    error.errorBody,
                    error.errors,
                    if (this.b) HistoryUiAction.OnRefresh else HistoryUiAction.GetHistory
                )
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val function1 = c as Function1<Any?, Any?>
                val textFieldValue = arg as TextFieldValue
                // The callback receives the text field's a.b value only when b is false.
                if (!this.b) {
                    function1.invoke(textFieldValue.a.b)
                }
                return Unit
            }
            1 -> {
                val sliderState = c as SliderState
                val properties = arg as SemanticsPropertyReceiver
                SliderKt.a
                // SemanticsPropertiesKt.a is applied only when b is false.
                if (!this.b) {
                    SemanticsPropertiesKt.a(properties)
                }
                // The value from d() is multiplied by 100, passed through MathKt.b, divided by
                // 100f, and stored as text under SemanticsProperties.b.
                properties.b(SemanticsProperties.b, (MathKt.b(sliderState.d() * 100) / 100.0f).toString())
                // Hands SemanticsPropertiesKt.j a c1_2 built around the same slider state with
                // selector 1.
                SemanticsPropertiesKt.j(properties, c1_2(sliderState, 1))
                return Unit
            }
            0 -> {
                val graphicsLayerScope = arg as GraphicsLayerScope
                val pullRefreshState = c as PullRefreshState
                // The low 32 bits of b() are read back as a float, which in Compose's packed Size
                // is the height, and e.a() minus that value is passed to h.
                graphicsLayerScope.h(
                    pullRefreshState.e.a() - Float.fromBits((graphicsLayerScope.b() and 0xffffffffL).toInt())
                )
                // Scaling happens only when b is set and pullRefreshState.b() is false, which the
                // refresh logic treats as not refreshing.
                if (this.b && !pullRefreshState.b()) {
                    // For example, e.a() = 40 and a() = 80 give a fraction of 0.5, which
                    // EasingKt.b then reshapes.
                    val fraction = pullRefreshState.e.a() / pullRefreshState.a()
                    var scale = EasingKt.b.b(fraction)
                    val minScale = 0.0f
                    // The eased value is clamped to 0 to 1 before it is used as both scale
                    // factors.
                    if (scale < 0.0f) {
                        scale = minScale
                    }
                    if (scale > 1.0f) {
                        scale = 1.0f
                    }
                    graphicsLayerScope.r(scale)
                    graphicsLayerScope.C(scale)
                }
                return Unit
            }
            else -> {
                val state = c as State<*>
                val drawScope = arg as DrawScope
                if (!this.b && (state.value as Number).toFloat() > 0.0f) {
                    val color = surfaceOnyx.value
                    // Line centred horizontally, 2px from the top, growing with the state value.
                    val halfLength = 15f
                    // The high 32 bits of b() are the width, so half of it is the horizontal
                    // centre of the line.
                    val startCenterX = Float.fromBits((drawScope.b() shr 32).toInt()) / 2.0f
                    val startProgress = (state.value as Number).toFloat()
                    // Each end point packs x into the high 32 bits and y = 2 into the low 32 bits,
                    // the packed Offset layout. For example, with a width of 200, N1(15) = 30 and
                    // a value of 0.5, the line runs from x = 85 to x = 115.
                    val start = ((startCenterX - drawScope.N1(halfLength) * startProgress).toRawBits().toLong() shl 32) or
                        (2.0f.toRawBits().toLong() and 0xffffffffL)
                    val endCenterX = Float.fromBits((drawScope.b() shr 32).toInt()) / 2.0f
                    val endProgress = (state.value as Number).toFloat()
                    val end = ((drawScope.N1(halfLength) * endProgress + endCenterX).toRawBits().toLong() shl 32) or
                        (2.0f.toRawBits().toLong() and 0xffffffffL)
                    // Stroke width is N1(2f); the remaining arguments are passed to L0 unchanged.
                    val strokeWidth = drawScope.N1(2f)
                    DrawScope.L0(drawScope, color, start, end, strokeWidth, 1, null, 0.0f, 480)
                }
                return Unit
            }
        }
    }
}
