/*
 * Loads the device's audio tracks from the external media store and exposes them through LiveData
 * as a flat list plus two groupings, by album and by artist. The constructor fills all three lists
 * at once: queryAudios reads the cursor into Audio objects, and groupAlbums and groupArtists each
 * run that query again and bucket the results by a string key. The context field must be set
 * before any query runs, because every query reads the content resolver through it.
 */
package unnamed;

import android.app.Application;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.io.CloseableKt;
import kotlin.jvm.internal.SourceDebugExtension;
import org.jetbrains.annotations.NotNull;
import tvcast.casttv.castchromecast.screencast.domain.model.Album;
import tvcast.casttv.castchromecast.screencast.domain.model.Artist;
import tvcast.casttv.castchromecast.screencast.domain.model.Audio;

@SourceDebugExtension({"SMAP\nAudioViewModel.kt\nKotlin\n*S Kotlin\n*F\n+ 1 AudioViewModel.kt\ntvcast/casttv/castchromecast/screencast/feature/music/viewmodel/AudioViewModel\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n+ 3 Maps.kt\nkotlin/collections/MapsKt__MapsKt\n+ 4 _Maps.kt\nkotlin/collections/MapsKt___MapsKt\n*L\n1#1,102:1\n1855#2:103\n1856#2:111\n1855#2:116\n1856#2:124\n372#3,7:104\n372#3,7:117\n125#4:112\n152#4,3:113\n125#4:125\n152#4,3:126\n*S KotlinDebug\n*F\n+ 1 AudioViewModel.kt\ntvcast/casttv/castchromecast/screencast/feature/music/viewmodel/AudioViewModel\n*L\n85#1:103\n85#1:111\n95#1:116\n95#1:124\n86#1:104,7\n96#1:117,7\n89#1:112\n89#1:113,3\n99#1:125\n99#1:126,3\n*E\n"})
public final class AudioViewModel extends AndroidViewModel {


    // The application context, not an activity's, so the ViewModel can outlive screens;
    // queryAudios reads the content resolver through it.
    public final Context context;

    @NotNull
    public final LiveData<List<Album>> albums;

    @NotNull
    public final LiveData<List<Artist>> artists;

    @NotNull
    public final LiveData<List<Audio>> audios;

    public AudioViewModel(@NotNull Application application) {
        super(application);
        this.context = application.getApplicationContext();
        // Assignment order matters only in that context must already be set; each of these three
        // calls performs its own media store query synchronously on the constructing thread.
        this.audios = new MutableLiveData<>(queryAudios());
        this.albums = new MutableLiveData<>(groupAlbums());
        this.artists = new MutableLiveData<>(groupArtists());
    }

    public final Uri albumArtUri(long j) {
        Uri parse = Uri.parse("content://media/external/audio/albumart");
        return ContentUris.withAppendedId(parse, j);
    }

    // Returns tracks newest first, ordered by date_added descending; if the resolver returns a
    // null cursor the result is an empty list rather than null.
    public final List<Audio> queryAudios() {
        ArrayList arrayList = new ArrayList();
        Uri contentUri = MediaStore.Audio.Media.getContentUri("external");
        String[] strArr = {"_id", "_display_name", "album", "artist", "duration", "album_id"};
        Cursor cursorQuery = this.context.getContentResolver().query(contentUri, strArr, null, null, "date_added DESC");
        if (cursorQuery != null) {
            // Closes the cursor afterwards, rethrowing any failure
            try {
                // Any missing column throws here, which the catch below rethrows after closing the
                // cursor.
                int columnIndexOrThrow = cursorQuery.getColumnIndexOrThrow("_id");
                int columnIndexOrThrow2 = cursorQuery.getColumnIndexOrThrow("_display_name");
                int columnIndexOrThrow3 = cursorQuery.getColumnIndexOrThrow("album");
                int columnIndexOrThrow4 = cursorQuery.getColumnIndexOrThrow("artist");
                int columnIndexOrThrow5 = cursorQuery.getColumnIndexOrThrow("duration");
                int columnIndexOrThrow6 = cursorQuery.getColumnIndexOrThrow("album_id");
                while (cursorQuery.moveToNext()) {
                    long j = cursorQuery.getLong(columnIndexOrThrow);
                    String string = cursorQuery.getString(columnIndexOrThrow2);
                    // Null text columns get placeholder strings so every Audio carries non-null
                    // names and the grouping keys are never null.
                    if (string == null) {
                        string = "Unknown";
                    }
                    String string2 = cursorQuery.getString(columnIndexOrThrow3);
                    if (string2 == null) {
                        string2 = "Unknown Album";
                    }
                    String string3 = cursorQuery.getString(columnIndexOrThrow4);
                    if (string3 == null) {
                        string3 = "Unknown Artist";
                    }
                    long j2 = cursorQuery.getLong(columnIndexOrThrow5);
                    long j3 = cursorQuery.getLong(columnIndexOrThrow6);
                    // The per-track playable URI comes from the row id; album_id is used only for
                    // the artwork URI.
                    Uri uriWithAppendedId = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, j);
                    Uri uriAlbumArtUri = albumArtUri(j3);
                    arrayList.add(new Audio(uriWithAppendedId, string, string2, string3, j2, uriAlbumArtUri));
                }
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    CloseableKt.closeFinally(cursorQuery, th);
                }
            }
            // Normal-path close; reached only when the loop finishes without throwing.
            CloseableKt.closeFinally(cursorQuery, null);
        }
        return arrayList;
    }

    @NotNull
    public final LiveData<List<Album>> getAlbums() {
        return this.albums;
    }

    // Groups by album name alone, so different albums that share a title merge into one Album.
    // LinkedHashMap keeps first-seen order, so with tracks A(X), B(Y), C(X) the result is
    // [X:[A,C], Y:[B]], albums ordered by their newest track.
    public final List<Album> groupAlbums() {
        List<Audio> listQueryAudios = queryAudios();
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        for (Audio audio : listQueryAudios) {
            String album = audio.getAlbum();
            Object arrayList = linkedHashMap.get(album);
            // The first track with a new key creates its bucket; later tracks append, keeping
            // query order within each group.
            if (arrayList == null) {
                arrayList = new ArrayList();
                linkedHashMap.put(album, arrayList);
            }
            ((List) arrayList).add(audio);
        }
        // Presized to the number of distinct keys, one entry per group.
        ArrayList arrayList2 = new ArrayList(linkedHashMap.size());
        for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
            arrayList2.add(new Album((String) entry.getKey(), (List) entry.getValue()));
        }
        return arrayList2;
    }

    @NotNull
    public final LiveData<List<Artist>> getArtists() {
        return this.artists;
    }

    // Same grouping as groupAlbums but keyed on the artist string, with tracks lacking an artist
    // collected under the placeholder artist name.
    public final List<Artist> groupArtists() {
        List<Audio> listQueryAudios = queryAudios();
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        for (Audio audio : listQueryAudios) {
            String artist = audio.getArtist();
            Object arrayList = linkedHashMap.get(artist);
            if (arrayList == null) {
                arrayList = new ArrayList();
                linkedHashMap.put(artist, arrayList);
            }
            ((List) arrayList).add(audio);
        }
        ArrayList arrayList2 = new ArrayList(linkedHashMap.size());
        for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
            arrayList2.add(new Artist((String) entry.getKey(), (List) entry.getValue()));
        }
        return arrayList2;
    }

    // Holds the list read at construction; this class sets no newer value afterwards.
    @NotNull
    public final LiveData<List<Audio>> getAudios() {
        return this.audios;
    }
}
