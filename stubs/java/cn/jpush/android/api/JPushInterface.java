// Stand-in for JPush's JPushInterface: a push service is outside the app, so this only keeps the
// tags and alias it was given last, readable through the static getters.
package cn.jpush.android.api;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

public class JPushInterface {
    private static Set<String> sTags;
    private static String sAlias;

    public static synchronized void setTags(Context context, int sequence, Set<String> tags) {
        // Only kept here; JPush sends tags to its server.
        sTags = tags == null ? null : new HashSet<>(tags);
    }

    public static synchronized void setAlias(Context context, int sequence, String alias) {
        sAlias = alias;
    }

    public static synchronized Set<String> getTags() {
        return sTags;
    }

    public static synchronized String getAlias() {
        return sAlias;
    }
}
