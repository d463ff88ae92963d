/*
 * Callback for a selected adapter-view position, passing the view and index.
 */
package unnamed;

import android.widget.AdapterView;

public interface ItemClickListener {
    void onItemSelected(AdapterView<?> adapterView, int position);
}
