package unnamed;

import android.content.Context;

import androidx.room.Room;

import java.util.Map;

import javax.inject.Singleton;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import dagger.hilt.android.qualifiers.ApplicationContext;
import dagger.multibindings.Multibinds;
import tvcast.casttv.castchromecast.screencast.data.db.AppDatabase;
import tvcast.casttv.castchromecast.screencast.domain.model.DeviceType;

/**
 * The app's singleton module: the database and its DAOs, the device repositories by device type
 * and the pairing dialogs that are shared app-wide.
 */
@Module
public abstract class AppModule {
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
   // ---- remote: the repository of each kind of TV ----

   /** The scope the repositories run their TV requests in: app-wide, off the main thread. */
   @Provides
   @Singleton
   @ApplicationScope
   public static CoroutineScope applicationScope() {
      return CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getIO()));
   }

   @Binds
   @IntoMap
   @DeviceTypeKey(DeviceType.ROKU)
   public abstract DeviceConnection rokuRepository(RemoteRokuRepositoryImpl repository);

   @Binds
   @IntoMap
   @DeviceTypeKey(DeviceType.LG)
   public abstract DeviceConnection lgRepository(RemoteLGRepositoryImpl repository);

   @Binds
   @IntoMap
   @DeviceTypeKey(DeviceType.VIZIO)
   public abstract DeviceConnection vizioRepository(RemoteVizioRepositoryImpl repository);

   @Binds
   @IntoMap
   @DeviceTypeKey(DeviceType.FIRE_TV)
   public abstract DeviceConnection fireTvRepository(RemoteFireTvRepositoryImpl repository);

   @Binds
   @IntoMap
   @DeviceTypeKey(DeviceType.OTHER)
   public abstract DeviceConnection otherRepository(RemoteOtherRepositoryImpl repository);

   @Binds
   @IntoMap
   @DeviceTypeKey(DeviceType.SAMSUNG)
   public abstract DeviceConnection samsungRepository(RemoteSamsungRepositoryImpl repository);

   @Binds
   @IntoMap
   @DeviceTypeKey(DeviceType.CHROMECAST)
   public abstract DeviceConnection chromecastRepository(RemoteChromecastRepositoryImpl repository);
}
