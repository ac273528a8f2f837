package camerasession.ui;

import M5.z_2;

import Td.A_2;

import answers.AnswerValue;

import app.lambda.o_2;

public final class StringResultCombiner extends Zd.i_2 implements o_2 {
    public String text;
    public AnswerValue result;

    public StringResultCombiner(int i, Xd.f_2 completion) {
        super(i, completion);
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        String str = (String) object;
        AnswerValue answerValue = (AnswerValue) object2;
        // Each call gets a fresh instance, so concurrent combinations never share the text and
        // result fields.
        StringResultCombiner stringResultCombiner2 = new StringResultCombiner(3, (Xd.f_2) object3);
        stringResultCombiner2.text = str;
        stringResultCombiner2.result = answerValue;
        return stringResultCombiner2.invokeSuspend(A_2.a);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        AnswerValue answerValue;
        String str;
        Yd.a_2 suspended = Yd.a_2.COROUTINE_SUSPENDED;
        z_2.a(object);
        str = this.text;
        answerValue = this.result;
        // Yields a pair only when both text and answer are present, and null otherwise.
        if (str != null) {
            if (answerValue == null) {
                return answerValue;
            }
            return new Td.k_2(str, answerValue);
        }
        return null;
    }
}
