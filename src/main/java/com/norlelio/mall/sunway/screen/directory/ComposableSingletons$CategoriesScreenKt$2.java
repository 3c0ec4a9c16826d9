/*
 * Supplies a lazy-list item for the categories screen whose only content is one vertical spacer of
 * size 0.0F, with trailing arguments 0 and 1. Its single instance is wrapped by the categories
 * screen's singleton holder under key -16373330, the same key its trace call reports.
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

final class ComposableSingletons$CategoriesScreenKt$2 extends Lambda implements Function3 {

    public static final ComposableSingletons$CategoriesScreenKt$2 INSTANCE = new ComposableSingletons$CategoriesScreenKt$2();

    ComposableSingletons$CategoriesScreenKt$2() {
        super(3);
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        // Unboxes the flags for the typed overload; the result is always Unit.
        invoke((LazyItemScope) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    /**
     * Skips only when bit 4 of $changed is set and bits 0 and 6 are clear. So 16 skips, while 17
     * draws the spacer again.
     */
    public final void invoke(LazyItemScope $this$item, Composer composer, int $changed) {
        Intrinsics.checkNotNullParameter($this$item, "$this$item");
        // Skip when nothing changed and the composer allows skipping
        if (($changed & 0x51) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-16373330, $changed, -1, "com.norlelio.mall.sunway.screen.directory.ComposableSingletons$CategoriesScreenKt.lambda-2.<anonymous> (CategoriesScreen.kt:72)");
            }
            SpacerKt.VerticalSpacer_kHDZbjc(0.0F, composer, 0, 1);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}
