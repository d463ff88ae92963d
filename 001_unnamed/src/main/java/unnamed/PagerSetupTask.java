/*
 * Wraps the host's current faceGroups in a new pager adapter, sets it on the face pager and
 * returns to the first page.
 */
package unnamed;

final class PagerSetupTask implements Runnable {
    private ChatInputView host;

    PagerSetupTask(ChatInputView inputView) {
        host = inputView;
    }

    @Override
    public final void run() {
        host.facePagerAdapter = new ViewPagerAdapter(host.faceGroups);
        host.facePager.setAdapter(host.facePagerAdapter);
        host.facePager.setCurrentItem(0);
    }
}
