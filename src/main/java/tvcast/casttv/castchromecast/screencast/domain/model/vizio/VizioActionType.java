/*
 * Lists the three key actions used for Vizio input: key down, key up and a full press. getEntries
 * returns one cached list built from values().
 */
package tvcast.casttv.castchromecast.screencast.domain.model.vizio;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import org.jetbrains.annotations.NotNull;

public enum VizioActionType {
   KEYDOWN,
   KEYUP,
   KEYPRESS;

   private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

   @NotNull
   public static EnumEntries<VizioActionType> getEntries() {
      return $ENTRIES;
   }
}
