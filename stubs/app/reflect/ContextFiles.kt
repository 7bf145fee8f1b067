// Stand-in for androidx.datastore's dataStoreFile under the name app.renralin.actions
// .MultiActionFunction0 calls: a DataStore file of the app, under files/datastore/.
package app.reflect

import android.content.Context
import java.io.File

object ContextFiles {
    fun resolve(context: Context, fileName: String): File =
        File(context.applicationContext.filesDir, "datastore/$fileName")
}
