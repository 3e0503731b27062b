/*
 * Receiver interface for a modifier that animates the position changes of an item in a lazy
 * layout. It also has a static bridge that supplies a default animation spec when the caller
 * leaves it out.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.AnimationVector2D;
import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.animation.core.VectorConvertersKt;
import androidx.compose.foundation.ExperimentalFoundationApi;
import androidx.compose.foundation.lazy.LazyScopeMarker;
import androidx.compose.runtime.Stable;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.IntOffset;

@LazyScopeMarker
@Stable
public interface ItemPlacementAnimator {

    @NonNull
    @ExperimentalFoundationApi
    Modifier animateItemPlacement(@NonNull Modifier lazyLayoutItemAnimation, @NonNull FiniteAnimationSpec<IntOffset> animationSpec);

   /**
    * Default-argument bridge: a non-null marker means a super call, which is rejected. When bit 0
    * of mask is set, animationSpec was left out and a default spring is used in its place.
    */
   static Modifier animateItemPlacement$default(ItemPlacementAnimator itemPlacementAnimator, Modifier modifier, FiniteAnimationSpec animationSpec, int mask, Object marker) {
      if(marker!=null) {
         String message = "Super calls with default arguments not supported in this target, function: animateItemPlacement";
         throw new UnsupportedOperationException(message);
      } else {
         if((mask & 1) != 0) {
            // The spring has damping ratio 1 and stiffness 400. Its visibility threshold is the
            // vector (1, 1) converted to an IntOffset, which is one pixel on each axis.
            animationSpec = AnimationSpecKt.spring(1.0F, 400.0F, VectorConvertersKt.getVectorConverter(IntOffset.Companion).getConvertFromVector().invoke(new AnimationVector2D(1.0F, 1.0F)));
         }

         return itemPlacementAnimator.animateItemPlacement(modifier, animationSpec);
      }
   }
}
