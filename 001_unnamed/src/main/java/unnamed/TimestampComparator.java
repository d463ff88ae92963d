package unnamed;

import com.torbevo.kalaok.entitys.ChatSendMsgData;
import com.torbevo.kalaok.service.AppService;

import java.util.Comparator;

/**
 * Orders messages by ascending timestamp.
 */
public final class TimestampComparator implements Comparator {

	public TimestampComparator(AppService appservice) {
	}

	@Override
	public final int compare(Object obj, Object obj1) {
		ChatSendMsgData chatsendmsgdata = (ChatSendMsgData) obj;
		ChatSendMsgData chatsendmsgdata1 = (ChatSendMsgData) obj1;
		// Comparing the timestamps directly decides the order.
		return chatsendmsgdata.timestamp < chatsendmsgdata1.timestamp ? -1
				: (chatsendmsgdata.timestamp == chatsendmsgdata1.timestamp ? 0 : 1);
	}
}
