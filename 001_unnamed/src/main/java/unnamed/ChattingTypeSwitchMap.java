/*
 * Assigns case numbers to chat item types: TIME is 1, PIC_SHOW_LEFT is 2 and PIC_SHOW_RIGHT is 3.
 * Every other type stays 0 because int arrays start zeroed. The array length follows values(), so
 * every ordinal is a valid index.
 */
package unnamed;

import com.iflytek.chat.items.ChattingItemType;

final class ChattingTypeSwitchMap
{
    // Maps ChattingItemType ordinals to switch case labels
    static final int[] $SwitchMap$com$iflytek$chat$items$ChattingItemType = new int[ChattingItemType.values().length];

    static
    {
        // Each entry has its own try, so a constant that the loaded enum lacks raises
        // NoSuchFieldError and leaves only that slot at 0.
        try
        {
            $SwitchMap$com$iflytek$chat$items$ChattingItemType[ChattingItemType.TIME.ordinal()] = 1;
        }
        catch (NoSuchFieldError nosuchfielderror)
        {
        }
        try
        {
            $SwitchMap$com$iflytek$chat$items$ChattingItemType[ChattingItemType.PIC_SHOW_LEFT.ordinal()] = 2;
        }
        catch (NoSuchFieldError nosuchfielderror)
        {
        }
        try
        {
            $SwitchMap$com$iflytek$chat$items$ChattingItemType[ChattingItemType.PIC_SHOW_RIGHT.ordinal()] = 3;
        }
        catch (NoSuchFieldError nosuchfielderror)
        {
        }
    }
}
