// Stand-in for Room's Transactor as called by the name storage.ConnectionHandle (same as u8.a0_2). The runtime's connection implements it.
package storage

interface ConnectionHandle : u8.a0_2
