package app.mfa;

import runtime.Unit;

import app.lambda.Lambda0;

import base.LambdaBase;

/**
 * No-argument function that always returns Unit.INSTANCE.
 */
public final class UnitSupplier extends LambdaBase implements Lambda0 {

    public static final UnitSupplier INSTANCE = new UnitSupplier(0);

    public UnitSupplier(int arity) {
        super(arity);
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
