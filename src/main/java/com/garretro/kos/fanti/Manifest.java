/*
 * Holds the custom permission name as a string constant.
 */
package com.garretro.kos.fanti;

public final class Manifest {
	public static final class permission {
		public static final String JPUSH_MESSAGE = "com.garretro.kos.fanti.permission.JPUSH_MESSAGE";
	}
}
