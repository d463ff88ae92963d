/*
 * Mutable wrapper that lets one list row and its click listeners share a single ArenaList
 * reference.
 */
package unnamed;

import com.iflytek.fightsong.ArenaList;

public final class ArenaHolder {
	public ArenaHolder(ArenaList arena) {
		this.arena = arena;
	}

	public ArenaList arena;
}
