package com.torbevo.kalaok.entitys;

/**
 * Base of the objects kept in the local database; id is the row id, given on saving.
 */
public abstract class BaseDbEntity {

	private int id;
}
