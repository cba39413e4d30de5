// Stand-in for Room's RoomDatabase as called by the name app.db.DatabaseHandle (a cast of the app's database before it goes to u8.t_2 callers). androidx.room.RoomDatabase implements it.
package app.db

interface DatabaseHandle : u8.t_2
