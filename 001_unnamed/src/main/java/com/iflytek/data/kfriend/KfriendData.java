/*
 * Keeps the paging state for one friend list, identified by type and uid, and starts requests for
 * it. requestData keeps the current page and passes append true. refreshData resets page to 1 and
 * passes append false. Both build a KfriendRequest and a KfriendListCallback from this object, so
 * its public fields act as state shared with the request and the callback.
 */
package com.iflytek.data.kfriend;

import android.app.Activity;

import com.iflytek.utils.json.Jsonable;
import com.torbevo.kalaok.entitys.KtvPersosnInfo;

import java.util.List;

import unnamed.ListItemAdapter;
import unnamed.KfriendListCallback;
import unnamed.KfriendRequest;
import unnamed.KfriendUserItem;
import unnamed.PageResponseCallback;
import unnamed.ResponseCallback;

public class KfriendData
  implements Jsonable
{
  private static final String tag = "kFriend";
  public int page;
  public boolean isOutKtvUser;
  public Activity context;
  public String type;
  public PageResponseCallback<List<KfriendUserItem>> completeListener;
  public ListItemAdapter<KfriendUserItem> adapter;
  public int uid;

  public KfriendData(Activity context, String type, int uid, Boolean outKtvUser, PageResponseCallback<List<KfriendUserItem>> completeListener)
  {
    this.page = 1;
    // This default is overwritten a few lines below from outKtvUser, which must be non-null
    // because it is unboxed.
    this.isOutKtvUser = false;
    this.context = context;
    this.type = type;
    this.uid = uid;
    this.isOutKtvUser = outKtvUser.booleanValue();
    this.completeListener = completeListener;
    // One adapter is created per instance, and getAdapter always returns that same adapter.
    this.adapter = new ListItemAdapter();
  }

  public void requestData()
  {
    req(Boolean.valueOf(true));
  }

  public void refreshData()
  {
    this.page = 1;
    req(Boolean.valueOf(false));
  }

  private void req(Boolean append)
  {
    // The append flag is not stored on this object; it reaches the result handling only through
    // the callback built by getFollowListener.
    new KfriendRequest(this).executeAsync(getFollowListener(append.booleanValue()));
  }

  private ResponseCallback<List<KtvPersosnInfo>> getFollowListener(boolean append)
  {
    return new KfriendListCallback(this, append);
  }

  public ListItemAdapter<KfriendUserItem> getAdapter()
  {
    return this.adapter;
  }
}
