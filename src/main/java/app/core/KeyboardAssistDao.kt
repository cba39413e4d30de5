// The keyboardAssists table's DAO: its database, on which the assists feed (ReaderSetupCoroutine) runs its queries.
package app.core

import io.legado.app.data.AppDatabase

class KeyboardAssistDao(val database: AppDatabase)
