/*
 * Coroutine body that sends one EventSuggestion, turned into a request body, through the owning
 * manager's API. create copies the owner and the suggestion into a new instance bound to the given
 * scope, and invoke creates that instance and runs it. Any exception cancels the coroutine's scope
 * and is logged, wrapped in a fixed message. Only an HttpException also sets the manager's failed
 * flag, which stops later sends.
 */
package talsano.store;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

import kotlin.jvm.functions.Function2;

import core.logging.impl.ErrorLogger;
import kotlin.ResultKt;

import com.talsano.surveys.entities.models.EventSuggestion;
import com.talsano.surveys.infrastructure.network.EventSuggestionRequestBodyKt;
import retrofit2.HttpException;

public final class SendEventSuggestionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;

    public final EventSuggestionsManager owner;

    public final EventSuggestion suggestion;

    public SendEventSuggestionCoroutine(EventSuggestionsManager eventsSuggestionsManager, EventSuggestion eventSuggestion, Continuation continuation) {
        super(2, continuation);
        this.owner = eventsSuggestionsManager;
        this.suggestion = eventSuggestion;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SendEventSuggestionCoroutine coroutine = new SendEventSuggestionCoroutine(owner, suggestion, continuation);
        // The scope is stored so invokeSuspend can cancel it when the send fails.
        coroutine.scope = obj;
        return coroutine;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        SendEventSuggestionCoroutine coroutine = (SendEventSuggestionCoroutine) create((CoroutineScope) object, (Continuation) object2);
        Unit unit = Unit.INSTANCE;
        // invokeSuspend calls the API directly and has no suspension point, so it finishes before
        // invoke returns Unit.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        EventSuggestionsManager manager = this.owner;
        CoroutineSingletons state = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the resume result carries a failure, it is rethrown here, before any request is made.
        ResultKt.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        try {
            manager.api.sendEventSuggestion(EventSuggestionRequestBodyKt.toRequestBody(suggestion));
        } catch (HttpException e) {
            CoroutineScopeKt.cancel(coroutineScope, null);
            // An HTTP failure stops any further suggestions from being sent
            manager.failed = true;
            Exception failure = new Exception("Failed to send an event suggestion.", e);
            ((ErrorLogger) manager.logger).logException(failure);
        }
        catch (Exception e) {
            CoroutineScopeKt.cancel(coroutineScope, null);
            Exception failure = new Exception("Failed to send an event suggestion.", e);
            ((ErrorLogger) manager.logger).logException(failure);
        }
        return Unit.INSTANCE;
    }
}
