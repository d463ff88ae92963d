/*
 * Single-method callback that receives a MsgListGroupInfo.
 */
package unnamed;

import com.torbevo.kalaok.entitys.MsgListGroupInfo;

public interface GroupInfoListener
{

    public abstract void onGroupInfo(MsgListGroupInfo msglistgroupinfo);
}
