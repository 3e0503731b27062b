package unnamed;

import android.content.Context;

import androidx.room.Room;

import java.util.Map;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.qualifiers.ApplicationContext;
import dagger.multibindings.Multibinds;
import tvcast.casttv.castchromecast.screencast.data.db.AppDatabase;
import tvcast.casttv.castchromecast.screencast.domain.model.DeviceType;

/**
 * The app's singleton module: the database and its DAOs, the device repositories by device type
 * and the pairing dialogs that are shared app-wide.
 */
@Module
public abstract class wv {
   /** Filled with one repository per device type by the modules that bind them. */
   @Multibinds
   public abstract Map<DeviceType, DeviceConnection> repositories();

   @Provides
   @Singleton
   public static AppDatabase appDatabase(@ApplicationContext Context context) {
      // Screens read the playlists on the main thread.
      return Room.databaseBuilder(context, AppDatabase.class, AppDatabase.DATABASE_NAME).allowMainThreadQueries().build();
   }

   @Provides
   public static ChannelPlaylistDao channelPlaylistDao(AppDatabase database) {
      return database.playlistDao();
   }

   @Provides
   public static AppOrGameInRecentDao appOrGameInRecentDao(AppDatabase database) {
      return database.channelDao();
   }

   @Provides
   @Singleton
   public static PairCodeFireTvDialog pairCodeFireTvDialog(CastSessionViewModel configApp) {
      return new PairCodeFireTvDialog(configApp);
   }

   /** The application context for classes that ask for a plain Context (IntentLauncher). */
   @Provides
   public static Context context(@ApplicationContext Context context) {
      return context;
   }
}
