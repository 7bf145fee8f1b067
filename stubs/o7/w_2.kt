// Stand-in for kotlinx.coroutines.flow.internal: a collector that forwards to a channel, under its
// short name (the interface the merged lambdas cast to first).
package o7

interface w_2
