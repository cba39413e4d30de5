// Stand-in for Room's Transactor.SQLiteTransactionType under its renamed name u8.z_2.
package u8

enum class z_2 {
    DEFERRED,
    IMMEDIATE,
    EXCLUSIVE
}
