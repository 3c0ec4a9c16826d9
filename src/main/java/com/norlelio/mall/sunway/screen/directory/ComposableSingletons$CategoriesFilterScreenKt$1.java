/*
 * Supplies the content of one lazy-list item on the categories filter screen: a single vertical
 * spacer, skipped when the composer reports nothing changed. Its one shared instance is wrapped as
 * a composable lambda by the matching singleton holder, which registers it under the same key that
 * the trace call here reports.
 */
package com.norlelio.mall.sunway.screen.directory;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.norlelio.mall.sunway.ui.component.SpacerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ComposableSingletons$CategoriesFilterScreenKt$1 extends Lambda implements Function3 {

    public static final ComposableSingletons$CategoriesFilterScreenKt$1 INSTANCE = new ComposableSingletons$CategoriesFilterScreenKt$1();

    ComposableSingletons$CategoriesFilterScreenKt$1() {
        // Arity 3 matches the receiver scope, composer and change flags that invoke takes.
        super(3);
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        invoke((LazyItemScope) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    /**
     * The skip test passes only when bit 4 of $changed is set and bits 0 and 6 are clear. For
     * example, 16 or 18 skip, while 17 or 80 recompose.
     */
    public final void invoke(LazyItemScope $this$item, Composer composer, int $changed) {
        Intrinsics.checkNotNullParameter($this$item, "$this$item");
        // Skip when nothing changed and the composer allows skipping
        if (($changed & 0x51) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(106720015, $changed, -1, "com.norlelio.mall.sunway.screen.directory.ComposableSingletons$CategoriesFilterScreenKt.lambda-1.<anonymous> (CategoriesFilterScreen.kt:189)");
            }
            SpacerKt.VerticalSpacer_kHDZbjc(0.0F, composer, 0, 1);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}
