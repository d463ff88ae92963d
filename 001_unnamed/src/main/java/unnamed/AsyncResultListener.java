/*
 * Connects one pending async request to its HmCardPayTask. Replies are matched to the request by
 * request ID. Each reply, result or error becomes a call to the task's static notifySuccess or
 * notifyError. Code 100 counts as success in onEvent and onResult. onError always reports an error
 * and passes the payload's clientForTip text in place of a message.
 */
package unnamed;

import com.iflytek.im.msg.AsyncResultMsg;
import com.iflytek.req.factory.bean.AsyncReqResult;
import com.torbevo.kalaok.entitys.BaseResultJson;

final class AsyncResultListener implements PollingListener {
	private AsyncReqResult request;
	private HmCardPayTask owner;

	/**
	 * 构造函数
	 * 
	 * @param task
	 */
	AsyncResultListener(HmCardPayTask task, AsyncReqResult request) {
		owner = task;
		this.request = request;
	}

	/**
	 * 匹配回复标识
	 */
	@Override
	public final boolean matchesEvent(Object source) {
		// The source must be an AsyncResultMsg whose request ID is not null, because equals is
		// called on that ID. The match is an exact string comparison with the stored request's ID.
		String reqID1 = ((AsyncResultMsg) source).getReqID();
		String reqID2 = request.getReqID();
		return reqID1.equals(reqID2);
	}

	/**
	 * 匹配成功
	 */
	@Override
	public final boolean matchesResult(Object source, BaseResultJson info) {
		// A null result never matches, so only a non-null result with code 100 counts as a match.
		if (info == null) {
			return false;
		}
		return info.code == 100;
	}

	/**
	 * 接收返回消息
	 */
	@Override
	public final void onEvent(Object source) {
		AsyncResultMsg displayable = (AsyncResultMsg) source;
		if (displayable.getCode() == 100) {
			HmCardPayTask.notifySuccess(owner, displayable.getCode(), displayable.getMessage());
		} else {
			HmCardPayTask.notifyError(owner, displayable.getCode(), displayable.getMessage());
		}
	}


	/**
	 * 接收返回数据
	 */
	@Override
	public final void onResult(Object source, BaseResultJson info) {
		// Uses the same code-100 rule as onEvent, so both reply paths reach the same task
		// handlers.
		if (info.code == 100) {
			HmCardPayTask.notifySuccess(owner, info.code, info.message);
		} else {
			HmCardPayTask.notifyError(owner, info.code, info.message);
		}
	}

	@Override
	public final void onStart() {
		
	}

	@Override
	public final void onError(BaseResultJson payload) {
		HmCardPayTask.notifyError(owner, payload.code, payload.clientForTip);
	}
}
