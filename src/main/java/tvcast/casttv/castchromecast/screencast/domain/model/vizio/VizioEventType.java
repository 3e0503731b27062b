/*
 * Maps each Vizio remote event to a pair of numbers: a code set from getCodeSet and a code within
 * that set from getCode. Callers need both numbers to identify a key. For example, volumeUp gives
 * set 5 and code 1, while volumeDown gives set 5 and code 0. getEntries returns a list of the
 * constants that is built once.
 */
package tvcast.casttv.castchromecast.screencast.domain.model.vizio;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import org.jetbrains.annotations.NotNull;

public enum VizioEventType {
   volumeDown,
   volumeUp,
   muteOff,
   muteOn,
   muteToggle,
   cycleInput,
   channelDown,
   channelUp,
   previousCh,
   CH,
   powerOff,
   powerOn,
   powerToggle,
   back,
   home,
   menu,
   exit,
   up,
   down,
   left,
   right,
   ok,
   info,

   cc;

   private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

   @NotNull
   public static EnumEntries<VizioEventType> getEntries() {
      return $ENTRIES;
   }

   /**
    * Every constant has a case in this switch. The default branch is therefore reached only if a
    * constant is added without one. The same code recurs across sets: for example, code 1 means
    * left in set 3 but powerOn in set 11.
    */
   public final int getCode() {
      switch (this) {
         case up:
         case menu:
            return 8;

         case left:
         case volumeUp:
         case cycleInput:
         case channelUp:
         case powerOn:
            return 1;

         case right:
            return 7;

         case down:
         case back:
         case volumeDown:
         case channelDown:
         case powerOff:
         case exit:
            return 0;

         case ok:
         case muteOff:
         case previousCh:
         case CH:
         case powerToggle:
            return 2;

         case home:
         case muteOn:
            return 3;

         case cc:
         case muteToggle:
            return 4;

         case info:
            return 6;

         default:
            throw new IllegalArgumentException("Invalid VizioEventType");
      }
   }

   /**
    * Groups events by set, for example the volume and mute events in 5, navigation in 3, power in
    * 11 and channel in 8. Combine the result with getCode, as in up giving set 3 and code 8.
    */
   public final int getCodeSet() {
      switch (this) {
         case volumeDown:
         case volumeUp:
         case muteOff:
         case muteOn:
         case muteToggle:
            return 5;

         case channelDown:
         case channelUp:
         case previousCh:
         case CH:
            return 8;

         case back:
         case home:
         case menu:
         case cc:
         case info:
            return 4;

         case up:
         case left:
         case right:
         case down:
         case ok:
            return 3;

         case powerOff:
         case powerOn:
         case powerToggle:
            return 11;

         case cycleInput:
            return 7;

         case exit:
            return 9;

         default:
            throw new IllegalArgumentException("Invalid VizioEventType");
      }
   }
}
