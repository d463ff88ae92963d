package com.iflytek.redpack.data;

import java.io.Serializable;

/**
 * Result of opening a red pack.
 */
public class GetRedPackEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	public int result;
}
