// Stand-in for Firebase ktx (not served): the receiver of the ktx entry points such as
// Firebase.remoteConfig.
package com.google.firebase.ktx

object Firebase
