/*
 * Stores one recently used app or game as a Room entity, holding either a Chromecast or a Fire TV
 * channel along with the device type it came from. The device type is kept as an enum ordinal in
 * idDeviceType, so saved rows depend on the order of the DeviceType constants. setDeviceType and
 * getDeviceType convert between that int and the enum. Both timestamps default to the moment the
 * object is built.
 */
package tvcast.casttv.castchromecast.screencast.domain.model.db;

import androidx.annotation.Keep;

import tvcast.casttv.castchromecast.screencast.domain.model.ChromecastChannel;
import tvcast.casttv.castchromecast.screencast.domain.model.DeviceType;
import tvcast.casttv.castchromecast.screencast.domain.model.fire_tv.FireTvChannel;

import androidx.annotation.Nullable;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

@Keep
@Entity
public final class AppOrGameInRecent {
   /**
    * With autoGenerate, Room treats an id of 0 as unset and assigns a new row id on insert.
    */
   private @PrimaryKey(
      autoGenerate = true
   ) long id;
   /**
    * Ordinal of a DeviceType. setIdDeviceType accepts any int, but getDeviceType only works for
    * values from 0 to the number of entries minus one.
    */
   private int idDeviceType;
   /**
    * Only one of the two channel fields is expected to be filled, matching the device type.
    * Nothing here enforces that.
    */
   private @Nullable ChromecastChannel chromecastChannel;
   private @Nullable FireTvChannel fireTvChannel;
   private long createdAt = System.currentTimeMillis();
   private long updatedAt = System.currentTimeMillis();

   public AppOrGameInRecent() {
      // New rows start as OTHER until a real device type is set.
      this.idDeviceType = DeviceType.OTHER.ordinal();
   }

   public final long getId() {
      return id;
   }

   public final int getIdDeviceType() {
      return idDeviceType;
   }


   public final void setIdDeviceType(int idDeviceType) {
      this.idDeviceType = idDeviceType;
   }


   public final void setDeviceType(@NotNull DeviceType value) {
      Intrinsics.checkNotNullParameter(value, "value");
      idDeviceType = value.ordinal();
   }


   public final void setId(long id) {
      this.id = id;
   }

   public final @Nullable ChromecastChannel getChromecastChannel() {
      return chromecastChannel;
   }

   public final @Nullable FireTvChannel getFireTvChannel() {
      return fireTvChannel;
   }




   public final long getCreatedAt() {
      return createdAt;
   }

   public final void setCreatedAt(long createdAt) {
      this.createdAt = createdAt;
   }


   public final void setFireTvChannel(@Nullable FireTvChannel fireTvChannel) {
      this.fireTvChannel = fireTvChannel;
   }

   public final void setChromecastChannel(@Nullable ChromecastChannel chromecastChannel) {
      this.chromecastChannel = chromecastChannel;
   }

   public final long getUpdatedAt() {
      return updatedAt;
   }

   public final void setUpdatedAt(long updatedAt) {
      this.updatedAt = updatedAt;
   }


   public final @NotNull DeviceType getDeviceType() {
      // Looks the ordinal up in the enum's entry list. An id outside the valid range, such as -1,
      // throws IndexOutOfBoundsException instead of returning a default.
      return (DeviceType)DeviceType.getEntries().get(idDeviceType);
   }
}
