/*
 * Declares every read and write the IPTV screens make on stored playlists and channels. Channels
 * are grouped by their playlist's link, as in observeChannelsByPlaylistLink and
 * getChannelNamesByPlaylistLink. The observe methods hand back LiveData for callers to watch,
 * while getAllChannels and the find methods return a single result at the time of the call.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import java.util.List;

import tvcast.casttv.castchromecast.screencast.domain.model.iptv_model.Channel;
import tvcast.casttv.castchromecast.screencast.domain.model.iptv_model.Playlist;

/**
 * IPTV storage: the Playlist and Channel tables of AppDatabase. ChannelPlaylistDaoImpl holds the
 * SQL of each method.
 */
public interface ChannelPlaylistDao {
  void insertPlaylist(Playlist playlist);

  void insertChannel(Channel channel);

  boolean existsPlaylistByLink(String linkPlaylist);

  boolean existsChannelByLink(String linkChannel);

  boolean existsPlaylistByPath(String pathUri);

  LiveData<List<Playlist>> observeAllPlaylists();

  LiveData<List<Channel>> observeAllChannels();

  LiveData<List<Channel>> observeChannelsByPlaylistLink(String linkPlaylist);

  List<Channel> getAllChannels();

  Playlist findPlaylistById(long id);

  Channel findChannelById(long id);

  Channel findChannelByLink(String linkChannel);

  void updateChannelLinkList(List<String> listLink, long id);

  void deletePlaylist(long playlistId);

  void renamePlaylist(String newName, long id);

  /**
   * Returns only the names of the channels, not whole Channel objects.
   */
  List<String> getChannelNamesByPlaylistLink(String linkPlaylist);
}
