// Stand-in for Firebase (firebase-common): an app, its Android context and its options.
package com.google.firebase

import android.content.Context

class FirebaseApp(val applicationContext: Context, val options: FirebaseOptions)
