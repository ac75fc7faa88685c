/*
 * Exposes one news item's details to the UI. The item id comes from saved navigation state under
 * "news_id". The constructor creates a single state flow that starts empty. It wraps that flow as
 * the read-only `uiState`, then launches `NewsDetailsLoader` in the view model scope, which is
 * handed this instance.
 */
package cash.bit24.presentation.news.newsDetails;

import androidx.lifecycle.SavedStateHandle;

import newsapi.NewsRepo;

import coroutine.CoroutineLaunchKt;

import newsdetails.LoadNewsDetailsState;
import newsdetails.NewsDetailsLoader;

import extensions.FlowExtensions;

import base.BaseViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;
import flowstate.StateFlowAdapter;

import kotlinx.coroutines.flow.StateFlowKt;

public final class NewsDetailsViewModel extends BaseViewModel {

    public final NewsRepo apiRepo;
    public final MutableStateFlow newsDetailsState;
    public final String newsId;
    public final StateFlowAdapter uiState;

    public NewsDetailsViewModel(SavedStateHandle savedStateHandle, NewsRepo apiRepo) {
        super();
        this.apiRepo = apiRepo;

        String id = (String) savedStateHandle.get("news_id");
        // A missing id does not fail; it falls back to "0", so the loader always gets a non-null
        // string.
        if (id == null) {
            id = "0";
        }
        this.newsId = id;

        MutableStateFlow stateFlow = StateFlowKt.MutableStateFlow(new LoadNewsDetailsState(null));
        this.newsDetailsState = stateFlow;
        // `uiState` wraps the same flow object as `newsDetailsState`, so any value the loader
        // writes there reaches the UI without copying.
        this.uiState = new StateFlowAdapter(stateFlow);

        // Launched last so every field, including the id and the state flow, is assigned before
        // the loader can read them through `this`.
        CoroutineLaunchKt.launch(FlowExtensions.viewModelScope(this), null, 0, new NewsDetailsLoader(this, null), 3);
    }
}
