/*
 * Coroutine body that takes a BaseActivity and executes that activity's router once,
 * synchronously, without suspending.
 */
package app.gallaza.ui;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import app.activity.bridge.BaseActivity;
import kotlin.jvm.functions.Function2;

public final class ShutdownCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BaseActivity reader;

    public ShutdownCoroutine(BaseActivity baseActivity, Continuation continuation) {
        super(2, continuation);
        this.reader = baseActivity;
    }

    /**
     * Each continuation gets a fresh instance bound to the same activity.
     */
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShutdownCoroutine(this.reader, continuation);
    }

    /**
     * Runs the body straight away and returns Unit.
     */
    public final Object invoke(Object obj, Object obj2) {
        ShutdownCoroutine create = (ShutdownCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        create.invokeSuspend(unit);
        return unit;
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed Result passed in is rethrown, so the router does not run in that case.
        ResultKt.throwOnFailure(obj);
        // getRouter() must return non-null, or this throws NullPointerException.
        this.reader.getRouter().execute();
        return Unit.INSTANCE;
    }
}
