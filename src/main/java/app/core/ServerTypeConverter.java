/*
 * Maps a stored string to Server.TYPE. Only "WEBDAV" matches; any other value is reported through
 * Preconditions.illegalArgument with the value in its message, and null is returned if that call
 * returns.
 */
package app.core;

import io.legado.app.data.AppDatabase;
import io.legado.app.data.entities.Server;

import persistence.DatabaseHandle;
import validation.Preconditions;

public final class ServerTypeConverter implements ServerDao {
	public final DatabaseHandle database;
	public final ServerConverters helper;
	public final BookSaveTask cache;

	public ServerTypeConverter(AppDatabase database) {
		this.database = database;
		this.helper = new ServerConverters();
		this.cache = new BookSaveTask(29);
	}

	public static Server.TYPE parseType(String value) {
		// A null value throws NullPointerException here.
		value.getClass();
		if (!value.equals("WEBDAV")) {
			Preconditions.illegalArgument("Can't convert value to enum, unknown value: ".concat(value));
			return null;
		}
		return Server.TYPE.WEBDAV;
	}
}
