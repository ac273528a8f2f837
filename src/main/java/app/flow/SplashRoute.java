package app.flow;

public final class SplashRoute extends he.o_2 implements ge.a_2 {
    public static final SplashRoute FIRST = new SplashRoute(0, 0);
    public static final SplashRoute SECOND = new SplashRoute(0, 1);
    public static final SplashRoute THIRD = new SplashRoute(0, 2);

    public final int variant;

    public SplashRoute(int arity, int variant) {
        super(arity);
        this.variant = variant;
    }

    @Override
    public Object invoke() {
        // All three branches return the same value, so FIRST, SECOND and THIRD differ only in
        // their variant field.
        switch (variant) {
            case 0: return Td.A_2.a;
            case 1: return Td.A_2.a;
            default: return Td.A_2.a;
        }
    }
}
