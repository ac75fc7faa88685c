/*
 * Implements many unrelated callbacks as one Function1 class. Each instance pairs a captured value
 * with a case number, and invoke casts both that value and its argument to the types the case
 * expects. The cases fall into a few groups: forwarding UI events to view models, Compose drawing
 * and disposable effects, building Ktor requests and multipart forms, mapping DataResult.Success
 * payloads into StickyState values, and configuring a Balloon tooltip. Instances share no state
 * except the global activeCaptureGuards counter that case 4 changes. A captured value or argument
 * of the wrong type for caseIndex makes a cast fail when invoke runs, not when the instance is
 * built.
 */
package com.cytario.core.presentation.coins_pair_chooser

import android.app.Activity
import android.os.Build
import android.view.WindowManager
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.LinearGradient
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.node.LayoutNodeDrawScope
import com.cytario.core.domain.model.TextSwitcherSide
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.LiteResponseList
import com.cytario.core.domain.util.UserUtil
import com.cytario.core.ui.component.PageState
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.theme.overlayBackgroundColors
import com.cytario.core.ui.util.activeCaptureGuards
import com.cytario.core.ui.util.decodeBase64Bitmap
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.dual_investment.presentation.historyDetails.InvestmentHistoryDetailsModel
import com.cytario.dual_investment.presentation.historyDetails.InvestmentHistoryDetailsViewModel
import com.cytario.internalTransfer.presentation.internal_transfer_result.InternalTransferResultViewModel
import com.cytario.invite_friends.presentation.component.inviteFriendsSheet.InviteFriendsSheetViewModel
import com.cytario.margin.presentation.leverageChooserSheet.LeverageChooserSheetUiAction
import com.cytario.margin.presentation.leverageChooserSheet.LeverageChooserSheetViewModel
import com.cytario.market_detail.presentation.MarketDetailResultMapper
import com.cytario.multi_wallet.presentation.mainScreen.MultiWalletMainScreenUiAction
import com.cytario.multi_wallet.presentation.mainScreen.MultiWalletMainScreenViewModel
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.deposit.DepositHistoryUiModel
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.otc.OTCHistoryUiModel
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.spot.SpotHistoryUiModel
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.transfer.TransferHistoryUiModel
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.withdraw.WithdrawHistoryUiModel
import com.cytario.news.presentation.news.NewsUiModel
import com.cytario.news.presentation.newsDetails.NewsDetailsUiModel
import com.cytario.pages.presentation.faq.FaqUiModel
import com.cytario.pages.presentation.faq.FaqViewModel
import com.cytario.pages.presentation.terms.TermsScreenUiModel
import com.cytario.pages.presentation.terms.TermsScreenViewModel
import com.cytario.price.presentation.allPrices.AllPricesScreenUiActions
import com.cytario.price.presentation.allPrices.AllPricesScreenUiModel
import com.cytario.price.presentation.allPrices.AllPricesScreenViewModel
import com.cytario.security.presentation.components.addressBookChooser.AddressBookChooserModel
import com.cytario.security.presentation.components.addressBookChooser.AddressBookChooserViewModel
import com.cytario.security.presentation.pages.address_list.AddressListViewModel
import com.cytario.security.presentation.pages.google_support_code.GoogleSupportCodeModel
import com.cytario.security.presentation.pages.google_support_code.GoogleSupportCodeViewModel
import com.cytario.services.dual_investment.domain.entity.DetailedInvestmentResponse
import com.cytario.services.lite.addressBook.domain.entity.AddressBook
import com.cytario.services.lite.addressBook.domain.entity.AddressBooks
import com.cytario.services.lite.addressBook.domain.entity.AddressStatus
import com.cytario.services.lite.content.domain.entity.terms.Rule
import com.cytario.services.lite.ticket.domain.requests.TicketRequest
import com.cytario.services.news.domain.entity.NewsDetailsResponse
import com.cytario.services.pro.assets.domain.entity.WalletType
import com.cytario.services.sso.users.domain.entity.GoogleSecretHolder
import com.cytario.services.sso.users.domain.entity.UserBasicInformation
import com.cytario.util.common.ext.appendJpegExtension
import com.cytario.util.common.ext.orPlaceholder
import com.cytario.data.remote.network.ClientSettingsConfigurator
import com.cytario.services.kyc.smart.data.remote.networking.api.BufferedFileStreamSupplier
import com.cytario.core.domain.model.WalletType as DomainWalletType
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.google.common.util.concurrent.ListenableFuture
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.OnBalloonDismissListener
import com.skydoves.balloon.compose.setBackgroundColor
import com.skydoves.balloon.compose.setOverlayColor
import com.skydoves.balloon.overlay.BalloonOverlayCircle
import io.ktor.client.engine.okhttp.OkHttpConfig
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.request.forms.FormBuilder
import io.ktor.client.request.forms.FormPart
import io.ktor.client.request.forms.InputProvider
import io.ktor.client.request.header
import io.ktor.http.ContentType
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders
import io.ktor.http.append
import java.io.File
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList

