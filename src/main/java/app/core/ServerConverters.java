package app.core;

/**
 * The type converters of the servers DAO (ServerTypeConverter keeps one); the only stored
 * conversion, Server.TYPE to and from its name, is ServerTypeConverter.parseType.
 */
public final class ServerConverters {
}
