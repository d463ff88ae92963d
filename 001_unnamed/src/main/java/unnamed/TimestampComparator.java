/*
 * Orders ChatSendMsgData items by ascending timestamp.
 */
package unnamed;

import com.torbevo.kalaok.entitys.ChatSendMsgData;
import com.torbevo.kalaok.service.AppService;

import java.util.Comparator;

public final class TimestampComparator implements Comparator {

	public TimestampComparator(AppService appservice) {
	}

	@Override
	public final int compare(Object first, Object second) {
		ChatSendMsgData firstMessage = (ChatSendMsgData) first;
		ChatSendMsgData secondMessage = (ChatSendMsgData) second;
		// Comparing the timestamps directly decides the order.
		return firstMessage.timestamp < secondMessage.timestamp ? -1
				: (firstMessage.timestamp == secondMessage.timestamp ? 0 : 1);
	}
}
