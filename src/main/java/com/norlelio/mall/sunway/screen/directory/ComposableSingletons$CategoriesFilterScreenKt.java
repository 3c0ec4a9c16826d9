/*
 * Keeps one composable lambda for the filter screen's lazy-list item. It is built once when the
 * class loads and handed out through a getter.
 */
package com.norlelio.mall.sunway.screen.directory;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ComposableSingletons$CategoriesFilterScreenKt {
    public static final ComposableSingletons$CategoriesFilterScreenKt INSTANCE = new ComposableSingletons$CategoriesFilterScreenKt();

    /**
     * Key 106720015 matches the trace key in the wrapped lambda. The false argument is the tracked
     * flag, left off.
     */
    public static Function3<LazyItemScope, Composer, Integer, Unit> lambda_1 = (Function3) ComposableLambdaKt.composableLambdaInstance(106720015, false, ComposableSingletons$CategoriesFilterScreenKt$1.INSTANCE);

    public final Function3<LazyItemScope, Composer, Integer, Unit> getLambda_1$app_prodRelease() {
        return lambda_1;
    }
}
