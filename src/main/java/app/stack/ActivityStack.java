package app.stack;

import com.brisarex.magicnotice.R;

import app.text.ResourceStrings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Process-wide cache: lists loaded once per process (apps, ringtones) and the labels of the text
 * condition codes.
 */
public class ActivityStack {
    public static final Map<String, Object> cache = new HashMap<>();
    public static final List<Object> items = new ArrayList<>();
    public static final List<Object> activities = new ArrayList<>();

    private static Map<String, String> conditionMap;

    /**
     * Text condition codes and their labels, in display order: the targets A (title and content),
     * T (title), C (content), then the methods *, !*, *~ and ~*.
     */
    public static Map<String, String> getConditionMap() {
        if (conditionMap == null) {
            Map<String, String> map = new LinkedHashMap<>();
            map.put("A", ResourceStrings.getString(R.string.judge_cache_a));
            map.put("T", ResourceStrings.getString(R.string.judge_cache_t));
            map.put("C", ResourceStrings.getString(R.string.judge_cache_c));
            map.put("*", ResourceStrings.getString(R.string.judge_cache_d));
            map.put("!*", ResourceStrings.getString(R.string.judge_cache_e));
            map.put("*~", ResourceStrings.getString(R.string.judge_cache_f));
            map.put("~*", ResourceStrings.getString(R.string.judge_cache_g));
            conditionMap = map;
        }
        return conditionMap;
    }

    public static Map<String, String> getAbbreviations() {
        return getConditionMap();
    }
}
