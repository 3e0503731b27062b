package unnamed;

@ScopeMarker
@StableMarker
public interface ItemPlacementAnimator {

    @NonNull
    @ExperimentalLayoutFeature
    Modifier animateItemPlacement(@NonNull Modifier lazyLayoutItemAnimation, @NonNull AnimationSpec<ItemOffset> animationSpec);

   /**
    * A non-null marker means a super call, which is rejected. When bit 0 of mask is set,
    * animationSpec was omitted and is replaced by a spring spec using the ItemOffset visibility
    * threshold.
    */
   static Modifier animateItemPlacement$default(ItemPlacementAnimator itemPlacementAnimator, Modifier modifier, AnimationSpec animationSpec, int mask, Object marker) {
      if(marker!=null) {
         String message = "Super calls with default arguments not supported in this target, function: animateItemPlacement";
         throw new UnsupportedOperationException(message);
      } else {
         if((mask & 1) != 0) {
            animationSpec = AnimationSpecs.spring$default(0.0F, 400.0F, ItemOffset.box(VisibilityThresholds.thresholdFor(ItemOffset.Companion)), 1, null);
         }

         return itemPlacementAnimator.animateItemPlacement(modifier, animationSpec);
      }
   }
}
