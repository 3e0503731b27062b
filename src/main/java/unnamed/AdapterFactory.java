package unnamed;

@kxb
@qqa
@vs2
public final class AdapterFactory implements gi4<wh4> {
  @Override
  public wh4 get() {
    // Each call builds a new wh4; nothing is cached.
    return createAdapter();
  }

  public static AdapterFactory getInstance() {
    return InstanceHolder.instance();
  }

  public static wh4 createAdapter() {
    return new wh4();
  }

  /**
   * The holder class is only initialised on first use, so INSTANCE is created when getInstance()
   * is first called.
   */
  public static final class InstanceHolder {
    public static final AdapterFactory INSTANCE = new AdapterFactory();

    public static AdapterFactory instance() {
      return INSTANCE;
    }
  }
}
