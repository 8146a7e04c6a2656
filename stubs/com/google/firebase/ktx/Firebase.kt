package com.google.firebase.ktx

/** Stand-in for Firebase's Kotlin entry point, which is not served here. */
object Firebase
