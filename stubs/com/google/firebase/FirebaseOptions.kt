// Stand-in for Firebase (firebase-common): the options of an app (its application id).
package com.google.firebase

class FirebaseOptions(val applicationId: String)
