/*
 * Function0 with two uses, chosen by which constructor ran. The model-and-view-model constructor
 * sets caseIndex 0, and invoke then sends OnChangeTab for the tab at idx. The
 * String-and-EnumDescriptor constructor sets caseIndex 1, and invoke builds an array of idx serial
 * descriptors.
 */
package com.cytario.multi_wallet.presentation.mainScreen;

import com.cytario.core.domain.model.WalletType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.StructureKind;
import kotlinx.serialization.internal.EnumDescriptor;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class TabLambda implements Function0 {
    public final int caseIndex;
    public final int idx;
    /**
     * objs and objs2 hold the UI model and view model for case 0, or the EnumDescriptor and serial
     * name for case 1, and invoke casts them to match.
     */
    public final Object objs;
    public final Object objs2;

    public TabLambda(int i, MultiWalletMainScreenUiModel mainScreenUiModel, MultiWalletMainScreenViewModel mainScreenViewModel) {
        this.caseIndex = 0;
        this.objs2 = mainScreenViewModel;
        this.objs = mainScreenUiModel;
        this.idx = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                MultiWalletMainScreenViewModel vm = (MultiWalletMainScreenViewModel) this.objs2;
                MultiWalletMainScreenUiModel model = (MultiWalletMainScreenUiModel) this.objs;
                int i = this.idx;
                // idx must be a valid position in model.tabs at click time, or get throws
                // IndexOutOfBoundsException.
                vm.onAction(new MultiWalletMainScreenUiAction.OnChangeTab((WalletType) model.tabs.get(i)));
                return Unit.INSTANCE;

            default:
                String serialName = (String) this.objs2;
                PluginGeneratedSerialDescriptor serialDescriptor = (EnumDescriptor) this.objs;
                int i2 = this.idx;
                SerialDescriptor[] serialDescriptorArr = new SerialDescriptor[i2];
                for (int i3 = 0; i3 < i2; i3++) {
                    // Each entry joins serialName, a dot and serialDescriptor.e[i3], and passes
                    // the result with StructureKind.OBJECT and no element descriptors to
                    // SerialDescriptorsKt.d. With idx 2 the names use e[0] and e[1], and idx 0
                    // returns an empty array.
                    serialDescriptorArr[i3] = SerialDescriptorsKt.d(serialName + "." + serialDescriptor.e[i3], StructureKind.OBJECT.INSTANCE, new SerialDescriptor[0]);
                }
                return serialDescriptorArr;
        }
    }

    public TabLambda(int i, String str, EnumDescriptor enumDescriptor) {
        this.caseIndex = 1;
        this.idx = i;
        this.objs2 = str;
        this.objs = enumDescriptor;
    }
}
