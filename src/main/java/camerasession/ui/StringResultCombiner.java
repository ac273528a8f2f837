/*
 * Suspend lambda for a three-argument combine step that pairs a String with an AnswerValue. It
 * returns a kotlin Pair when both are present and null when either is missing. invoke copies the
 * two inputs into a fresh instance bound to the given continuation and runs that instance's body
 * at once, so the body never suspends.
 */
package camerasession.ui;

import kotlin.ResultKt;

import kotlin.Unit;

import answers.AnswerValue;

import kotlin.jvm.functions.Function3;

public final class StringResultCombiner extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function3<Object, Object, Object, Object> {
    public String text;
    public AnswerValue result;

    public StringResultCombiner(int i, kotlin.coroutines.Continuation completion) {
        super(i, completion);
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        String str = (String) object;
        AnswerValue answerValue = (AnswerValue) object2;
        // A new instance per call keeps each call's text and result separate, so one combination
        // never overwrites another's inputs.
        StringResultCombiner stringResultCombiner2 = new StringResultCombiner(3, (kotlin.coroutines.Continuation) object3);
        stringResultCombiner2.text = str;
        stringResultCombiner2.result = answerValue;
        return stringResultCombiner2.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        AnswerValue answerValue;
        String str;
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value carries a failure, before the stored inputs are read.
        ResultKt.throwOnFailure(object);
        str = this.text;
        answerValue = this.result;
        if (str != null) {
            if (answerValue == null) {
                // answerValue is null here, so this also returns null. For example, ("id", null)
                // gives null, while ("id", image) gives Pair("id", image).
                return answerValue;
            }
            return new kotlin.Pair(str, answerValue);
        }
        return null;
    }
}
