/*
 * Singleton front for Universal Image Loader. A static block sets up the shared ImageLoader once,
 * when the class loads, and every instance method works on that loader. The display calls first
 * cancel any pending task for the same ImageView, then load with options built from a default
 * drawable resource that is shown while loading, on an empty uri and on failure. reloadImage
 * clears both caches and loads with uncached options, and ImageProgressListener fades views in
 * when a download completes.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.widget.ImageView;

import com.iflytek.xmmusic.activitys.KtvApplication;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;

import java.io.File;

public class ImageLoaderHelper {
    public ImageLoader imageLoader;

    /**
     * Created lazily by getInstance; the static initializer has run before that, so the loader is
     * set up before first use.
     */
    private static ImageLoaderHelper instance;

    private ImageLoaderHelper() {
        this.imageLoader = ImageLoader.getInstance();
    }

    /**
     * Delivers the bitmap to the listener only, using the loader's default options and no default
     * drawable.
     */
    public final void loadImage(String uri, SimpleImageLoadingListener listener) {
        imageLoader.loadImage(uri, listener);
    }

    public final void loadImage(String uri, int resId, SimpleImageLoadingListener listener) {
        DisplayImageOptions options = buildCachedOptions(resId);
        imageLoader.loadImage(uri, options, listener);
    }

    public final void removeCachedImage(String uri) {
        // Every memory entry for this uri is dropped, whatever size it was cached at.
        MemoryCacheUtils.removeFromCache(uri, imageLoader.getMemoryCache());
        // The disk file is deleted only if the disk cache returns one and it exists; the result of
        // delete is not checked.
        File file = imageLoader.getDiskCache().get(uri);
        if (file != null && file.exists()) file.delete();
    }

    public final File getCachedFile(String uri) {
        return imageLoader.getDiskCache().get(uri);
    }

    /**
     * Creation is synchronized on the class, so concurrent first calls share one instance.
     */
    public static ImageLoaderHelper getInstance() {
        synchronized (ImageLoaderHelper.class) {
            if (instance == null) instance = new ImageLoaderHelper();
        }
        return instance;
    }

    /**
     * The emptyUri drawable is also the loading placeholder, and the one boolean switches both
     * disk and memory caching. new Handler() needs a Looper on the calling thread, so this runs on
     * such a thread, which then receives the display callbacks.
     */
    public static DisplayImageOptions buildDisplayOptions(Drawable emptyUri, Drawable onFail, boolean cacheInMem) {
        return new DisplayImageOptions.Builder()
                .showImageForEmptyUri(emptyUri)// 设置图片Uri为空或是错误的时候显示的图片
                .showImageOnFail(onFail)// 设置图片加载/解码过程中错误时候显示的图片
                .showImageOnLoading(emptyUri)// 设置图片在下载期间显示的图片
                .resetViewBeforeLoading(false)// 设置图片在下载前是否重置，复位
                .cacheOnDisk(cacheInMem)// 设置下载的图片是否缓存在SD卡中
                .handler(new Handler())
                .cacheInMemory(cacheInMem)// 设置下载的图片是否缓存在内存中
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565)// 设置图片的解码类型
                .considerExifParams(true)// 是否考虑JPEG图像EXIF参数（旋转，翻转）
                .displayer(new SimpleBitmapDisplayer())
                .build();// 创建配置过得DisplayImageOption对象
    }

    /**
     * Uses one drawable for placeholder, empty uri and failure, with caching on.
     */
    private DisplayImageOptions buildCachedOptions(int defaultImageId) {
        return buildDisplayOptions(KtvApplication.getInstance().getResources().getDrawable(defaultImageId),
                KtvApplication.getInstance().getResources().getDrawable(defaultImageId), true);
    }

    /**
     * Like buildCachedOptions but with caching off, so a reloaded image is not written back to
     * memory or disk.
     */
    public final DisplayImageOptions buildUncachedOptions(int defaultImageId) {
        return buildDisplayOptions(KtvApplication.getInstance().getResources().getDrawable(defaultImageId),
                KtvApplication.getInstance().getResources().getDrawable(defaultImageId), false);
    }

    public final void displayImage(String uri, ImageView imageView, int defResId) {
        // Cancelling first keeps an earlier load for a reused ImageView from overwriting the new
        // image.
        imageLoader.cancelDisplayTask(imageView);
        // No loading listener is given; the ImageProgressListener provides the fade-in.
        imageLoader.displayImage(uri, imageView, buildCachedOptions(defResId), null, new ImageProgressListener(this));
    }

    public final void displayImage(String uri, ImageView imageView) {
        imageLoader.cancelDisplayTask(imageView);
        // These options set no placeholder or failure image, so the view keeps its old content
        // until the load finishes.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .resetViewBeforeLoading(false)// 设置图片在下载前是否重置，复位
                .cacheOnDisk(true)// 设置下载的图片是否缓存在SD卡中
                .handler(new Handler())
                .cacheInMemory(true)// 设置下载的图片是否缓存在内存中
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565)// 设置图片的解码类型
                .considerExifParams(true)// 是否考虑JPEG图像EXIF参数（旋转，翻转）
                .displayer(new SimpleBitmapDisplayer())
                .build();// 创建配置过得DisplayImageOption对象
        // No progress listener is passed, so this overload does not fade in.
        imageLoader.displayImage(uri, imageView, options);
    }

    public final void displayImage(String uri, ImageView imageView, int defResId, SimpleImageLoadingListener listener) {
        imageLoader.cancelDisplayTask(imageView);
        imageLoader.displayImage(uri, imageView, buildCachedOptions(defResId), listener, new ImageProgressListener(this));
    }

    public final void reloadImage(String uri, ImageView view, int defResId) {
        // Both caches are cleared first, and the uncached options keep the fresh copy out of them.
        removeCachedImage(uri);
        imageLoader.cancelDisplayTask(view);
        imageLoader.displayImage(uri, view, buildUncachedOptions(defResId), (SimpleImageLoadingListener) null, new ImageProgressListener(this));
    }

    static {
        // 初始化ImageLoader
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(KtvApplication.getInstance())
                .threadPriority(Thread.NORM_PRIORITY - 1) // 线程优先级
                .imageDownloader(new BaseImageDownloader(KtvApplication.getInstance()))
                .threadPoolSize(3) // 线程池内加载的数量
                .memoryCacheSize(6 * 1024 * 1024) // 内存缓存的大小 : 6M
                .memoryCache(new WeakMemoryCache())
                .memoryCacheExtraOptions(1440, 1920) // 缓存到内存的最大尺寸
                .denyCacheImageMultipleSizesInMemory()
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .build(); // 开始构建
        // The config keeps only one size of each image in memory, names disk files by an MD5 hash
        // of the uri, and runs the most recently queued task first.
        ImageLoader.getInstance().init(config);
    }
}
