/*
 * Holds the inner "params" object of a JSON request body sent to a Samsung TV. Gson maps each
 * field to its capitalised JSON key.
 */
package tvcast.casttv.castchromecast.screencast.domain.model.samsung.send;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Params {
   @Expose
   @SerializedName("Cmd")
   public String cmd;
   @Expose
   @SerializedName("DataOfCmd")
   public String dataOfCmd;
   @Expose
   @SerializedName("Option")
   public String option;
   @Expose
   @SerializedName("TypeOfRemote")
   public String typeOfRemote;
}
