/*
 * Builds arrays once, at class load, that map enum ordinals to small case numbers so switch
 * statements can branch on an int.
 */
package app.gallaza.ui;

import com.gallaza.gallazaSdk.navigation.domain.models.GallazaFlowType;
import com.gallaza.gallazaSdk.providerselection.ui.models.UrjanetFlowTypeEnum;

// Ordinal lookup tables for switch statements over the flow type enums.
public abstract class FlowTypeSwitchMaps {

    public static final int[] $SwitchMap$com$gallaza$gallazaSdk$providerselection$ui$models$UrjanetFlowTypeEnum;

    public static final int[] $SwitchMap$com$gallaza$gallazaSdk$navigation$domain$models$GallazaFlowType;

    static {
        // Sized to the enum's constant count, so every slot not written below stays 0. That value
        // matches no case label, so those constants go to the default branch. Each write sits in
        // its own try block, so a constant missing at run time (NoSuchFieldError) leaves its slot
        // at 0 instead of failing class initialisation. Example: RETAKE maps to 2 and
        // RETAKE_ONLY_LOGIN to 3.
        int[] urjanetMapping = new int[UrjanetFlowTypeEnum.values().length];
        try {
            urjanetMapping[UrjanetFlowTypeEnum.REGULAR.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            urjanetMapping[UrjanetFlowTypeEnum.RETAKE.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            urjanetMapping[UrjanetFlowTypeEnum.RETAKE_ONLY_LOGIN.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$com$gallaza$gallazaSdk$providerselection$ui$models$UrjanetFlowTypeEnum = urjanetMapping;
        // Only RETAKE gets a case number in this table.
        int[] flowTypeMapping = new int[GallazaFlowType.values().length];
        try {
            flowTypeMapping[GallazaFlowType.RETAKE.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$com$gallaza$gallazaSdk$navigation$domain$models$GallazaFlowType = flowTypeMapping;
    }
}
