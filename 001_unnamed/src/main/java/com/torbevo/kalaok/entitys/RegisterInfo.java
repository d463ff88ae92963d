package com.torbevo.kalaok.entitys;

import java.io.Serializable;

/**
 * Phone number and password typed in while registering.
 */
public class RegisterInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	public String phone;
	public String password;
}
