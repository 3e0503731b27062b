/*
 * Reads an M3U-style playlist from a content Uri through the activity's ContentResolver and turns
 * it into Channel objects. Each loader reads the text line by line. An #EXTINF line fills in the
 * name and logo of a pending Channel. The next http or https line sets that Channel's stream link
 * and appends it to the shared channels list. loadChannels splits quote-stripped text by hand and
 * invokes its callback directly, while loadChannelsAsync reads attributes through parseAttributes
 * and hands its callback to ToastUtils.runOnMainThread wrapped in VoidResultLoadFile.
 */
package unnamed;

import android.app.Activity;
import android.net.Uri;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.SourceDebugExtension;
import kotlin.sequences.Sequence;
import kotlin.text.MatchGroup;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.StringsKt;
import org.jetbrains.annotations.NotNull;
import timber.log.Timber;
import tvcast.casttv.castchromecast.screencast.domain.model.iptv_model.Channel;

@SourceDebugExtension({"SMAP\nFileReader.kt\nKotlin\n*S Kotlin\n*F\n+ 1 FileReader.kt\ntvcast/casttv/castchromecast/screencast/common/util/FileReader\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,146:1\n1#2:147\n*E\n"})

public final class FileReader {
    @NotNull
    public final Activity activity;
    @NotNull
    public final Uri fileUri;
    @NotNull
    public final String linkPlaylist;
    // Shared result list that both loaders append to and that is never cleared here, so a second
    // call adds to the entries from the first; callbacks receive this same list object, not a
    // copy.
    @NotNull
    public final List<Channel> channels = new ArrayList<Channel>();
    @NotNull
    public static final Companion COMPANION = new Companion(null);
    @NotNull
    public static final String EXTINF_TAG = "#EXTINF:";
    @NotNull
    public static final String KODI_LICENSE_TYPE_PREFIX = "#KODIPROP:inputstream.adaptive.license_type=";
    @NotNull
    public static final String KODI_LICENSE_KEY_PREFIX = "#KODIPROP:inputstream.adaptive.license_key=";
    @NotNull
    public static final String TVG_NAME_ATTR = "tvg-name=";
    @NotNull
    public static final String TVG_LOGO_ATTR = "tvg-logo=";
    @NotNull
    public static final String GROUP_TITLE_ATTR = "group-title=";
    @NotNull
    public static final String COMMA = ",";
    @NotNull
    public static final String HTTP_PREFIX = "http://";
    @NotNull
    public static final String HTTPS_PREFIX = "https://";
    @NotNull
    public static final String SPACE = " ";
    @NotNull
    public static final String M3U_ZIP_HEADER = "#EXTM3U";
    @NotNull
    public static final String X_TVG_URL = "x-tvg-url";
    @NotNull
    public static final String X_TVG_LOGO = "x-tvg-logo";
    @NotNull
    public static final String X_TVG_NAME = "x-tvg-name";
    @NotNull
    public static final String X_TVG_AUTHOR = "x-tvg-author";

    // Accessor through which VoidResultLoadFile reads the channels list of the FileReader it
    // wraps.
    public static final List access$getChannels(FileReader fileReader) {
        return fileReader.channels;
    }

    // checkNotNullParameter throws on any null argument; linkPlaylist is later attached to each
    // parsed channel as a one-element list.
    public FileReader(@NotNull Activity activity, @NotNull Uri fileName, @NotNull String linkPlaylist) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        Intrinsics.checkNotNullParameter(linkPlaylist, "linkPlaylist");

