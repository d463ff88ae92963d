/*
 * Copies a delete view's toggle state into the adapter's deleteMode flag, which bindView reads
 * when showing or hiding delete controls.
 */
package unnamed;

// 封面切换模式
final class CoverEditModeListener
        implements OnToggleListener
{
    private MyCoverAdapter adapter;

    CoverEditModeListener(MyCoverAdapter coverAdapter)
    {
        this.adapter = coverAdapter;
    }

    @Override
    public final void onToggle(boolean enable)
    {
        this.adapter.deleteMode = enable;
    }
}
