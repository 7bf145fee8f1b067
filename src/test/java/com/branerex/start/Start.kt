@file:JvmName("Start")
package com.branerex.start

import org.junit.runner.JUnitCore
import kotlin.system.exitProcess

/** Entry of tools/start.sh: runs [StartSession] under Robolectric. */
fun main() {
    val result = JUnitCore.runClasses(StartSession::class.java)
    result.failures.forEach { System.err.println(it.trace) }
    exitProcess(if (result.wasSuccessful()) 0 else 1)
}
