/*
 * Message list adapter whose row view type is the ChattingItemType index of each presenter item,
 * with ChattingItemType.getCount types in all.
 */
package unnamed;

import com.iflytek.chat.items.ChattingItemType;

import java.util.ArrayList;

final class ChattingListAdapter extends MessageAdapter
{
    private ChatPresenter chatPage;

    public ChattingListAdapter(ChatPresenter chatpresenter, ArrayList arraylist)
    {
        super(arraylist);
        chatPage = chatpresenter;
    }

    @Override
    public final int getItemViewType(int i)
    {
        // Reads chatPage.items rather than the list given to the constructor, so positions in both
        // must match; each item must be a ChattingAdapter.
        return ((ChattingAdapter)chatPage.items.get(i)).itemType.getIndex();
    }

    @Override
    public final int getViewTypeCount()
    {
        return ChattingItemType.getCount();
    }
}
