package com.ixrevan.sns.internal.core.common;

import android.view.View;

import kotlin.jvm.functions.Function0;

/** Stand-in for the second identity SDK's (com.ixrevan.sns, vendor, not served) shared click helper that this tree's ClickDispatcher calls: it runs the click's action. */
public final class l_2 {
    public static void a(Function0<?> action, View view) {
        action.invoke();
    }
}
