/*
 * Feeds membership-card results into the own user center. A loaded card or an error state goes to
 * the fragment's music section, and then the list adapter is refreshed so the row redraws.
 */
package unnamed;

import com.iflytek.memcard.MemCardBean;
import com.iflytek.usr.ui.MyUserCenterFrg;

public final class MemCardCallback implements UnbindMemCardView
{
    private MyUserCenterFrg fragment;

    public MemCardCallback(MyUserCenterFrg frg)
    {
        this.fragment = frg;
    }

    public final void showResult(MemCardBean memCardBean)
    {
        MyUserCenterFrg.getMusicSection(this.fragment).showCard(memCardBean);
        MyUserCenterFrg.getAdapter(fragment).notifyDataSetChanged();
    }

    /**
     * No loading state is shown.
     */
    public final void showLoading()
    {
    }

    public final void showError(String s)
    {
        // The message text is not used; the section shows its own error state.
        MyUserCenterFrg.getMusicSection(fragment).showError();
        MyUserCenterFrg.getAdapter(fragment).notifyDataSetChanged();
    }
}
