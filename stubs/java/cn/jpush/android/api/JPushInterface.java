// Stand-in for JPush's JPushInterface: a push service is outside the app, so this only keeps the
// tags and alias it was given (per sequence number), readable through the static getters.
package cn.jpush.android.api;

import android.content.Context;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class JPushInterface {
    private static final Map<Integer, Set<String>> sTags = new HashMap<>();
    private static final Map<Integer, String> sAliases = new HashMap<>();
    private static Set<String> sLastTags;
    private static String sLastAlias;

    public static synchronized void setTags(Context context, int sequence, Set<String> tags) {
        sLastTags = tags == null ? null : new HashSet<>(tags);
        sTags.put(sequence, sLastTags);
    }

    public static synchronized void setAlias(Context context, int sequence, String alias) {
        sLastAlias = alias;
        sAliases.put(sequence, alias);
    }

    /** The tags of the last setTags call, or null if none. */
    public static synchronized Set<String> getTags() {
        return sLastTags;
    }

    /** The tags given with this sequence number, or null if none. */
    public static synchronized Set<String> getTags(int sequence) {
        return sTags.get(sequence);
    }

    /** The alias of the last setAlias call, or null if none. */
    public static synchronized String getAlias() {
        return sLastAlias;
    }

    /** The alias given with this sequence number, or null if none. */
    public static synchronized String getAlias(int sequence) {
        return sAliases.get(sequence);
    }
}
