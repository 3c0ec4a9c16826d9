/*
 * Holds the two composable lambdas used as lazy-list items on the categories screen. Each is built
 * once when the class loads and exposed through a getter.
 */
package com.norlelio.mall.sunway.screen.directory;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ComposableSingletons$CategoriesScreenKt {
    public static final ComposableSingletons$CategoriesScreenKt INSTANCE = new ComposableSingletons$CategoriesScreenKt();

    /**
     * Heading item. Key -1763993979 matches the trace key in the wrapped lambda, and the lambda is
     * not tracked.
     */
    public static Function3<LazyItemScope, Composer, Integer, Unit> lambda_1 = (Function3) ComposableLambdaKt.composableLambdaInstance(-1763993979, false, ComposableSingletons$CategoriesScreenKt$1.INSTANCE);

    /**
     * Spacer item under key -16373330, also not tracked.
     */
    public static Function3<LazyItemScope, Composer, Integer, Unit> lambda_2 = (Function3) ComposableLambdaKt.composableLambdaInstance(-16373330, false, ComposableSingletons$CategoriesScreenKt$2.INSTANCE);

    public final Function3<LazyItemScope, Composer, Integer, Unit> getLambda_1$app_prodRelease() {
        return lambda_1;
    }

    public final Function3<LazyItemScope, Composer, Integer, Unit> getLambda_2$app_prodRelease() {
        return lambda_2;
    }
}
