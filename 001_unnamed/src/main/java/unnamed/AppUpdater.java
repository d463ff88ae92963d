/*
 * Holds the state of one in-app update. Constructing it shows a confirm dialog, and the listeners
 * and ApkDownloadTask then share its package-private fields: the views, the dialog, the
 * downloading flag, the progress value and the handler. isUpdateNeeded separately compares the
 * installed versionCode with a version string from the server.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torbevo.kalaok.utils.Const;

public final class AppUpdater {
    Context context = null;
    /**
     * 进度条
     */
    ProgressBar progressBar;
    /**
     * 进度文本
     */
    TextView progressText;
    /**
     * 视图内容
     */
    View contentView;

    /**
     * 对话框对象
     */
    BaseDialog dialog;

    /**
     * 下载更新的App的地址
     */
    String downloadUrl = null;
    /**
     * 更新提示信息
     */
    private String message = null;
    /**
     * 更新程序是否正在进行
     */
    boolean downloading = false;
    /**
     * 进度条的进度
     */
    int progress = 0;
    /**
     * 用于更新进度UI
     */
    Handler handler = new Handler();

    private CancelableHandle cancelHandle = null;

    /**
     * The context is cast to Activity, so it must be one; no prompt appears while that activity is
     * finishing. The handler field is created here with new Handler(), which binds it to the
     * constructing thread's Looper. The constructor must therefore run on a Looper thread, and the
     * progress and failure posts run there.
     */
    public AppUpdater(final Context context, final String downUrl, final String msg) {
        final String tempDir = Const.transientDir;
        this.context = context;
        this.downloadUrl = downUrl;
        this.message = msg;
        final String packageName = this.context.getPackageName();
        String localVersion = "";

        try {
            localVersion = this.context.getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        if (!((Activity) this.context).isFinishing()) {
            KtvHelper.showDialogWithEnd(this.context, this.message,
                    this.context.getString(R.string.new_version_available),
                    this.context.getString(R.string.update_now_button),
                    this.context.getString(R.string.dialog_cancel_button),
                    new UpdateConfirmListener(this),
                    new CancelClickListener(this));
        }
    }

    /**
     * 本地版本检查
     */
    public static boolean isUpdateNeeded(final Context context, final String serverVersion) {
        // Parses the server string as a float and compares it with the integer versionCode. With
        // local 41, the string "42" or "41.5" gives true and "41" gives false. A null or
        // non-numeric string throws, which is caught, so the result is false.
        boolean needed = false;

        try {
            final String packageName = context.getPackageName();
            final int localVersionCode = context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
            final float newVersionCode = Float.valueOf(serverVersion);
            if (localVersionCode < newVersionCode) {
                needed = true;
            }
        } catch (Exception e) {

        }

        return needed;
    }

}
