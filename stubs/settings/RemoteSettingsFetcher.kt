// Stand-in for Firebase Sessions (firebase-sessions): the fetcher of the remote session settings
// from Firebase's settings server, which can't be had here; nothing of it is called.
package settings

import app.renralin.actions.AppInfo
import kotlin.coroutines.CoroutineContext

class RemoteSettingsFetcher(val appInfo: AppInfo, val blockingDispatcher: CoroutineContext)
