/*
 * Builds four composable lambdas once, at class load, each from a fixed key and a singleton block,
 * so every composition that reads these fields shares the same instances. The keys given to the
 * title and image lambdas equal the keys those blocks pass to traceEventStart. The class is
 * abstract and holds nothing but these fields.
 */
package app.results.compose;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletons {

    public static final ComposableLambda suspectedResultsTitleLambda =
            ComposableLambdaKt.composableLambdaInstance(
                    1030306407,
                    false,
                    SuspectedResultsTitleLambda.INSTANCE
            );

    public static final ComposableLambda suspectedResultsBodyLambda =
            ComposableLambdaKt.composableLambdaInstance(
                    843378512,
                    false,
                    SuspectedResultsBodyLambda.INSTANCE
            );

    public static final ComposableLambda suspectedResultsImageLambda =
            ComposableLambdaKt.composableLambdaInstance(
                    432025466,
                    false,
                    SuspectedResultsImageLambda.INSTANCE
            );

    public static final ComposableLambda suspectedResultsButtonContainerLambda =
            ComposableLambdaKt.composableLambdaInstance(
                    1473441886,
                    false,
                    SuspectedResultsButtonContainerLambda.INSTANCE
            );
}
