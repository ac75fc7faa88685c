/*
 * Runs one of many unrelated small actions, selected by an integer tag and applied to one stored
 * payload, through a single zero-argument function object. Each branch casts the payload to the
 * type it expects, so the tag and the payload's runtime type must match, or invoke throws
 * ClassCastException. Some branches compute and return a value. Others cause a side effect and
 * return Unit. The longest branch parses an SVG from a decoder's source, sizes it against the
 * request options, and renders it, optionally into a bitmap. Any tag above 28 falls through to the
 * pricing branch.
 */
package androidx.compose.animation.core

import android.graphics.Bitmap
import android.graphics.Canvas

import androidx.compose.foundation.text.input.internal.selection.TextFieldMagnifierKt
import androidx.compose.foundation.text.input.internal.selection.TextFieldMagnifierNodeImpl28
import androidx.compose.foundation.text.modifiers.TextAnnotatedStringNode
import androidx.compose.foundation.text.modifiers.TextStringSimpleNode
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.ripple.AndroidRippleNode
import androidx.compose.material3.internal.FloatProducer
import androidx.compose.runtime.Composer
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.node.DelegatableNodeKt
import androidx.compose.ui.node.DrawModifierNodeKt
import androidx.compose.ui.text.style.TextForegroundStyle
import androidx.compose.ui.tooling.ComposableInvoker
import androidx.compose.ui.tooling.PreviewUtils_androidKt
import androidx.lifecycle.SavedStateHandleSupport
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.b_2
import androidx.savedstate.Recreator
import androidx.savedstate.SavedStateRegistryOwner

import coil3.BitmapImage
import coil3.ExtrasKt
import coil3.Image
import coil3.ImageLoader
import coil3.RealImageLoader
import coil3.decode.DecodeResult
import coil3.decode.DecodeUtils
import coil3.memory.MemoryCache
import coil3.request.ImageRequestsKt
import coil3.size.Scale
import coil3.size.Size
import coil3.svg.Svg
import coil3.svg.SvgDecoder

import com.cytario.auth.presentation.login.screen.confirm_password.LoginConfirmPasswordScreenUiModel
import com.cytario.auth.presentation.login.screen.edit_base_info.LoginEditBaseInfoScreenViewModel
import com.cytario.auth.presentation.register.screen.update_user_info.RegisterUpdateUserInfoScreenViewModel
import com.cytario.bot.presentation.create.smart_rebalance.CreateSmartReBalanceUiModel
import com.cytario.bot.presentation.create.smart_rebalance.components.ReBalancingConditionType
import com.cytario.bot.presentation.details.edit.EditBotBottomSheetUiState
import com.cytario.bot.presentation.details.edit.EditBotBottomSheetViewModel
import com.cytario.core.ui.component.ViewState
import com.cytario.services.club.domain.club.entities.Prize
import com.cytario.services.club.domain.club.entities.enums.PrizeStatus
import com.cytario.services.lite.core.domain.usecase.GetLastAppVersionUseCase
import com.cytario.services.lite.otc.domain.entity.SimpleCoinPricing
import com.cytario.util.common.ext.orPlaceholder

import kotlin.collections.CollectionsKt
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

import kotlinx.coroutines.CoroutineScope

/**
 * Both fields are fixed at construction, so repeated calls take the same branch; results differ
 * between calls only when the payload's own state changes.
 */
class d_2(val payload: Any?, val tag: Int) : () -> Any? {

