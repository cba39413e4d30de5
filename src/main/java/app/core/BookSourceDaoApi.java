package app.core;

/** The book-source DAO as the source coroutines name its type (BookSourceDao is the one). */
public interface BookSourceDaoApi {
}
