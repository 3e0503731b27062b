package unnamed;

/**
 * The registry returned is never null.
 */
public interface ActivityResultRegistryOwner {

    @NonNull
    ActivityResultRegistry getActivityResultRegistry();
}
