package unnamed;

import com.torbevo.kalaok.entitys.EncryptMsg;

/**
 * Handles one encrypted push message that reached the app service.
 */
public interface ServiceListener {
	void handlePushMessage(EncryptMsg encryptmsg);
}
