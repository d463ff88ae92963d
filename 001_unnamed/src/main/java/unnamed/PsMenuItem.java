/*
 * A menu row that supplies its own view and handles its own click, given the dialog's anchor view,
 * position, context and listener.
 */
package unnamed;

import android.view.View;

public interface PsMenuItem {
    View getView();

    void onClick(View v, int position, SongCategory menuContext, MenuActionListener listener);
}
