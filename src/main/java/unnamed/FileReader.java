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

import tvcast.casttv.castchromecast.screencast.domain.model.iptv_model.Channel;

@SourceDebugInfo({"SMAP\nFileReader.kt\nKotlin\n*S Kotlin\n*F\n+ 1 FileReader.kt\ntvcast/casttv/castchromecast/screencast/common/util/FileReader\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,146:1\n1#2:147\n*E\n"})

public final class FileReader {
    @NeverNull
    public final Activity activity;
    @NeverNull
    public final Uri fileUri;
    @NeverNull
    public final String linkPlaylist;
    // Shared by both loaders and never cleared, so each load on the same instance appends to what
    // earlier loads found. Callbacks receive this same list.
    @NeverNull
    public final List<Channel> channels = new ArrayList<Channel>();
    @NeverNull
    public static final Companion COMPANION = new Companion(null);
    @NeverNull
    public static final String EXTINF_TAG = "#EXTINF:";
    @NeverNull
    public static final String KODI_LICENSE_TYPE_PREFIX = "#KODIPROP:inputstream.adaptive.license_type=";
    @NeverNull
    public static final String KODI_LICENSE_KEY_PREFIX = "#KODIPROP:inputstream.adaptive.license_key=";
    @NeverNull
    public static final String TVG_NAME_ATTR = "tvg-name=";
    @NeverNull
    public static final String TVG_LOGO_ATTR = "tvg-logo=";
    @NeverNull
    public static final String GROUP_TITLE_ATTR = "group-title=";
    @NeverNull
    public static final String COMMA = ",";
    @NeverNull
    public static final String HTTP_PREFIX = "http://";
    @NeverNull
    public static final String HTTPS_PREFIX = "https://";
    @NeverNull
    public static final String SPACE = " ";
    @NeverNull
    public static final String M3U_ZIP_HEADER = "#EXTM3U";
    @NeverNull
    public static final String X_TVG_URL = "x-tvg-url";
    @NeverNull
    public static final String X_TVG_LOGO = "x-tvg-logo";
    @NeverNull
    public static final String X_TVG_NAME = "x-tvg-name";
    @NeverNull
    public static final String X_TVG_AUTHOR = "x-tvg-author";

    // Lets VoidResultLoadFile hand the channels list to its callback.
    public static final List access$getChannels(FileReader fileReader) {
        return fileReader.channels;
    }

    public FileReader(@NeverNull Activity activity, @NeverNull Uri fileName, @NeverNull String linkPlaylist) {
        NullCheck.checkParameter(activity, "activity");
        NullCheck.checkParameter(fileName, "fileName");
        NullCheck.checkParameter(linkPlaylist, "linkPlaylist");

        this.activity = activity;
        this.fileUri = fileName;
        this.linkPlaylist = linkPlaylist;
    }

    // Collects every key="value" attribute of a playlist line, in order of appearance.
    @NeverNull
    public final Map<String, String> parseAttributes(@NeverNull String line) {

        NullCheck.checkParameter(line, "line");
        // Keys may contain hyphens, and each value runs to the next quote. A repeated key keeps
        // its first position but takes the later value. Example: #EXTINF:-1 tvg-name="A"
        // tvg-logo="b.png",A gives {tvg-name=A, tvg-logo=b.png}.
        MatchSequence matches = RegexPattern.findAllDefault(new RegexPattern("(\\w+(?:-\\w+)*)=\"(.*?)\""), line, 0, 2, null);
        Map<String, String> attributes = new LinkedHashMap<String, String>();
        Iterator iterator = matches.iterator();
        while (iterator.hasNext()) {
            RegexMatch m = (RegexMatch) iterator.next();
            CapturedGroup groups = m.getGroups().get(1);
            String key = groups != null ? groups.getValue() : null;
            groups = m.getGroups().get(2);
            String value = groups != null ? groups.getValue() : null;

            if(key != null && value != null) {
                attributes.put(key, value);
            }
        }

        return attributes;
    }

