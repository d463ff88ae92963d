package com.iflytek.xmmusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.AdapterView;
import android.widget.ListView;

import com.iflytek.usr.ui.MyInfoModifyActivity;
import com.iflytek.usr.ui.MyUserCenterActivity;
import com.iflytek.usr.ui.UserPicActivity;
import com.iflytek.xmmusic.activitys.SettingActivity;
import com.iflytek.xmmusic.activitys.UserPhotoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.UserSession;

/**
 * The user centre, other users, settings and photos, with the server stand-in answering from this
 * test's folder.
 */
@RunWith(RobolectricTestRunner.class)
public class UserTest extends AppTestBase {

    /**
     * Opens the screen the way its caller's intent does. The stand-in's answers wait until the
     * screen is up, as a network answer comes after the first layout on a phone.
     */
    private <T extends Activity> T open(Class<T> type, Intent intent) throws Exception {
        T activity;
        synchronized (server) {
            activity = Robolectric.buildActivity(type, intent).setup().get();
        }
        settle(20);
        return activity;
    }

    private static Intent intentOf(Class<?> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    @Test
    public void userCentreShowsTheUserAndOpensTheProfileEditorThatSavesTheSex() throws Exception {
        signIn();
        serve("userDetail", "{\"code\":100,\"body\":{\"uid\":1001,\"username\":\"Lily\",\"sex\":0,\"fans\":7,\"follow\":3}}");
        serve("completeUser", "{\"code\":100,\"body\":{}}");
        MyUserCenterActivity centre = open(MyUserCenterActivity.class,
                intentOf(MyUserCenterActivity.class).putExtra("comeFromPageKey", true));

        assertNotNull(findText(centre.getWindow().getDecorView(), "Lily"));
        assertNotNull(findText(centre.getWindow().getDecorView(), "7"));
        assertTrue(calls().contains("myworkslist\t{\"body\":{\"uid\":1001}"));
        ListView menu = find(centre.getWindow().getDecorView(), ListView.class);
        menu.performItemClick(menu.getChildAt(0), 0, 0);
        Intent edit = started(centre);
        assertEquals(MyInfoModifyActivity.class.getName(), edit.getComponent().getClassName());

        MyInfoModifyActivity modify = open(MyInfoModifyActivity.class, edit);
        modify.findViewById(R.id.rl_male_button).performClick();
        settle(20);
        assertTrue(calls().contains("completeUser\t{\"body\":{\"sex\":\"1\"}"));
        assertEquals(1, UserSession.currentUser.sex);
    }

    @Test
    public void albumFromTheUserCentreShowsThePhotosAndOpensOneFullSize() throws Exception {
        signIn();
        serve("photoList", "{\"code\":100,\"body\":[{\"pid\":1,\"pic\":\"p1.jpg\"},{\"pid\":2,\"pic\":\"p2.jpg\"}]}");
        MyUserCenterActivity centre = open(MyUserCenterActivity.class, intentOf(MyUserCenterActivity.class));
        centre.findViewById(R.id.user_picture).performClick();
        Intent album = started(centre);
        assertEquals(UserPicActivity.class.getName(), album.getComponent().getClassName());

        UserPicActivity pics = open(UserPicActivity.class, album);
        assertTrue(calls().contains("photoList\t{\"body\":{\"uid\":1001,\"page\":1}"));
        AdapterView<?> grid = find(pics.getWindow().getDecorView(), android.widget.GridView.class);
        assertEquals(2, grid.getAdapter().getCount());
        grid.performItemClick(grid.getChildAt(1), 1, 0);
        Intent photo = started(pics);
        assertEquals(UserPhotoActivity.class.getName(), photo.getComponent().getClassName());

        UserPhotoActivity viewer = open(UserPhotoActivity.class, photo);
        assertNotNull(findText(viewer.getWindow().getDecorView(), "2/2"));
    }

    @Test
    public void settingsWordOnTheUserCentreTitleOpensTheSettings() throws Exception {
        signIn();
        MyUserCenterActivity centre = open(MyUserCenterActivity.class, intentOf(MyUserCenterActivity.class));
        centre.rightContainer.performClick();
        assertEquals(SettingActivity.class.getName(), started(centre).getComponent().getClassName());
    }
}
