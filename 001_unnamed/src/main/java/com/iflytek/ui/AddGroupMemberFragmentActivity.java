/*
 * Lets the user pick group members from two friend lists shown as tabs, and keeps the picks in a
 * working copy of UserSession.persons. onCreate reads the "type" and "existedMembers" extras.
 * initViews then builds the title bar, the two FriendsFragment pages (given the arguments "FROM"
 * and "TO"), the pager adapter and the tab indicator. Confirm copies the working list back into
 * UserSession.persons and finishes, while cancel only finishes. Every touch goes through
 * dispatchTouchEvent to the ExitActivityHandler created at the end of onCreate, and its result
 * decides whether the event counts as consumed.
 */
package com.iflytek.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.iflytek.ui.base.BaseFragmentActivity;
import com.iflytek.ui.fragment.FriendsFragment;
import com.torbevo.kalaok.entitys.KtvPersosnInfo;
import com.torbevo.kalaok.widget.indicator.TabPageIndicator;

import java.util.ArrayList;
import java.util.List;

import unnamed.BackInterceptor;
import unnamed.ExitActivityHandler;
import unnamed.UserSession;
import unnamed.IndicatorStyle;
import unnamed.MemberSelectListener;
import unnamed.TouchListener;
import unnamed.MembersPagerAdapter;

/**
 * 添加群成员页面
 *
 */
public class AddGroupMemberFragmentActivity extends BaseFragmentActivity implements View.OnClickListener {

    private Button hiddenButton, cancelButton;
    /**
     * Working list of picked members, public so other code can change it. updateConfirmText shows
     * its size, so it must be set before that method runs.
     */
    public ArrayList<KtvPersosnInfo> selectedMembers;
    private TextView touchView, confirmButton;
    /**
     * Count at the time the views are built: existing members plus the people already in the
     * session, for example 3 + 2 = 5. onResume saves it and puts it back.
     */
    public int totalMembers;
    /**
     * Two string resource IDs, one per tab in page order: the follow page, then the fans page.
     */
    private static final int[] tabColors = {
            R.string.follow_button_text, R.string.tab_fans,
    };
    /**
     * Holds the follow fragment at index 0 and the fans fragment at index 1, the same order as
     * tabColors.
     */
    private List<FriendsFragment> fragments = new ArrayList<FriendsFragment>();

    private int currentPage = 0;
    /**
     * Member count passed in by the caller. It is 0 when the "existedMembers" extra is missing.
     */
    private int existedCount;

    private ViewPager viewPager;
    private ExitActivityHandler touchHandler;
    private BackInterceptor memberListener;

    /**
     * These static accessors let code outside the class read or write private fields when it is
     * given the activity instance.
     */
    public static int getCurrentPage(AddGroupMemberFragmentActivity activity) {
        return activity.currentPage;
    }

    /**
     * Returns the value just stored, so the caller can use the assignment inside an expression.
     */
    public static int setCurrentPage(AddGroupMemberFragmentActivity activity, int currentPage) {
        activity.currentPage = currentPage;
        return currentPage;
    }

    public static ViewPager getViewPager(AddGroupMemberFragmentActivity activity) {
        return activity.viewPager;
    }

    public static ArrayList<KtvPersosnInfo> getSelectedMembers(AddGroupMemberFragmentActivity activity) {
        return activity.selectedMembers;
    }

    public static int getExistedCount(AddGroupMemberFragmentActivity activity) {
        return activity.existedCount;
    }

    public static int[] getTabColors() {
        return tabColors;
    }

