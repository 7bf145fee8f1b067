// Stand-in for androidx.privacysandbox.ads' measurement request types, under the names
// app.measurement.MeasurementClient takes them by: it refuses or ignores each, reading none.
package app.measurement

class ListenerHandle

class WebTriggerRequest

class DeletionRequest

class WebSourceRequest
