/*
 * Room type converters that turn channel and list values into ints and strings a column can hold,
 * and back again. Each writer has a reader partner: a ChromecastChannel is stored as its ordinal,
 * with -1 for null. A string list is stored as a Gson JSON array, and a FireTvChannel as Gson
 * JSON, with an empty string for a missing value. The readers treat an empty string as no data and
 * send Gson parsing through SafeCall. When that call yields null they fall back to an empty list
 * or null. Every conversion builds a fresh Gson instance, so no state is kept between calls.
 */
package tvcast.casttv.castchromecast.screencast.data.db.converters;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import tvcast.casttv.castchromecast.screencast.domain.model.ChromecastChannel;
import tvcast.casttv.castchromecast.screencast.domain.model.fire_tv.FireTvChannel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.TypeConverter;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import unnamed.SafeCall;

public final class Converters {
    @TypeConverter
    public final int chromecastChannelToOrdinal(@Nullable ChromecastChannel channel) {
        // -1 is the null marker that ordinalToChromecastChannel checks first. The stored value is
        // the ordinal, so reordering or inserting constants in ChromecastChannel changes what
        // existing rows decode to.
        return channel != null ? channel.ordinal() : -1;
    }

    @NonNull
    @TypeConverter
    public final List<String> jsonToStringList(@NonNull final String jsonString) {
        Intrinsics.checkNotNullParameter(jsonString, "jsonString");
        // An empty column skips Gson entirely and yields an empty list.
        if (jsonString.length() == 0) {
            return CollectionsKt.emptyList();
        }
        List<String> list = (List) SafeCall.execute$default(false, new Function0<List<? extends String>>() {
            @Override
            @Nullable
            public final List<String> invoke() {
                return (List) new Gson().fromJson(jsonString, new TypeToken<List<? extends String>>() {
                }.getType());
            }
        }, 1, null);
        return list == null ? CollectionsKt.emptyList() : list;
    }

    @NonNull
    @TypeConverter
    public final String stringListToJson(@NonNull List<String> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        String json = new Gson().toJson(list);
        Intrinsics.checkNotNullExpressionValue(json, "toJson(...)");
        return json;
    }

    @NonNull
    @TypeConverter
    public final String fireTvChannelToJson(@Nullable final FireTvChannel channel) {
        String str = (String) SafeCall.execute$default(false, new Function0<String>() {
            @Override
            @Nullable
            public final String invoke() {
                return new Gson().toJson(channel);
            }
        }, 1, null);
        // An empty string stands for a null result here, and jsonToFireTvChannel reads an empty
        // string back as null.
        return str == null ? "" : str;
    }

    @TypeConverter
    @Nullable
    public final ChromecastChannel ordinalToChromecastChannel(int i) {
        if (i == -1) {
            return null;
        }
        // Any value other than -1 is used as an index into the declared entries, so 0 gives
        // Youtube and 1 gives Netflix.
        return ChromecastChannel.getEntries().get(i);
    }

    @TypeConverter
    @Nullable
    public final FireTvChannel jsonToFireTvChannel(@NonNull final String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        return value.length() == 0 ? null : (FireTvChannel) SafeCall.execute$default(false, new Function0<FireTvChannel>() {
            @Override
            @Nullable
            public final FireTvChannel invoke() {
                return (FireTvChannel) new Gson().fromJson(value, new TypeToken<FireTvChannel>() {
                }.getType());
            }
        }, 1, null);
    }
}
