/*
 * Suspend block that stores one fixed double under a fixed preference key in the
 * MutablePreferences it is handed. invoke casts its first argument to MutablePreferences, lets
 * create copy key and value into a new instance bound to the continuation with that receiver, and
 * runs invokeSuspend straight away, which sets the entry and returns Unit without suspending.
 */
package app.prefs;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Write action for a Double preference key.
 */
public final class PutDoubleAction extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Null until create assigns it; the instance built by the constructor only serves as a
     * template.
     */
    public Object receiver;
    public final Preferences.Key key;
    public final double value;

    public PutDoubleAction(Preferences.Key preferenceKey, double value, Continuation continuation) {
        super(2, continuation);
        this.key = preferenceKey;
        this.value = value;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        PutDoubleAction putDoubleAction = new PutDoubleAction(this.key, this.value, completion);
        putDoubleAction.receiver = obj;
        return putDoubleAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PutDoubleAction) create((MutablePreferences) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MutablePreferences preferenceCollector = (MutablePreferences) this.receiver;
        // The value is boxed as Double, so the key must be typed for Double values.
        Double valueOf = new Double(this.value);
        Preferences.Key key = this.key;
        preferenceCollector.set(key, valueOf);
        return Unit.INSTANCE;
    }
}
