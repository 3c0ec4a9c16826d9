/*
 * Draws the heading item of the categories list: a column, padded on the sides, holding the text
 * "Categories" in the h3 font followed by a small vertical spacer. The Column and Layout calls are
 * written out in place. So the method itself opens the groups, reads density, layout direction and
 * view configuration from the composition, and creates or reuses the layout node. It then sets the
 * measure policy and those three values on the node, applies the modifier, emits the children and
 * closes everything in reverse order. The categories screen's singleton holder wraps the one
 * shared instance under the key used in the trace call.
 */
package com.norlelio.mall.sunway.screen.directory;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

import com.norlelio.mall.sunway.ui.component.CustomTextKt;
import com.norlelio.mall.sunway.ui.component.SpacerKt;
import com.norlelio.mall.sunway.ui.theme.DimensionKt;
import com.norlelio.mall.sunway.ui.theme.Font;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ComposableSingletons$CategoriesScreenKt$1 extends Lambda implements Function3 {

    public static final ComposableSingletons$CategoriesScreenKt$1 INSTANCE = new ComposableSingletons$CategoriesScreenKt$1();

    ComposableSingletons$CategoriesScreenKt$1() {
        super(3);
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        // The generic entry point unboxes the change flags and always returns Unit, so callers
        // holding the erased Function3 type reach the typed overload.
        invoke((LazyItemScope) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    /**
     * The skip applies only when bit 4 of $changed is set and bits 0 and 6 are clear. For example,
     * 16 skips while 17 does not. Skipping keeps whatever was already emitted for this item.
     */
    public final void invoke(LazyItemScope $this$item, Composer composer, int $changed) {
        Intrinsics.checkNotNullParameter($this$item, "$this$item");
        // Skip when nothing changed and the composer allows skipping
        if (($changed & 0x51) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1763993979, $changed, -1, "com.norlelio.mall.sunway.screen.directory.ComposableSingletons$CategoriesScreenKt.lambda-1.<anonymous> (CategoriesScreen.kt:50)");
            }
            // Horizontal padding is the medium dimension. The mask 2 leaves the vertical padding
            // at its default.
            Modifier modifier = PaddingKt.padding_VpY3zN4$default((Modifier) Modifier.Companion_2,
                    DimensionKt.getDefaultDimensions().getMedium_D9Ej5fM(), 0.0F, 2, null);
            // Inlined Column layout
            composer.startReplaceableGroup(-483455358);
            ComposerKt.sourceInformation(composer, "CC(Column)P(2,3,1)77@3913L61,78@3979L133:Column.kt#2w3rfo");
            // Top arrangement with start alignment stacks the children from the top edge, aligned
            // to the start side, which follows the layout direction read below.
            MeasurePolicy policy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(),
                    Alignment.Companion_2.getStart(), composer, 0);
            composer.startReplaceableGroup(-1323940314);
            ComposerKt.sourceInformation(composer,
                    "C(Layout)P(!1,2)74@2915L7,75@2970L7,76@3029L7,77@3041L460:Layout.kt#80mrfh");
            // Density, layout direction and view configuration are read from the composition here,
            // so they can be copied onto the node once it exists.
            CompositionLocal<Density> localDensity = (CompositionLocal) CompositionLocalsKt.getLocalDensity();
            ComposerKt.sourceInformationMarkerStart(composer, 2023513938, "C:CompositionLocal.kt#9igjgp");
            Object densityValue = composer.consume(localDensity);
            ComposerKt.sourceInformationMarkerEnd(composer);
            Density density = (Density) densityValue;
            CompositionLocal<LayoutDirection> localLayoutDirection = (CompositionLocal) CompositionLocalsKt.getLocalLayoutDirection();
            ComposerKt.sourceInformationMarkerStart(composer, 2023513938, "C:CompositionLocal.kt#9igjgp");
            Object directionValue = composer.consume(localLayoutDirection);
            ComposerKt.sourceInformationMarkerEnd(composer);
            LayoutDirection direction = (LayoutDirection) directionValue;
            CompositionLocal<ViewConfiguration> localViewConfiguration = (CompositionLocal) CompositionLocalsKt.getLocalViewConfiguration();
            ComposerKt.sourceInformationMarkerStart(composer, 2023513938, "C:CompositionLocal.kt#9igjgp");
            Object configurationValue = composer.consume(localViewConfiguration);
            ComposerKt.sourceInformationMarkerEnd(composer);
            ViewConfiguration configuration = (ViewConfiguration) configurationValue;
            Function0<ComposeUiNode> constructor = ComposeUiNode.Companion_2.getConstructor();
            Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> materializer = LayoutKt.materializerOf(modifier);
            // The node can only be built through a node applier; invalidApplier fails the
            // composition otherwise.
            if (!(composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // On first composition the node is built with the constructor. On later passes the
            // existing node at this position is reused instead.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            composer.disableReusing();
            // Each set call pushes its value through the matching setter only when inserting or
            // when the value differs from the one remembered. This way a changed density or
            // direction reaches the node.
            Composer updater = Updater.constructor_impl(composer);
            Updater.set_impl_2(updater, policy, ComposeUiNode.Companion_2.getSetMeasurePolicy());
            Updater.set_impl_2(updater, density, ComposeUiNode.Companion_2.getSetDensity());
            Updater.set_impl_2(updater, direction, ComposeUiNode.Companion_2.getSetLayoutDirection());
            Updater.set_impl_2(updater, configuration, ComposeUiNode.Companion_2.getSetViewConfiguration());
            composer.enableReusing();
            // Applies the padding modifier to the node before the children are emitted.
            materializer.invoke(SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer)), composer, 0);
            composer.startReplaceableGroup(2058660585);
            ComposerKt.sourceInformationMarkerStart(composer, 276693704, "C79@4027L9:Column.kt#2w3rfo");
            ColumnScope scope = (ColumnScope) ColumnScopeInstance.INSTANCE;
            // Changed flags 6 go with default mask 508, which sets bits 2 to 8. So the seven
            // arguments after the text and font take their defaults.
            CustomTextKt.CustomText_pfk0h5E("Categories", Font.INSTANCE.h3(), 0, 0, 0, 0L, 0, 0L, null, composer, 6,
                    508);
            SpacerKt.VerticalSpacer_kHDZbjc(DimensionKt.getDefaultDimensions().getSmall_D9Ej5fM(), composer, 6, 0);
            ComposerKt.sourceInformationMarkerEnd(composer);
            // The closing calls mirror the openings in reverse: content group, node, Layout group,
            // then Column group. An unbalanced pair breaks the composer's group structure.
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}