/**
 * Shared callback body: [caseIndex] selects which callback runs against the [captured] value.
 */
class SwitchLambda(val captured: Any?, val caseIndex: Int) : Function1<Any?, Any?> {

    /**
     * The suppression covers the generic casts, such as ListenableFuture<ProcessCameraProvider>,
     * whose type arguments cannot be checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? {
        // The result type depends on the case. Side-effect cases return Unit, mapping cases return
        // a StickyState or null, and paging cases return an item id. Case 2 and case 4 return the
        // onDispose result, and case 24 returns a ContentTransform. Any caseIndex outside 0 to 28,
        // including a negative one, runs the ticket-form branch.
        return when (caseIndex) {
            // o must be the current query String, and it is forwarded as a QueryChanged action.
            0 -> {
                (captured as CoinsPairChooserViewModel).onAction(CoinsPairChooserUiAction.QueryChanged(o as String))
                Unit
            }
            // Draws only the node's own content and adds no decoration.
            1 -> {
                (captured as LayoutNodeDrawScope).drawContent()
                Unit
            }
            // Nothing is done on entry; the work happens only at disposal. At that point
            // future.get() blocks until the provider is available, then every use case bound to it
            // is unbound.
            2 -> {
                val future = captured as ListenableFuture<ProcessCameraProvider>
                (o as DisposableEffectScope).onDispose {
                    future.get().unbindAll()
                }
            }
            // Content is drawn first and the gradient rect second, so the gradient covers the
            // content. The rect spans the whole draw size.
            3 -> {
                val scope = o as ContentDrawScope
                scope.drawContent()
                scope.drawRect(captured as LinearGradient, size = scope.size)
                Unit
            }
            // Reference-counts the screens that request FLAG_SECURE through the global
            // activeCaptureGuards. With two nested guarded screens the count goes 1, then 2.
            // Disposing the inner one leaves 1, so the flag stays set. Disposing the outer one
            // reaches 0 and clears the flag. A null activity still changes the counter.
            4 -> {
                val activity = captured as Activity?
                val scope = o as DisposableEffectScope
                activeCaptureGuards++
                activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
                scope.onDispose {
                    activeCaptureGuards--
                    if (activeCaptureGuards == 0) {
                        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
                    }
                }
            }
            // o must be a UiState, and it replaces the view model's state unchanged.
            5 -> {
                (captured as BaseViewModel).setUiState(o as UiState)
                Unit
            }
            // The captured Chucker builder is wrapped in ClientSettingsConfigurator, which is
            // applied to the OkHttp engine config.
            6 -> {
                (o as OkHttpConfig).config(ClientSettingsConfigurator(captured as ChuckerInterceptor.Builder))
                Unit
            }
            // Default headers for requests built with DefaultRequest. The token is read from
            // storage each time this block runs.
            7 -> {
                val util = captured as UserUtil
                val builder = o as DefaultRequest.DefaultRequestBuilder
                builder.header(HttpHeaders.ContentType, ContentType.Application.a)
                // A missing key and a blank token both lead to no Authorization header. The token
                // is sent exactly as stored, and no scheme prefix is added here.
                val token = util.storage.getString("token") ?: ""
                if (token.isNotBlank()) {
                    builder.header(HttpHeaders.Authorization, token)
                }
                builder.header("device-type", "mobile")
                builder.header("os-name", "android")
                // Build.VERSION.RELEASE is the device's user-visible Android version string.
                builder.header("os-version", Build.VERSION.RELEASE)
                builder.header("app-name", "example-app")
                builder.header("app-version", "8.25.0.0")
                builder.header("accept-language", "fa")
                Unit
            }
            // Copies investment and details from the response into the current model and keeps its
            // other fields. A null payload returns null instead of a state. A null current model
            // gives StickyState.Success(null).
            8 -> {
                val model = captured as InvestmentHistoryDetailsViewModel
                val response = (o as DataResult.Success<*>).data as DetailedInvestmentResponse?
                if (response != null) {
                    val current = model.currentState().uiModel() as InvestmentHistoryDetailsModel?
                    StickyState.Success(
                        current?.copy(investment = response.investment, details = response.details)
                    )
                } else {
                    null
                }
            }
            // Ignores o and wraps the current UI model in Success again.
            9 -> {
                val model = captured as InternalTransferResultViewModel
                StickyState.Success(model.currentState().uiModel())
            }
            // The referral code falls back from referralCode to inviteCode to an empty string. For
            // example, a null referralCode with inviteCode "X" gives "X". A null payload also
            // gives "".
            10 -> {
                val model = captured as InviteFriendsSheetViewModel
                val info = (o as DataResult.Success<*>).data as UserBasicInformation?
                val profile = info?.toProfile()
                val current = model.currentUiModel()
                val code = profile?.referralCode ?: profile?.inviteCode ?: ""
                StickyState.Success(current.copy(referralCode = code))
            }
            // o is the slider position as a Float.
            11 -> {
                (captured as LeverageChooserSheetViewModel).onAction(
                    LeverageChooserSheetUiAction.OnSliderValueChanged(o as Float)
                )
                Unit
            }
            // Maps the service WalletType to the domain enum. Any other value, including null,
            // returns Unit from invoke without sending a tab action.
            12 -> {
                val model = captured as MultiWalletMainScreenViewModel
                val tab = when (o as WalletType?) {
                    WalletType.Main -> DomainWalletType.Main
                    WalletType.TradingBots -> DomainWalletType.TradingBots
                    WalletType.Margin -> DomainWalletType.Margin
                    else -> return Unit
                }
                model.onAction(MultiWalletMainScreenUiAction.OnChangeTab(tab))
                Unit
            }
            // A key lookup where o is a list position. It returns the id of the paging item at
            // that index, and an index outside items throws. Cases 14 to 17 follow the same
            // pattern over their own history models.
            13 -> {
                (captured as DepositHistoryUiModel).paging.items[o as Int].id
            }
            14 -> {
                (captured as OTCHistoryUiModel).paging.items[o as Int].id
            }
            15 -> {
                (captured as SpotHistoryUiModel).paging.items[o as Int].id
            }
            16 -> {
                (captured as TransferHistoryUiModel).paging.items[o as Int].id
            }
            17 -> {
                (captured as WithdrawHistoryUiModel).paging.items[o as Int].id
            }
            18 -> {
                val model = captured as NewsUiModel
                val paging = model.paging
                // An error on the first page is not shown as a paging error
                if (paging.page != 1) {
                    // Only isError changes; page and items stay as they were. Page 3, for example,
                    // gives Success with isError true.
                    StickyState.Success(model.copy(paging = paging.copy(isError = true)))
                } else {
                    null
                }
            }
            // Builds a fresh model from the response's news and keeps the captured newsId. A null
            // payload gives a model with null news.
            19 -> {
                val model = captured as NewsDetailsUiModel
                val response = (o as DataResult.Success<*>).data as NewsDetailsResponse?
                StickyState.Success(NewsDetailsUiModel(response?.news, model.newsId))
            }
            20 -> {
                val model = captured as FaqViewModel
                val success = o as DataResult.Success<*>
                // The FAQ list is set only when a current model exists; otherwise the result is
                // Success(null). A null payload or null items gives an empty list.
                val faqModel = if (model.currentState().uiModel() as FaqUiModel? != null) {
                    val faqs = (success.data as LiteResponseList?)?.items?.toList() ?: emptyList()
                    FaqUiModel(faqs)
                } else {
                    null
                }
                StickyState.Success(faqModel)
            }
            // Configures a tooltip with a visible circular overlay. Touching outside the balloon
            // or clicking the overlay dismisses it, and both paths reach the captured dismiss
            // listener.
            21 -> {
                val builder = o as Balloon.Builder
                builder.setBackgroundColor(Color.g)
                builder.setMarginHorizontal(20)
                builder.setDismissWhenTouchOutside(true)
                builder.setDismissWhenOverlayClicked(true)
                builder.setIsVisibleOverlay(true)
                builder.setOnBalloonDismissListener(captured as OnBalloonDismissListener)
                builder.setOverlayShape(BalloonOverlayCircle(80f))
                builder.setOverlayColor(overlayBackgroundColors.color)
                builder.setArrowPosition(builder.arrowPosition)
                Unit
            }
            22 -> {
                val model = captured as TermsScreenViewModel
                val rule = (o as DataResult.Success<*>).data as Rule?
                if (rule == null) {
                    StickyState.Empty<TermsScreenUiModel>(null)
                } else {
                    val termsModel = if (model.currentState().uiModel() as TermsScreenUiModel? != null) {
                        TermsScreenUiModel(rule)
                    } else {
                        null
                    }
                    StickyState.Success(termsModel)
                }
            }
            // Ignores o and sends the toggle action that flips textSwitcherSide.
            23 -> {
                (captured as AllPricesScreenViewModel).onAction(AllPricesScreenUiActions.ToggleTextSwitcherSide)
                Unit
            }
            24 -> {
                val model = captured as AllPricesScreenUiModel
                val scope = o as AnimatedContentTransitionScope<*>
                // The enter and exit slides always move in opposite directions, and the pair
                // mirrors when textSwitcherSide flips. Each slide is combined with a fade.
                when (model.textSwitcherSide) {
                    TextSwitcherSide.Left -> {
                        val enter = scope.slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Left) + fadeIn()
                        val exit = scope.slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Right) + fadeOut()
                        enter togetherWith exit
                    }
                    TextSwitcherSide.Right -> {
                        val enter = scope.slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Right) + fadeIn()
                        val exit = scope.slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Left) + fadeOut()
                        enter togetherWith exit
                    }
                }
            }
            25 -> {
                val model = captured as AddressBookChooserViewModel
                val books = (o as DataResult.Success<*>).data as AddressBooks?
                val list: PersistentList<AddressBook> = books?.addresses?.toPersistentList() ?: persistentListOf()
                // Splits addresses by status. Statuses other than Whitelist and Regular appear in
                // neither list but still count toward hasAddresses. For example, one Whitelist
                // entry plus one entry of another status gives a whitelist of 1, an empty regular
                // list, and hasAddresses true.
                val grouped = list.groupBy { it.status }
                val whitelist = grouped[AddressStatus.Whitelist] ?: emptyList()
                val regular = grouped[AddressStatus.Regular] ?: emptyList()
                val current = model.currentState().uiModel() as AddressBookChooserModel?
                StickyState.Success(
                    current?.copy(
                        whitelistAddresses = whitelist.toPersistentList(),
                        regularAddresses = regular.toPersistentList(),
                        hasAddresses = list.isNotEmpty()
                    )
                )
            }
            26 -> {
                val model = captured as AddressListViewModel
                val current = model.currentModel()
                // Ignores o. Paging is replaced by a new PagingState with isLastPage and isError
                // set, so its other fields take their defaults, and the case returns null.
                model.updateModel(current.copy(paging = PagingState(isLastPage = true, isError = true)))
                null
            }
            27 -> {
                val model = captured as GoogleSupportCodeViewModel
                val success = o as DataResult.Success<*>
                // A missing secret key or QR code falls back to "-" through orPlaceholder.
                val secretKey = (success.data as GoogleSecretHolder?)?.secret?.secretKey.orPlaceholder("-")
                val qrCode = (success.data as GoogleSecretHolder?)?.secret?.qrCode
                // The QR code string is decoded from Base64 into a bitmap. isEnabled is copied
                // from the view model, and the page state is always Success.
                val bitmap = decodeBase64Bitmap(qrCode.orPlaceholder("-"), MarketDetailResultMapper(29))
                StickyState.Success(GoogleSupportCodeModel(secretKey, bitmap, model.isEnabled, PageState.Success))
            }
            28 -> {
                val file = captured as File
                val builder = o as FormBuilder
                // Appends two parts. The first is a FormPart keyed by the file name, whose value
                // comes from appendJpegExtension.
                val part = FormPart(file.name, file.appendJpegExtension())
                builder.append(part)
                // readBytes loads the whole file into memory before the "image" part is appended.
                val bytes = file.readBytes()
                val headers = Headers.build {
                    append(HttpHeaders.ContentType, ContentType.MultiPart.a)
                    append(HttpHeaders.ContentDisposition, "filename=" + file.appendJpegExtension())
                }
                builder.append("image", bytes, headers)
                Unit
            }
            else -> {
                // Builds a support-ticket form. This branch also runs for every caseIndex not
                // matched above.
                val request = captured as TicketRequest
                val builder = o as FormBuilder
                val file = request.file
                val extension = request.fileExtension
                if (file != null) {
                    // The extension is matched case-insensitively, so "PNG" gives image/png and
                    // both jpg and jpeg give image/jpeg. An unknown or null extension gives
                    // application/octet-stream.
                    val contentType = when (extension?.lowercase()) {
                        "bmp" -> "image/bmp"
                        "gif" -> "image/gif"
                        "jpg" -> "image/jpeg"
                        "png" -> "image/png"
                        "jpeg" -> "image/jpeg"
                        "webp" -> "image/webp"
                        else -> "application/octet-stream"
                    }
                    // The file is streamed through an InputProvider with its declared length
                    // instead of being read into memory.
                    val provider = InputProvider(file.length(), BufferedFileStreamSupplier(file, 5))
                    val headers = Headers.build {
                        append(HttpHeaders.ContentType, contentType)
                        append(
                            HttpHeaders.ContentDisposition,
                            "attachment; filename=\"" + file.name + (if (extension != null) ".$extension" else "") + "\""
                        )
                    }
                    builder.append("image", provider, headers)
                }
                // Title, message and department_id are always appended. tracking_code is appended
                // only when it is non-null.
                builder.append("title", request.title)
                val trackingCode = request.trackingCode
                if (trackingCode != null) {
                    builder.append("tracking_code", trackingCode)
                }
                builder.append("message", request.message)
                builder.append("department_id", request.departmentId)
                // Priority is sent as its value, with empty part headers.
                builder.append("priority", request.priority.value, Headers.Empty)
                Unit
            }
        }
    }
}
