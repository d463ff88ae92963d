/*
 * Drives the chat footer: a text box with a send button, a voice-record toggle, shortcuts for
 * photos, gifts and wine, and a paged face picker. initViews looks up the controls, attaches
 * listeners and starts a FaceDecodeTask on a TaskRunner. loadCategories pulls face groups from
 * ExpressionManager, and showCategory splits one group into FaceGridPanel pages that the ViewPager
 * adapter reads from faceGroups. The emoji button's tag records which icon it currently shows;
 * onClick reads that tag to choose between hiding and restoring the keyboard. release drops the
 * categories and empties the drawable cache that every panel shares.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.iflytek.room.interact.GiftActivity;
import com.iflytek.ui.control.MvEditText;
import com.iflytek.xmmusic.activitys.FaceActivity;
import com.iflytek.xmmusic.invitecode.BuyWineActivity;
import com.iflytek.xmmusic.ui.selectphoto.PicShowPhotoJump;
import com.iflytek.xmmusic.ui.selectphoto.XMSelectPhotoActivity;
import com.torbevo.kalaok.views.GalleryScroll;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class ChatInputView extends BaseLoadingPanel
    implements android.view.View.OnClickListener
{
    /**
     * Face drawables shared by every FaceGridPanel built here. Hashtable methods are synchronized,
     * and the field is volatile so a reassigned map is seen on all threads. release empties it.
     */
    volatile Map<String, Drawable> drawableCache;
    private TaskRunner<Void> loadTask;
    public boolean recordMode;
    private LinearLayout tabLayout;
    public TextCallback inputListener;
    private Map<String, List<String>> faceCategories;
    private TextView photoButton;
    /**
     * Every category tab gets this same view id, so onClick recognises any tab by id and tells
     * tabs apart by their String tag.
     */
    private int tabIdBase;
    private List<String> categoryNames;
    /**
     * Name of the category whose pages are built; a tab tap on this same name is ignored.
     */
    private String currentCategory;
    boolean faceShown;
    View panelView;
    private ImageView emojiButton;
    GalleryScroll pageIndicator;
    LinearLayout inputBar;
    List<FaceGridPanel> faceGroups;
    ViewPagerAdapter facePagerAdapter;
    private ImageView expressionButton;
    ViewPager facePager;
    private TextView giftButton;
    private TextView wineButton;
    MvEditText inputEditText;
    FaceCallback eventListener;
    public Button toggleButton;
    Button recordButton;
    public View faceContainer;
    public Button sendButton;
    public Button closeButton;
    public ChatInputView(Activity hostActivity, int i)
    {
        super(hostActivity, R.layout.chat_foot_layout);
        faceCategories = null;
        categoryNames = null;
        tabIdBase = 0x12d687;
        currentCategory = null;
        pageChangeListener = new FacePageChangeListener(this);
        drawableCache = new Hashtable<>();
        recordMode = false;
    }

    /**
     * Created in the constructor and attached to facePager in initViews.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;

    /**
     * Wires the footer after its layout is inflated. The photo, gift, wine, emoji, send, close,
     * expression, edit-text and toggle views get this class as click listener. The record button,
     * text changes and text touches get their own helper listeners. The empty page list and its
     * adapter are created before the pager receives the adapter.
     */
    @Override
    public final void initViews(View view)
    {
        inputBar = (LinearLayout)view.findViewById(R.id.sendChooser);
        photoButton = (TextView)view.findViewById(R.id.sendPhoto);
        giftButton = (TextView)view.findViewById(R.id.sendGift);
        wineButton = (TextView)view.findViewById(R.id.sendWine);
        photoButton.setOnClickListener(this);
        giftButton.setOnClickListener(this);
        wineButton.setOnClickListener(this);
        recordButton = (Button)view.findViewById(R.id.start_voice);
        toggleButton = (Button)view.findViewById(R.id.speech);
        view.findViewById(R.id.foodFaceView);
        faceContainer = view.findViewById(R.id.faceBg);
        emojiButton = (ImageView)view.findViewById(R.id.faceView);
        // The emoji button starts hidden; its click handling stays attached.
        emojiButton.setVisibility(View.GONE);
        sendButton = (Button)view.findViewById(R.id.sendButton);
        closeButton = (Button)view.findViewById(R.id.addButton);
        inputEditText = (MvEditText)view.findViewById(R.id.editText);
        tabLayout = (LinearLayout)view.findViewById(R.id.addFaceLiner);
        expressionButton = (ImageView)view.findViewById(R.id.addGroupButton);
        pageIndicator = (GalleryScroll)view.findViewById(R.id.galleryFlag);
        panelView = view.findViewById(R.id.footView);
        facePager = (ViewPager)view.findViewById(R.id.faceViewpager2);
        emojiButton.setOnClickListener(this);
        sendButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        expressionButton.setOnClickListener(this);
        inputEditText.setOnClickListener(this);
        toggleButton.setOnClickListener(this);
        recordButton.setOnTouchListener(new FaceTouchListener(this));
        inputEditText.addTextChangedListener(new ChatInputTextWatcher(this));
        inputEditText.setOnTouchListener(new TextTouchListener(this));
        facePager.setOnPageChangeListener(pageChangeListener);
        // The tag starts as the face icon id; onClick compares it with R.drawable.biaoqing to tell
        // which state the button is in.
        emojiButton.setTag(Integer.valueOf(R.drawable.biaoqing));
        faceGroups = new ArrayList<>();
        // faceGroups is handed to the pager adapter, and showCategory refills this same list
        // rather than replacing it.
        facePagerAdapter = new ViewPagerAdapter(faceGroups);
        categoryNames = new ArrayList<>();
        facePager.setAdapter(facePagerAdapter);
        // getDimension returns pixels as a float; the cast truncates it, for example 27.5 becomes
        // 27.
        float indicatorPadding = activity.getResources().getDimension(R.dimen.dip_10);
        pageIndicator.setPadding((int)indicatorPadding);
        pageIndicator.setFlagRes(R.drawable.indicator_nor, R.drawable.indicator_sel);
        loadTask = new TaskRunner<>();
        loadTask.executeWithCallback(new FaceDecodeTask(this));
    }

    /**
     * Rebuilds the pages for one category. Faces go into a FaceGridPanel until addItem refuses
     * one; that panel is then stored and a fresh panel starts with the refused face. If a panel
     * accepts 20 faces, 45 faces give pages of 20, 20 and 5.
     */
    private void showCategory(String categoryName)
    {
        currentCategory = categoryName;
        faceGroups.clear();
        // categoryName must be a key of faceCategories, because the loop below needs a non-null
        // list.
        List<String> categoryFaces = faceCategories.get(categoryName);
        FaceGridPanel panel = new FaceGridPanel(activity, drawableCache, createFaceItemFactory());
        for (String face : categoryFaces)
        {
            // A full page starts a new one
            if (!panel.addItem(face))
            {
                faceGroups.add(panel);
                panel = new FaceGridPanel(activity, drawableCache, createFaceItemFactory());
                panel.addItem(face);
            }
        }

        // The last, partly filled panel is kept only if it holds a face, so an empty category
        // produces no pages.
        if (panel.selected.size() != 0)
        {
            faceGroups.add(panel);
        }
        // The indicator goes back to the first dot and shows one dot per page.
        pageIndicator.setCurrentIndex(0);
        pageIndicator.setNumber(faceGroups.size());
        if (faceGroups.size() != 0)
        {
            // Pager setup is skipped when there are no pages. runOnUiThread runs the task at once
            // when called on the UI thread, and otherwise queues it there.
            activity.runOnUiThread(new PagerSetupTask(this));
        }
    }

    /**
     * Each new panel gets its own FaceClickListener bound to this view.
     */
    private ItemSelectListener createFaceItemFactory()
    {
        return new FaceClickListener(this);
    }

    /**
     * Rebuilds the tab strip with one inflated tab per category, in the key order of
     * faceCategories. With a null or empty map it returns before removing anything, so the old
     * tabs stay.
     */
    private void refreshTabs()
    {
        Object keyIterator;
        if (faceCategories != null && faceCategories.size() != 0)
        {
            tabLayout.removeAllViews();
            keyIterator = faceCategories.keySet().iterator();
        } else
        {
            return;
        }
        do
        {
            if (!((Iterator) (keyIterator)).hasNext())
            {
                break;
            }
            String categoryName = (String)((Iterator) (keyIterator)).next();
            FrameLayout tabView = (FrameLayout)LayoutInflater.from(activity).inflate(R.layout.chat_face_item_layout, null);
            int iconResId;
            // The key "defFace2" and the localized classic-category name each get their own
            // background; every other category uses the generic face icon.
            if ("defFace2".equals(categoryName))
            {
                iconResId = R.drawable.face_btn_bg_1_bg;
            } else
            if (activity.getString(R.string.face_category_classic).equals(categoryName))
            {
                iconResId = R.drawable.face_btn_bg_2_bg;
            } else
            {
                iconResId = R.drawable.biaoqing;
            }
            ((ImageView)tabView.findViewById(R.id.faceiv)).setImageResource(iconResId);
            // All tabs share tabIdBase, and the tag carries the category name that onClick
            // switches to.
            tabView.setId(tabIdBase);
            tabView.setOnClickListener(this);
            tabView.setTag(categoryName);
            tabLayout.addView(tabView);
        } while (true);
    }

    /**
     * Replaces the category map with ExpressionManager's groups, rebuilds categoryNames in the
     * map's key order and shows the first category. If the map is null or has no keys,
     * showCategory is not called and the earlier pages stay.
     */
    public final void loadCategories()
    {
        if (faceCategories != null)
        {
            faceCategories.clear();
        }
        // categoryNames is null until initViews creates it, so this method must run after
        // initViews.
        categoryNames.clear();
        faceCategories = ExpressionManager.getExpressionGroups();
        if (faceCategories != null)
        {
            String categoryName;
            for (Iterator iterator = faceCategories.keySet().iterator(); iterator.hasNext(); categoryNames.add(categoryName))
            {
                categoryName = (String)iterator.next();
            }

            if (categoryNames.size() != 0)
            {
                showCategory(categoryNames.get(0));
                return;
            }
        }
    }

    /**
     * Rebuilds the tabs from the map already held and tells the adapter that faceGroups may have
     * changed; it does not re-read ExpressionManager.
     */
    public final void refreshFaces()
    {
        refreshTabs();
        facePagerAdapter.notifyDataSetChanged();
    }

    /**
     * Loads first, so that refreshTabs builds tabs from the new map.
     */
    public final void reloadCategories()
    {
        loadCategories();
        refreshTabs();
    }

    /**
     * Resets faceShown, drops the categories and empties the shared drawable cache. Afterwards
     * refreshTabs returns early, and an emoji tap shows the download dialog until categories are
     * loaded again.
     */
    public final void release()
    {
        if (faceCategories != null)
        {
            faceCategories.clear();
        }
        faceCategories = null;
        faceShown = false;
        Iterator iterator = drawableCache.values().iterator();
        do
        {
            if (!iterator.hasNext())
            {
                break;
            }
            Drawable drawable = (Drawable)iterator.next();
            if (drawable instanceof BitmapDrawable)
            {
                Bitmap bitmap = ((BitmapDrawable)drawable).getBitmap();
                new WeakReference<>(bitmap);
            }
        } while (true);
        drawableCache.clear();
    }

    @Override
    public final void onClick(View view)
    {
        // A tap on any tab with a new category detaches the adapter, rebuilds the pages and
        // reattaches the adapter, so the pager rereads the refilled list. Tapping the current
        // category does nothing.
        if (view.getId() == tabIdBase)
        {
            String tag = (String)view.getTag();
            if (!tag.equals(currentCategory))
            {
                faceGroups.clear();
                facePager.removeAllViews();
                facePager.setAdapter(null);
                showCategory(tag);
                facePager.setAdapter(facePagerAdapter);
            }
        } else
        if (view == inputEditText)
        {
            // A tap on the text box closes the face container, brings back the keyboard and the
            // activity's tabs, and resets the emoji icon. setBusy(false) is sent only if the
            // container was visible, which is why the check comes before the container is hidden.
            if (eventListener != null)
            {
                eventListener.onShow();
            }
            if (inputListener != null)
            {
                inputListener.dismiss();
                if (faceContainer.getVisibility() == View.VISIBLE)
                {
                    inputListener.setBusy(false);
                }
            }
            emojiButton.setImageResource(R.drawable.biaoqing);
            emojiButton.setTag(Integer.valueOf(R.drawable.biaoqing));
            faceContainer.setVisibility(View.GONE);
            DateUtils.setSoftInputShown(activity, inputEditText, true);
            // The decor view is searched for android.R.id.tabs; if the host has no such view,
            // nothing changes.
            View tabs = activity.getWindow().getDecorView().findViewById(android.R.id.tabs);
            if (tabs != null)
            {
                tabs.setVisibility(View.VISIBLE);
            }
        } else
        if (view == emojiButton)
        {
            // With no face categories loaded, an emoji tap offers the download dialog instead.
            if (faceCategories != null && faceCategories.size() != 0)
            {
                // A face-icon tag means the keyboard mode is on. The keyboard and tabs are then
                // hidden, the icon and tag switch to the keyboard image, and setBusy(true) is
                // sent. Any other tag restores the text box, keyboard, tabs and face icon, and
                // sends setBusy(false).
                if (Integer.valueOf(emojiButton.getTag().toString()).intValue() == R.drawable.biaoqing)
                {
                    DateUtils.setSoftInputShown(activity, inputEditText, false);
                    emojiButton.setImageResource(R.drawable.chat_keyboard_icon);
                    emojiButton.setTag(Integer.valueOf(R.drawable.chat_keyboard_icon));
                    View tabs = activity.getWindow().getDecorView().findViewById(android.R.id.tabs);
                    if (tabs != null)
                    {
                        tabs.setVisibility(View.GONE);
                    }
                    if (inputListener != null)
                    {
                        inputListener.setBusy(true);
                    }
                } else
                {
                    View tabs = activity.getWindow().getDecorView().findViewById(android.R.id.tabs);
                    if (tabs != null)
                    {
                        tabs.setVisibility(View.VISIBLE);
                    }
                    faceContainer.setVisibility(View.GONE);
                    emojiButton.setImageResource(R.drawable.biaoqing);
                    emojiButton.setTag(Integer.valueOf(R.drawable.biaoqing));
                    inputEditText.requestFocus();
                    DateUtils.setSoftInputShown(activity, inputEditText, true);
                    if (inputListener != null)
                    {
                        inputListener.setBusy(false);
                    }
                }
            } else
            {
                KtvHelper.showDialogFull(activity, R.string.face_download_prompt, R.string.dialog_title_notice, R.string.face_download_button, R.string.dialog_cancel_button, new FaceOpenListener(this), null);
            }
        } else
        if (view == sendButton)
        {
            // Text that fails KtvHelper.hasLength is ignored. More than 500 characters shows a
            // toast and keeps the text; for example, 501 is rejected and 500 is sent. On success
            // the box is cleared before inputListener gets the message.
            String message = inputEditText.getText().toString();
            if (KtvHelper.hasLength(message))
            {
                if (message.length() > 500)
                {
                    FaceUtils.showToastResource(R.string.chat_message_too_long);
                } else
                {
                    inputEditText.setText("");
                    if (inputListener != null)
                    {
                        inputListener.showMessage(message);
                    }
                }
            }
        } else
        if (view == expressionButton)
        {
            FaceActivity.startForResult(activity, 100);
        } else
        if (view == closeButton)
        {
            // Closes the keyboard and face container, restores the tabs and face icon, and then
            // tells eventListener onHide.
            DateUtils.setSoftInputShown(activity, inputEditText, false);
            View tabs = activity.getWindow().getDecorView().findViewById(android.R.id.tabs);
            if (tabs != null)
            {
                tabs.setVisibility(View.VISIBLE);
            }
            faceContainer.setVisibility(View.GONE);
            emojiButton.setImageResource(R.drawable.biaoqing);
            emojiButton.setTag(Integer.valueOf(R.drawable.biaoqing));
            if (eventListener != null)
            {
                eventListener.onHide();
            }
        } else
        if (view == photoButton)
        {
            XMSelectPhotoActivity.start(activity, null, new PicShowPhotoJump());
        } else
        if (view == giftButton)
        {
            GiftActivity.launch(activity, false);
        } else
        if (view == wineButton)
        {
            BuyWineActivity.start(activity);
        } else
        if (view == toggleButton)
        {
            // Switches between text input and the hold-to-record button
            if (recordButton.getVisibility() != View.VISIBLE)
            {
                // Visibility of the record button is the state: while it is hidden the tap shows
                // it with the jianpan_btn background, and while it is shown the tap returns to the
                // text box with voice_btn.
                toggleButton.setBackgroundResource(R.drawable.jianpan_btn);
                inputEditText.setVisibility(View.GONE);
                recordButton.setVisibility(View.VISIBLE);
            } else
            {
                toggleButton.setBackgroundResource(R.drawable.voice_btn);
                inputEditText.setVisibility(View.VISIBLE);
                recordButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows the footer, resets the emoji button to the face icon, focuses the text box with the
     * keyboard up and keeps the activity's tabs visible.
     */
    public final void showInputPanel()
    {
        panelView.setVisibility(View.VISIBLE);
        emojiButton.setImageResource(R.drawable.biaoqing);
        emojiButton.setTag(Integer.valueOf(R.drawable.biaoqing));
        inputEditText.requestFocus();
        DateUtils.setSoftInputShown(activity, inputEditText, true);
        View view = activity.getWindow().getDecorView().findViewById(android.R.id.tabs);
        if (view != null)
        {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides the face container and the footer and lowers the keyboard while keeping the tabs
     * visible. faceContainer and inputEditText are used without null checks, so initViews must
     * have run.
     */
    public final void hideInputPanel()
    {
        faceContainer.setVisibility(View.GONE);
        if (panelView != null)
        {
            panelView.setVisibility(View.GONE);
        }
        inputEditText.requestFocus();
        DateUtils.setSoftInputShown(activity, inputEditText, false);
        View view = activity.getWindow().getDecorView().findViewById(android.R.id.tabs);
        if (view != null)
        {
            view.setVisibility(View.VISIBLE);
        }
    }
}
