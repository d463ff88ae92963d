/*
 * Keeps the activity that the MV template items are built with, and creates the mvTemplateList
 * task.
 */
package unnamed;

import com.iflytek.ui.base.BaseFragmentActivity;

import java.util.List;

public final class MvTemplateListRequest implements RequestFactory<List<MvTemplateItem>> {
    BaseFragmentActivity activity;

    public MvTemplateListRequest(BaseFragmentActivity context) {
        activity = context;
    }

    @Override
    public final ApiRequest<List<MvTemplateItem>> ensureParams() {
        return new MvTemplateListTask(this, "mvTemplateList");
    }
}
