/*
 * Process-wide store of one-shot flags per menu tag. Every known tag starts false, and
 * consumeTagFlag reads a flag and clears it when it is set.
 */
package unnamed;

import com.iflytek.ui.fragment.menu.EMenuTags;

import java.util.HashMap;

public final class MenuTagStore {
    private static MenuTagStore instance;
    private HashMap<EMenuTags, Boolean> tags = new HashMap<>();

    private MenuTagStore() {
        tags.put(EMenuTags.TAG_NEARBY_KTV, false);
        tags.put(EMenuTags.TAG_NEARBY_PERSON, false);
        tags.put(EMenuTags.TAG_NEARBY_PERSON_FEMALE, false);
        tags.put(EMenuTags.TAG_NEARBY_PERSON_MALE, false);
        tags.put(EMenuTags.TAG_NEARBY_ACTION_CONTEST, false);
        tags.put(EMenuTags.TAG_NEARBY_ACTION_DISCOUNT, false);
    }

    public static MenuTagStore getInstance() {
        if (instance == null) instance = new MenuTagStore();
        return instance;
    }

    public final boolean consumeTagFlag(EMenuTags tag) {
        // Unknown tags return false without being added; a true flag returns true once, then false
        // until it is set again.
        if (!tags.containsKey(tag)) return false;
        boolean flag = tags.get(tag);
        if (flag) tags.put(tag, false);
        return flag;
    }
}
