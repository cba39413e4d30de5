package app.config

/**
 * The app's config holder object. AccountManager.saveBunkerSession reads [ConfigHolder] (INSTANCE
 * from Java) before touching the restored-bunker preference, which makes sure it is loaded.
 */
object ConfigHolder
