package app.util

import java.util.concurrent.Executor
import java.util.concurrent.Executors

/** Runs the tasks handed to it one after another, in the order they came. */
class SerialExecutor : Executor by Executors.newSingleThreadExecutor()