    /**
     * Every branch returns directly from the when, so no branch falls into the next.
     */
    override fun invoke(): Any? {
        val unit = Unit
        when (tag) {
            0 -> return (payload as CoroutineScope).coroutineContext.j()
            1 -> {
                val state = payload as SeekableTransitionState
                val targetState = state.e
                // A null target stores 0L instead of calling h.
                state.f = targetState?.h() ?: 0L
                return unit
            }
            // Returns the payload unchanged; the cast only checks that it is a Rect.
            2 -> return payload as Rect
            3 -> {
                val node = payload as TextFieldMagnifierNodeImpl28
                // Without this flag the magnifier position cannot be computed.
                if (!node.t) {
                    return Offset.Unspecified
                }
                // The node's current fields are read on each call, so the offset follows later
                // changes to q, r, s and u.
                return TextFieldMagnifierKt.a(
                    node.q,
                    node.r,
                    node.s,
                    node.u.value.packedValue,
                )
            }
            4 -> {
                val node = payload as TextAnnotatedStringNode
                // The field is cleared before the node calls and the draw call run, and the branch
                // always reports true; branch 5 repeats these steps for the simple string node.
                node.F = null
                DelegatableNodeKt.g(node).i0()
                DelegatableNodeKt.g(node).f0()
                DrawModifierNodeKt.a(node)
                return true
            }
            5 -> {
                val node = payload as TextStringSimpleNode
                node.z = null
                DelegatableNodeKt.g(node).i0()
                DelegatableNodeKt.g(node).f0()
                DrawModifierNodeKt.a(node)
                return true
            }
            // Counts every sheet value except Hidden as shown, so both the expanded and the
            // half-expanded values return true.
            6 -> return (payload as ModalBottomSheetState).c.g.value != ModalBottomSheetValue.Hidden
            7 -> {
                DrawModifierNodeKt.a(payload as AndroidRippleNode)
                return unit
            }
            // The check is a threshold, not a mapping: 1.0 or more gives 1.0, while 0.99 gives
            // 0.3.
            8 -> return if ((payload as FloatProducer).invoke() >= 1.0f) 1.0f else 0.3f
            9 -> {
                val style = payload as TextForegroundStyle
                // Returns the payload unchanged after the type check.
                return style
            }
            10 -> {
                val composer = payload as Composer
                try {
                    // The arguments and the composer are passed to the invoker, and Unit is
                    // returned only if the call completes.
                    val args = PreviewUtils_androidKt.a(0, null)
                    ComposableInvoker.c(
                        null,
                        null,
                        composer,
                        *args,
                    )
                    return unit
                } catch (e: Throwable) {
                    // Unwraps the reflection exceptions around the real failure. An
                    // InvocationTargetException wrapping an IllegalStateException rethrows the
                    // IllegalStateException. A reflective exception with no cause is rethrown as
                    // it is, because the break keeps the current value.
                    var cause = e
                    while (cause is ReflectiveOperationException)
                        cause = cause.cause ?: break
                    throw cause
                }
            }
            11 -> return SavedStateHandleSupport.c(payload as ViewModelStoreOwner)
            12 -> {
                val onFullyDrawn = payload as b_2
                // The payload is itself a function, called here for its side effect only.
                onFullyDrawn()
                return unit
            }
            13 -> {
                val owner = payload as SavedStateRegistryOwner
                // The Recreator is built from the same owner that supplies the lifecycle.
                owner.lifecycle.a(Recreator(owner))
                return unit
            }
            // If the current state is null, the safe call gives null and the result is
            // Success(null). Otherwise the copy switches the save button to Loading, disables the
            // other controls and clears the result, error and alert fields.
            14 -> return com.cytario.core.ui.viewmodel.StickyState.Success(
                (payload as LoginEditBaseInfoScreenViewModel).uiState().value?.copy(
                    topContainer = ViewState.Disabled,
                    btnBack = ViewState.Disabled,
                    bg = null,
                    saveMode = null,
                    registerResult = null,
                    loading = null,
                    resendCode = ViewState.Disabled,
                    alertDataModel = null,
                    error = null,
                    saveButton = ViewState.Loading
                )
            )
            // Only a null check; the payload's type is not examined.
            15 -> return payload != null
            16 -> return (payload as GetLastAppVersionUseCase).invoke()
            17 -> return CollectionsKt.K(payload as Pair<*, *>)
            18 -> {
                val builder = payload as ImageLoader.Builder
                val memoryCacheBuilder = MemoryCache.Builder()
                MemoryCache.Builder.b(memoryCacheBuilder, builder.a)
                // The builder's a value is applied before build, so the cache is configured from
                // the loader builder.
                return memoryCacheBuilder.build()
            }
            19 -> return (payload as RealImageLoader).a.e.value
            20 -> {
                val svgDecoder = payload as SvgDecoder
                // The use block closes the source even if parsing throws.
                val source = svgDecoder.a.M2()
                val svg = source.use { svgDecoder.c.a(it) }

                val viewBox = svg.c()
                var width: Float
                var height: Float
                // The viewBox bounds are used only when flag e is set and the viewBox exists.
                // Otherwise the intrinsic width and height are used, and they may be zero or
                // negative.
                if (svgDecoder.e && viewBox != null) {
                    // Render the SVG to the bounds of the viewBox attribute if it exists.
                    width = viewBox.c - viewBox.a
                    height = viewBox.d - viewBox.b
                } else {
                    // Use the width and height attributes of the SVG if they exist.
                    width = svg.width
                    height = svg.height
                }

                val options = svgDecoder.b
                val scale = options.c
                // Density scaling applies only when the requested size equals Size.c. Non-positive
                // dimensions stay as they are, so the 512 fallback below still applies to them.
                if (options.b == Size.c) {
                    val density = (svgDecoder.d(options.a)).toFloat()
                    if (width > 0) {
                        width *= density
                    }
                    if (height > 0) {
                        height *= density
                    }
                }

                // Packed destination size: width in the high 32 bits, height in the low 32 bits.
                val svgSize = DecodeUtils.a(
                    if (width > 0) width.roundToInt() else 512,
                    if (height > 0) height.roundToInt() else 512,
                    options.b,
                    scale,
                    ExtrasKt.b(options, ImageRequestsKt.b) as Size,
                )
                // Unpacking example: the packed value 0x0000_0200_0000_0100 gives dstWidth 512 and
                // dstHeight 256.
                var dstWidth = (svgSize shr 32).toInt()
                var dstHeight = (svgSize and 0xffffffffL).toInt()
                if (width > 0 && height > 0) {
                    // Example with a 100x50 source and a 200x200 destination: the ratios are 2 and
                    // 4. FILL uses 4 and gives 400x200. FIT uses 2 and gives 200x100. The aspect
                    // ratio is kept in both cases.
                    val widthRatio = dstWidth / width
                    val heightRatio = dstHeight / height
                    // The when covers FILL and FIT, the two Scale values, so it needs no else.
                    val multiplier = when (scale) {
                        Scale.FILL -> max(widthRatio, heightRatio)
                        Scale.FIT -> min(widthRatio, heightRatio)
                    }
                    dstWidth = (multiplier * width).toInt()
                    dstHeight = (multiplier * height).toInt()

                    // Scale the viewbox to fill the destination width and height.
                    if (viewBox == null) {
                        svg.e(Svg.ViewBox(0f, 0f, width, height))
                    }
                }

                // Render the SVG into an image with the inferred size.
                svg.d()
                svg.a()
                svg.b(options)
                // When either intrinsic dimension was not positive, the ratio step is skipped, and
                // the size returned by DecodeUtils is used as it is.
                val svgImage = svg.f(dstWidth, dstHeight)

                var image: Image = svgImage
                if (svgDecoder.f) {
                    // The bitmap matches the rendered image's c and d dimensions, and the image is
                    // drawn onto it through a Canvas. The isSampled value below repeats the same
                    // flag.
                    val bitmap = Bitmap.createBitmap(svgImage.c, svgImage.d, Bitmap.Config.ARGB_8888)
                    svgImage.c(Canvas(bitmap))
                    image = BitmapImage(bitmap)
                }
                return DecodeResult(image, isSampled = svgDecoder.f)
            }
            // The copy sets the back button to Loading, disables the underline and clears the
            // alert.
            21 -> return com.cytario.core.ui.viewmodel.StickyState.Success(
                (payload as LoginConfirmPasswordScreenUiModel).copy(
                    btnBackModel = ViewState.Loading,
                    undelineModel = ViewState.Disabled,
                    alertDataModel = null,
                ),
            )
            // As with branch 14, a null current state gives Success(null). Otherwise every input
            // is disabled, the save button shows Loading, and the error, alert and result fields
            // are cleared.
            22 -> return com.cytario.core.ui.viewmodel.StickyState.Success((payload as RegisterUpdateUserInfoScreenViewModel).uiState().value?.copy(
                fullName = ViewState.Disabled,
                fullNameErrorId = null,
                email = ViewState.Disabled,
                emailErrorId = null,
                error = null,
                phone = ViewState.Disabled,
                phoneErrorId = null,
                saveButton = ViewState.Loading,
                alertState = null,
                registerResult = null,
            ))
            // True while the asset paging state is empty or still loading.
            23 -> return payload.let { it as CreateSmartReBalanceUiModel }.userAssetsPagingState.let { it.isEmpty || it.isLoading }
            // Equality against the enum, so a null or any other condition type gives false.
            24 -> return payload == ReBalancingConditionType.PERCENT
            25 -> return com.cytario.core.ui.viewmodel.StickyState.Success(
                (payload as EditBotBottomSheetUiState).copy(
                    sheetState = ViewState.Loading,
                ),
            )
            // Restores the sheet to Content, the counterpart of branch 25, which sets it to
            // Loading. A null current state gives Success(null).
            26 -> return com.cytario.core.ui.viewmodel.StickyState.Success(
                (payload as EditBotBottomSheetViewModel).uiState().value?.copy(
                    sheetState = ViewState.Content,
                ),
            )
            27 -> return payload != null
            // A null payload or a null status gives false through the safe call, because null is
            // never an Active instance.
            28 -> return (payload as Prize?)?.statusType is PrizeStatus.Active
            else -> return (payload as SimpleCoinPricing).run { dailyChanges.orPlaceholder("-") }
        }
    }

}
