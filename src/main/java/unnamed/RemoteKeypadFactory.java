package unnamed;

/**
 * Creates a new keypad on every call; RemoteFragment's lazy holder calls it only once.
 */
public final class RemoteKeypadFactory extends Lambda<RemoteKeypad> implements Function0<RemoteKeypad> {
   public static final RemoteKeypadFactory INSTANCE;

   public RemoteKeypadFactory(){
      super(0);
   }

   @Override
   @NotNull
   public final RemoteKeypad invoke() {
      return new RemoteKeypad();
   }

   static {
      RemoteKeypadFactory instance = new RemoteKeypadFactory();
      INSTANCE = instance;
   }
}
