/*
 * Suspend block that writes one fixed Boolean under a fixed preference key into the
 * MutablePreferences it receives. invoke binds the receiver through create, which copies key and
 * value into a new instance tied to the given continuation, then runs invokeSuspend at once; the
 * write completes without suspending and yields Unit.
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
 * Write action for a Boolean preference key.
 */
public final class PutBooleanAction extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only by create, so invokeSuspend must run on the instance create returns, not on the one
     * built by the constructor.
     */
    public Object receiver;
    public final Preferences.Key key;
    public final boolean value;

    public PutBooleanAction(Preferences.Key preferenceKey, boolean value, Continuation continuation) {
        super(2, continuation);
        this.key = preferenceKey;
        this.value = value;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        PutBooleanAction putBooleanAction = new PutBooleanAction(this.key, this.value, completion);
        putBooleanAction.receiver = obj;
        return putBooleanAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PutBooleanAction) create((MutablePreferences) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result passed in is rethrown here, before any write.
        ResultKt.throwOnFailure(obj);
        MutablePreferences preferenceCollector = (MutablePreferences) this.receiver;
        Boolean valueOf = Boolean.valueOf(this.value);
        Preferences.Key key = this.key;
        preferenceCollector.set(key, valueOf);
        return Unit.INSTANCE;
    }
}
