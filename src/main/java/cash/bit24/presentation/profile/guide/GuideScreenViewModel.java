/*
 * Builds fixed guide-tab state: a list holding FirstGuideTab then DefaultGuideTab, with
 * DefaultGuideTab also as the selected tab. Nothing in this class loads or changes that state.
 */
package cash.bit24.presentation.profile.guide;

import java.util.List;

import j2.StateFlowKt;

import o6.ScreenViewModel;

import qu.MutableStateFlow;

import rc.DefaultGuideTab;
import rc.FirstGuideTab;
import rc.GuideState;
import rc.GuideTab;

import zn.ListsKt;

public final class GuideScreenViewModel extends ScreenViewModel {
    public final MutableStateFlow guideState;

    public GuideScreenViewModel() {
        DefaultGuideTab defaultTab = DefaultGuideTab.INSTANCE;
        // The same defaultTab instance goes into the list and into the selection, so the starting
        // selection is one of the listed tabs.
        List tabs = ListsKt.listOf(new GuideTab[]{FirstGuideTab.INSTANCE, defaultTab});
        guideState = StateFlowKt.MutableStateFlow(new GuideState(tabs, defaultTab));
    }
}