    public final void loadChannels(@NeverNull Callback<? super List<Channel>, Unit2> callBack) {
        NullCheck.checkParameter(callBack, "callBack");


        try {
            InputStream inputStream2 = activity.getContentResolver().openInputStream(this.fileUri);
            BufferedReader reader2 = new BufferedReader(new InputStreamReader(inputStream2));
            Channel channel = new Channel(0L, null, null, null, null, null, null, 127, null);

            String line;
            while ((line = reader2.readLine()) != null) {
                // All double quotes are removed first, so values are found by splitting on bare
                // markers such as tvg-name=.
                String lineData = StringEdits.replaceDefault(line, "\"", "", false, 4, null);
                if(StringEdits.startsWithDefault(lineData, EXTINF_TAG, false, 2, null)) {
                    String name;
                    String imgChannel;
                    if(StringSearch.containsDefault(lineData, TVG_NAME_ATTR, false, 2, null)) {
                        // The name is the text after tvg-name= up to tvg-logo=, or the rest of the
                        // line when there is no logo.
                        name = StringSearch.splitDefault((CharSequence)StringSearch.splitDefault((CharSequence)lineData, new String[]{TVG_NAME_ATTR}, false, 0, 6, null).get(1), new String[]{TVG_LOGO_ATTR}, false, 0, 6, null).get(0);
                    } else {
                        // Without tvg-name, the name is the text between the first and second
                        // comma: "#EXTINF:-1,News,Live" gives "News". A line with no comma throws
                        // here, which ends parsing.
                        name = StringSearch.splitDefault(lineData, new String[]{COMMA}, false, 0, 6, null).get(1);
                    }

                    channel.setNameChannel(name);
                    if(StringSearch.containsDefault(lineData, TVG_LOGO_ATTR, false, 2, null)) {
                        // The logo is the text after tvg-logo=, cut at group-title= and then at
                        // the first comma: "tvg-logo=a.png,CNN" gives "a.png".
                        imgChannel = StringSearch.splitDefault((CharSequence)StringSearch.splitDefault((CharSequence)StringSearch.splitDefault(lineData, new String[]{TVG_LOGO_ATTR}, false, 0, 6, null).get(1), new String[]{GROUP_TITLE_ATTR}, false, 0, 6, null).get(0), new String[]{COMMA}, false, 0, 6, null).get(0);
                    } else {
                        imgChannel = "";
                    }

                    channel.setImgChannel(imgChannel);
                    channel.setListLinkPlaylist(ListFactory.listOf(linkPlaylist));
                } else if(StringEdits.startsWithDefault(lineData, HTTP_PREFIX, false, 2, null) || StringEdits.startsWithDefault(lineData, HTTPS_PREFIX, false, 2, null)) {
                    // A link line with no #EXTINF: line before it is still added, with the default
                    // name and logo.
                    channel.setLinkChannel(lineData);
                    channel.setListLinkPlaylist(ListFactory.listOf(linkPlaylist));
                    channels.add(channel);
                    // A fresh instance keeps the added channel from being changed by the next
                    // entry.
                    channel = new Channel(0L, null, null, null, null, null, null, 127, null);
                }
            }


        } catch (Exception e) {
            // Any failure, including an unreadable file, stops reading, but channels already added
            // are kept.
            Logger.INSTANCE.e(e);
        }finally {
            // The callback runs only when at least one channel was found, so an empty or
            // unreadable file gives no call at all. Exceptions thrown by the callback are logged,
            // not rethrown.
            if (!channels.isEmpty()) {
                try {
                    callBack.invoke(channels);
                } catch (Exception e) {
                    Logger.INSTANCE.e(e);
                }
            }
        }
    }

    // Pairs #EXTINF and link lines the same way as loadChannels, but lines are trimmed, quotes are
    // kept and attributes come from parseAttributes. The callback is handed to ThreadRunner
    // instead of being called directly.
    public final void loadChannelsAsync(@NeverNull final Callback<? super List<Channel>, Unit2> callBackChannel) {
        NullCheck.checkParameter(callBackChannel, "callBackChannel");


        try {
            InputStream inputStream2 = activity.getContentResolver().openInputStream(this.fileUri);
            BufferedReader reader2 = new BufferedReader(new InputStreamReader(inputStream2));

            Channel channel = new Channel(0L, null, null, null, null, null, null, 127, null);
            while (true) {
                String line = reader2.readLine();
                if (line == null) break;

                String trimmedLine = StringSearch.trimmed(line).toString();

                // Matches "#EXTINF" without the colon, unlike EXTINF_TAG.
                if (StringEdits.startsWithDefault(trimmedLine, "#EXTINF", false, 2, null)) {
                    Map<String, String> attributes = parseAttributes(trimmedLine);

                    String nameChannel = "";
                    String imgChannel = "";

                    if (StringSearch.containsDefault(trimmedLine, TVG_NAME_ATTR, false, 2 , null)) {
                        // A tvg-name= with no quoted value is not in the map, so the name falls
                        // back to empty.
                        nameChannel = attributes.get("tvg-name");
                        nameChannel = nameChannel == null ? "" : nameChannel;
                    } else {
                        List<String> parts = StringSearch.splitDefault(trimmedLine, new String[]{","}, false, 0, 6, null);
                        // Same first-to-second comma rule as loadChannels. A line with no comma
                        // throws and ends parsing.
                        nameChannel = parts.get(1);
                    }
                    channel.setNameChannel(nameChannel);

                    String tvgLogo = attributes.get("tvg-logo");
                    // A missing tvg-logo gives an empty logo rather than null.
                    imgChannel = tvgLogo == null ? "" : tvgLogo;
                    channel.setImgChannel(imgChannel);

                    channel.setListLinkPlaylist(ListFactory.listOf(linkPlaylist));


                } else if (StringEdits.startsWithDefault(trimmedLine, HTTP_PREFIX, false, 2, null) || StringEdits.startsWithDefault(trimmedLine, HTTPS_PREFIX, false, 2, null)) {
                    channel.setLinkChannel(trimmedLine);

                    if (channel.getLinkChannel().length() > 0) {
                        channels.add(channel);
                    }
                    channel = new Channel(0L, null, null, null, null, null, null, 127, null);

                }
            }
        } catch (Exception e) {
            Logger.INSTANCE.e(e);
        } finally {
            // Dispatched only for a non-empty result. The callback receives the shared channels
            // list.
            if (!channels.isEmpty()) {
                VoidResultLoadFile fn = new VoidResultLoadFile(callBackChannel, this);
                ThreadRunner.runDefault(false, fn, 1, null);
            }
        }

    }


    // Zero-argument wrapper that ThreadRunner runs to deliver the channels list to the callback.
    public static final class VoidResultLoadFile extends ArityLambda implements Invokable {
        public final Callback<List<Channel>, Unit2> callBack;
        public final FileReader fileReader;

        public VoidResultLoadFile(Callback<? super List<Channel>, Unit2> callBack, FileReader fileReader) {
            super(0);
            // The cast only drops the wildcard. The callback is only ever given the List<Channel>
            // from fileReader.
            this.callBack = (Callback<List<Channel>, Unit2>)(Callback)callBack;
            this.fileReader = fileReader;
        }

        @Override
        public Object invoke() {
            this.invoke2();
            return Unit2.INSTANCE;
        }

        public final void invoke2() {
            this.callBack.invoke(FileReader.access$getChannels(this.fileReader));
        }
    }

    public static final class Companion {
        public Companion(ConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }
}
