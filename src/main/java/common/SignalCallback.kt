package common

/** CaseFunction 5 names CallSignalHandler (1: the remote offer) SignalCallback. */
typealias SignalCallback = app.call.CallSignalHandler
