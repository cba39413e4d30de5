// Stand-in for Room's Transactor (a connection that can run transactions) under its renamed name u8.a0_2: b is inTransaction, d is withTransaction. The runtime's connection (androidx.sqlite.driver.AndroidSQLiteConnection) implements it.
package u8

interface a0_2 {
    /** inTransaction: whether the calling thread is inside a transaction on this connection's database. */
    fun b(): Boolean

    /** withTransaction: runs block inside a transaction of the given type; committed when block returns, rolled back when it throws. */
    suspend fun <R> d(type: z_2, block: suspend (a0_2) -> R): R
}