    public static List<FriendsFragment> getFragments(AddGroupMemberFragmentActivity activity) {
        return activity.fragments;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.k_friends_fragmentactivity);
        // Stored in the static UserSession.personCount rather than a field. It defaults to 0
        // when the "type" extra is absent.
        UserSession.personCount = getIntent().getIntExtra("type", 0);
        // Must be read before initViews, because initViews adds it into totalMembers.
        existedCount = getIntent().getIntExtra("existedMembers", 0);
        initViews();
        // Created after the views exist and wired to its listener right away. dispatchTouchEvent
        // calls touchHandler directly, so it must be set before touches arrive.
        touchHandler = new ExitActivityHandler(this);
        memberListener = new MemberSelectListener(this);
        touchHandler.listener = memberListener;
    }

    private void initViews() {

        // The selection is a separate list seeded from UserSession.persons. Cancel therefore
        // leaves the shared list untouched, and only confirm writes back.
        selectedMembers = new ArrayList<KtvPersosnInfo>();
        selectedMembers.addAll(UserSession.persons);
        totalMembers = existedCount + UserSession.persons.size();
        ((TextView) findViewById(R.id.title)).setText(R.string.selectgroupmember);
        cancelButton = (Button) findViewById(R.id.cancel_btn);
        hiddenButton = (Button) findViewById(R.id.hidden_btn);
        // The layout's second button is hidden here, and the confirm text view is shown in its
        // place.
        hiddenButton.setVisibility(View.GONE);
        confirmButton = (TextView) findViewById(R.id.confirm_btn);
        confirmButton.setVisibility(View.VISIBLE);
        // Runs only after confirmButton and selectedMembers are set, because it needs both.
        updateConfirmText();
        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        touchView = (TextView) findViewById(R.id.touch_tv);
        touchView.setOnTouchListener(new TouchListener(this));
        FriendsFragment followFragment = new FriendsFragment();
        FriendsFragment fansFragment = new FriendsFragment();
        Bundle followArgs = new Bundle();
        Bundle fansArgs = new Bundle();
        // The "type" argument tells each fragment which list it shows: "FROM" on the first tab and
        // "TO" on the second.
        followArgs.putString("type", "FROM");
        followFragment.setArguments(followArgs);
        fansArgs.putString("type", "TO");
        fansFragment.setArguments(fansArgs);
        fragments.add(followFragment);
        fragments.add(fansFragment);
        viewPager = (ViewPager) findViewById(R.id.pagers);
        // The adapter is given the activity and built only after both fragments are in the list.
        MembersPagerAdapter adapter = new MembersPagerAdapter(this, getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        TabPageIndicator indicator = (TabPageIndicator) findViewById(R.id.indicators);
        indicator.setTextType(new IndicatorStyle(17, R.drawable.sing_indicator_bk,
                15, R.drawable.kfriends_indicator_textcolor, 1));
        indicator.setViewPager(viewPager);
        // Opens on the first tab, the follow list.
        indicator.setCurrentItem(0);
    }

    public final void updateConfirmText() {
        // Fills the format's count slot with the number of picks. With 4 picks, 4 is passed.
        confirmButton.setText(String.format(getString(R.string.confirmchoose), selectedMembers.size()));
    }

    /**
     * Builds the intent with both extras read in onCreate and starts the screen from any context.
     */
    public static void start(Context context, int type, int existedMembers) {
        Intent intent = new Intent(context, AddGroupMemberFragmentActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("existedMembers", existedMembers);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_btn:
                finish();
                break;
            case R.id.confirm_btn:
                // Clears first, then adds, so after confirm the session list matches the selection
                // exactly and entries are not doubled.
                UserSession.persons.clear();
                UserSession.persons.addAll(selectedMembers);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // initViews() appends two new fragments each time, so the list is cleared first to keep
        // exactly two. Otherwise it would grow by two on every resume. initViews() also reseeds
        // selectedMembers from UserSession.persons, so the current picks are kept and put back
        // afterwards.
        ArrayList<KtvPersosnInfo> picks = selectedMembers;
        int picksTotal = totalMembers;
        fragments.clear();
        initViews();
        selectedMembers = picks;
        totalMembers = picksTotal;
        updateConfirmText();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The superclass still delivers the event to the views. Only the return value comes from
        // the handler.
        super.dispatchTouchEvent(ev);
        // The touch handler decides whether the event counts as consumed.
        return touchHandler.onTouch(ev);
    }

    @Override
    protected final String getPageName() {
        return "添加群成员";
    }
}
