package com.iflytek.xmmusic.ui.main;

/**
 * Checked exception that carries only a message; the fixed serialVersionUID keeps serialized forms
 * compatible.
 */
public final class DefaultTabPaneModel$NotDifferentException extends Exception {
	private static final long serialVersionUID = 7388765573278543492L;

	public DefaultTabPaneModel$NotDifferentException(String detailMessage) {
		super(detailMessage);
	}
}
