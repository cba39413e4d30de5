package app.core;

/** The servers DAO as its callers type it; ServerTypeConverter implements it over the app's database. */
public interface ServerDao {
}
