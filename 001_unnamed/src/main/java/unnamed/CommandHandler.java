/*
 * Chain of command handlers linked by setNext. dispatch starts at this handler and follows the
 * next links. The first handler whose non-empty command name equals the entity's type handles the
 * entity, and the walk stops. An entity that matches no handler is dropped without error.
 */
package unnamed;

import com.iflytek.im.msg.CmdEntity;

import de.greenrobot.event.EventBus;

public abstract class CommandHandler {
	private CommandHandler next;

	/**
	 * 分发通知消息*
	 */
	public final void dispatch(CmdEntity entity, EventBus eventBus) {
		CommandHandler h = this;
		while (true) {
			String command = h.getCommandName();
			if ((!KtvHelper.isNullOrEmpty(command)) && (entity.getType().equals(command))) {
				h.handle(entity, eventBus);
				return;
			}
			if (h.next == null) {
				break;
			}
			h = h.next;
		}
	}

	/**
	 * 获取处理的命令名称*
	 */
	protected abstract String getCommandName();

	protected abstract void handle(CmdEntity cmd, EventBus bus);

	public final void setNext(CommandHandler handler) {
		this.next = handler;
	}
}
