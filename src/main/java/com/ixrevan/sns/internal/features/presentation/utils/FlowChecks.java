/*
 * Decides whether a list of steps should be shown, based on how many steps there are, the flow
 * type, and whether a step override is set in config or by feature flag.
 */
package com.ixrevan.sns.internal.features.presentation.utils;

import kotlin.NoWhenBranchMatchedException;

import com.ixrevan.sns.core.data.model.FlowType;
import com.ixrevan.sns.internal.features.data.model.common.FlowConfig;
import com.ixrevan.sns.internal.features.data.model.common.remote.StepItem;
import com.ixrevan.sns.internal.ff.FeatureFlags;

import java.util.List;

public abstract class FlowChecks {
    public static final boolean isStepVisible(FlowConfig config, FlowType flowType, List<StepItem> list) {
        boolean z = false;
        // Any override, a null list or an empty list returns false before the flow type is looked
        // at.
        if (!hasStepOverride(config) && list != null && !list.isEmpty()) {
            int size = list.size();
            switch (flowType) {
                case Standalone:
                    z = size > 1;
                    break;
                case Actions:
                    // Because && binds tighter than ||, a single step shows only when
                    // showsSingleItem() is true, while two or more always show.
                    z = config.showsSingleItem() && size > 0 || size > 1;
                    break;
                case Module:
                    z = size > 0;
                    break;
                // Reached only for a FlowType constant not handled above.
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }
        return z;
    }

    public static final boolean hasStepOverride(FlowConfig config) {
        // Either the config's own override or the global feature flag is enough.
        return config.getStepOverride() != null || FeatureFlags.INSTANCE.getStepOverride().isEnabled();
    }
}
