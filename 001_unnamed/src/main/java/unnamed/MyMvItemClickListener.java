/*
 * Indexed click listener bound to one MV entry. A click shows the deleting progress dialog on the
 * controller's activity, then sends a DeleteMyMvRequest for the entry's mvid asynchronously, with
 * a DeleteMvCallback receiving the reply. The position argument is ignored.
 */
package unnamed;

import android.view.View;

import com.iflytek.custommv.entity.MyMvListInnerEntity;

final class MyMvItemClickListener implements IndexedClickListener {

    private MyMvListController owner;
    private MyMvListInnerEntity entity;

    MyMvItemClickListener(final MyMvListController owner,
            final MyMvListInnerEntity entity) {
        this.owner = owner;
        this.entity = entity;
    }
    
    @Override
    public void onClick(View v, int position) {
        owner.activity
                .showProgressById(R.string.progress_deleting_mv);
        AppUtils.resolveCall(
                new DeleteMyMvRequest(entity.getMvid()))
                .executeAsync(
                        new DeleteMvCallback(owner, entity));
    }
}
