/*
 * Declares seven enum constants, Public to Mixed, with no fields or behaviour.
 */
package io.github.Dramefen.ourItemSpawners.Modules;

public enum LoadDropsType {
	Public,
	File,
	FilePublic,
	Forced,
	FileForced,
	PublicForced,
	Mixed
}
