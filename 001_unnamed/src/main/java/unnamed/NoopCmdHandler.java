/*
 * Head of the handler chain that CmdHandlerRegistry builds. getCommandName returns null, and
 * handle only constructs a NoopCmdProbe and a NoopCmdMarker.
 */
package unnamed;

import com.iflytek.im.msg.CmdEntity;

import de.greenrobot.event.EventBus;

public final class NoopCmdHandler extends CommandHandler {

	@Override
	protected final String getCommandName() {
		return null;
	}

	@Override
	protected final void handle(CmdEntity cmd, EventBus bus) {
		new NoopCmdProbe();
		new NoopCmdMarker();
	}
}
