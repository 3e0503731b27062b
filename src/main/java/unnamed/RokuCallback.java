package unnamed;

/** Hears how an AsyncRokuTask's request went: onRequestResult with its kind, then onResult. */
public abstract class RokuCallback {
   /** The outcome of the request. */
   public abstract void onResult(AsyncRokuTask.Result result);

   /** The outcome of the request, with the kind of request it was. */
   public abstract void onRequestResult(RokuRequestType type, AsyncRokuTask.Result result);
}
