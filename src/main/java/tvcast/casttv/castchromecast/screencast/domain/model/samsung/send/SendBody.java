/*
 * Holds the outer JSON request for a Samsung TV: a method name plus its nested Params object.
 */
package tvcast.casttv.castchromecast.screencast.domain.model.samsung.send;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SendBody {
   @Expose
   @SerializedName("method")
   public String method;
   @Expose
   @SerializedName("params")
   public Params params;
}