        this.activity = activity;
        this.fileUri = fileName;
        this.linkPlaylist = linkPlaylist;
    }

    // Collects every key="value" attribute of a playlist line, in order of appearance.
    @NotNull
    public final Map<String, String> parseAttributes(@NotNull String line) {

        Intrinsics.checkNotNullParameter(line, "line");
        // The key is word characters joined by hyphens, such as tvg-logo, and the lazy value stops
        // at the next quote, so `#EXTINF:-1 tvg-name="News" tvg-logo="a.png",News` yields
        // {tvg-name=News, tvg-logo=a.png}, while -1 and the title are skipped; a repeated key
        // keeps its first position but takes the later value.
        Sequence<MatchResult> matches = new Regex("(\\w+(?:-\\w+)*)=\"(.*?)\"").findAll(line, 0);
        Map<String, String> attributes = new LinkedHashMap<String, String>();
        Iterator iterator = matches.iterator();
        while (iterator.hasNext()) {
            MatchResult m = (MatchResult) iterator.next();
            MatchGroup groups = m.getGroups().get(1);
            String key = groups != null ? groups.getValue() : null;
            groups = m.getGroups().get(2);
            String value = groups != null ? groups.getValue() : null;

            if(key != null && value != null) {
                attributes.put(key, value);
            }
        }

        return attributes;
    }

    // Reads the whole file on the calling thread and invokes callBack there, only once and only if
    // at least one channel was collected.
    public final void loadChannels(@NotNull Function1<? super List<Channel>, Unit> callBack) {
        Intrinsics.checkNotNullParameter(callBack, "callBack");


        BufferedReader reader2 = null;
        try {
            InputStream inputStream2 = activity.getContentResolver().openInputStream(this.fileUri);
            reader2 = new BufferedReader(new InputStreamReader(inputStream2));
            // One Channel is filled across an #EXTINF line and the following URL line, and only
            // the URL line adds it to the list.
            Channel channel = new Channel();

            String line;
            while ((line = reader2.readLine()) != null) {
                // Quotes are removed before splitting, so `tvg-name="News" tvg-logo="a.png"
                // group-title="G",News` becomes `tvg-name=News tvg-logo=a.png group-title=G,News`;
                // the name is the text between tvg-name= and tvg-logo=, giving "News " with its
                // trailing space.
                String lineData = StringsKt.replace(line, "\"", "", false);
                if(StringsKt.startsWith(lineData, EXTINF_TAG, false)) {
                    String name;
                    String imgChannel;
                    if(StringsKt.contains(lineData, TVG_NAME_ATTR, false)) {
                        name = StringsKt.split((CharSequence)StringsKt.split((CharSequence)lineData, new String[]{TVG_NAME_ATTR}, false, 0).get(1), new String[]{TVG_LOGO_ATTR}, false, 0).get(0);
                    } else {
                        // Without tvg-name, the name is the piece after the first comma; a line
                        // with no comma makes get(1) throw, which ends reading in the catch block.
                        name = StringsKt.split(lineData, new String[]{COMMA}, false, 0).get(1);
                    }

                    channel.setNameChannel(name);
                    if(StringsKt.contains(lineData, TVG_LOGO_ATTR, false)) {
                        // Takes the text after tvg-logo=, cuts it at group-title= and then at the
                        // first comma; with the example above this gives "a.png " with a trailing
                        // space.
                        imgChannel = StringsKt.split((CharSequence)StringsKt.split((CharSequence)StringsKt.split(lineData, new String[]{TVG_LOGO_ATTR}, false, 0).get(1), new String[]{GROUP_TITLE_ATTR}, false, 0).get(0), new String[]{COMMA}, false, 0).get(0);
                    } else {
                        imgChannel = "";
                    }

                    channel.setImgChannel(imgChannel);
                    channel.setListLinkPlaylist(CollectionsKt.listOf(linkPlaylist));
                } else if(StringsKt.startsWith(lineData, HTTP_PREFIX, false) || StringsKt.startsWith(lineData, HTTPS_PREFIX, false)) {
                    channel.setLinkChannel(lineData);
                    channel.setListLinkPlaylist(CollectionsKt.listOf(linkPlaylist));
                    channels.add(channel);
                    // A fresh Channel is needed because the stored one is still referenced by the
                    // list and would otherwise be overwritten by the next entry.
                    channel = new Channel();
                }
            }


        } catch (Exception e) {
            Timber.e(e);
        }finally {
            if (reader2 != null) {
                try {
                    reader2.close();
                } catch (Exception e) {
                    Timber.e(e);
                }
            }
            // When nothing was parsed, the callback is not called at all, so callers get no signal
            // for an empty or unreadable file.
            if (!channels.isEmpty()) {
                try {
                    callBack.invoke(channels);
                } catch (Exception e) {
                    Timber.e(e);
                }
            }
        }
    }

    // Reading happens on the calling thread, as in loadChannels; only the callback is handed to
    // ToastUtils.runOnMainThread.
    public final void loadChannelsAsync(@NotNull final Function1<? super List<Channel>, Unit> callBackChannel) {
        Intrinsics.checkNotNullParameter(callBackChannel, "callBackChannel");


        BufferedReader reader2 = null;
        try {
            InputStream inputStream2 = activity.getContentResolver().openInputStream(this.fileUri);
            reader2 = new BufferedReader(new InputStreamReader(inputStream2));

            Channel channel = new Channel();
            while (true) {
                String line = reader2.readLine();
                if (line == null) break;

                // Trimming lets indented lines or lines ending in a carriage return still match
                // the prefix checks and keeps the stored link free of surrounding whitespace.
                String trimmedLine = StringsKt.trim((CharSequence) line).toString();

                if (StringsKt.startsWith(trimmedLine, "#EXTINF", false)) {
                    // Quotes are kept here because parseAttributes only matches key="value" pairs.
                    Map<String, String> attributes = parseAttributes(trimmedLine);

                    String nameChannel = "";
                    String imgChannel = "";

                    // The check looks for tvg-name= in the raw text but the value comes from the
                    // map, so an unquoted tvg-name gives an empty name rather than the comma
                    // fallback.
                    if (StringsKt.contains(trimmedLine, TVG_NAME_ATTR, false)) {
                        nameChannel = attributes.get("tvg-name");
                        nameChannel = nameChannel == null ? "" : nameChannel;
                    } else {
                        List<String> parts = StringsKt.split(trimmedLine, new String[]{","}, false, 0);
                        nameChannel = parts.get(1);
                    }
                    channel.setNameChannel(nameChannel);

                    // The logo comes only from a quoted tvg-logo attribute and is empty when that
                    // attribute is missing.
                    String tvgLogo = attributes.get("tvg-logo");
                    imgChannel = tvgLogo == null ? "" : tvgLogo;
                    channel.setImgChannel(imgChannel);

                    channel.setListLinkPlaylist(CollectionsKt.listOf(linkPlaylist));


                } else if (StringsKt.startsWith(trimmedLine, HTTP_PREFIX, false) || StringsKt.startsWith(trimmedLine, HTTPS_PREFIX, false)) {
                    channel.setLinkChannel(trimmedLine);

                    if (channel.getLinkChannel().length() > 0) {
                        channels.add(channel);
                    }
                    // Unlike loadChannels, a URL line here does not set listLinkPlaylist, so it is
                    // set only when an #EXTINF line came before it.
                    channel = new Channel();

                }
            }
        } catch (Exception e) {
            Timber.e(e);
        } finally {
            if (reader2 != null) {
                try {
                    reader2.close();
                } catch (Exception e) {
                    Timber.e(e);
                }
            }
            if (!channels.isEmpty()) {
                // The wrapper reads the channels list when it runs, not when it is created.
                VoidResultLoadFile fn = new VoidResultLoadFile(callBackChannel, this);
                ToastUtils.runOnMainThread(fn);
            }
        }

    }


    // Zero-argument function that passes the wrapped reader's channels list to the stored callback
    // and returns Unit.
    public static final class VoidResultLoadFile extends Lambda implements Function0 {
        public final Function1<List<Channel>, Unit> callBack;
        public final FileReader fileReader;

        public VoidResultLoadFile(Function1<? super List<Channel>, Unit> callBack, FileReader fileReader) {
            super(0);
            this.callBack = (Function1<List<Channel>, Unit>)(Function1)callBack;
            this.fileReader = fileReader;
        }

        @Override
        public Object invoke() {
            this.invoke2();
            return Unit.INSTANCE;
        }

        public final void invoke2() {
            this.callBack.invoke(FileReader.access$getChannels(this.fileReader));
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }
}
