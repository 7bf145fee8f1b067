// Stand-in for the Firebase sessions helper that MultiActionFunction0 (opcodes 0 and 1) calls on a
// DataStore file before handing it on: its folders are made so the store can be written there.
package app.renralin.actions

import java.io.File

object MedicamentDao2 {
    fun prepareFile(file: File) {
        file.parentFile?.mkdirs()
    }
}
