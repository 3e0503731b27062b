package unnamed;

import androidx.lifecycle.LiveData;

import java.util.List;

import tvcast.casttv.castchromecast.screencast.domain.model.db.AppOrGameInRecent;

/**
 * Recently opened apps and games, per device type (DeviceType ordinal). AppOrGameInRecentDaoImpl
 * holds the SQL of each method.
 */
public interface AppOrGameInRecentDao {
  /** Entries of one device type, most recently updated first; refreshed on every table change. */
  LiveData<List<AppOrGameInRecent>> getAll(int idDeviceType);

  /** Same rows as getAll, read once. */
  List<AppOrGameInRecent> getByDeviceType(int idDeviceType);

  void insert(AppOrGameInRecent item);

  void update(AppOrGameInRecent item);
}
