/*
 * Carries the state of a suspended handleStartupRoute call between resumptions. The public fields
 * savedCollector, savedState, savedInt and label are left for that method to fill and read.
 * Resuming stores the incoming result and calls the method again with this object.
 */
package app.navigation;

import app.renralin.actions.StateFlowCollector;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import deeplink.DeepLink;

// Continuation de StateFlowCollector.handleStartupRoute
public final class SuspendWrapper extends ContinuationImpl {
    public StateFlowCollector savedCollector;
    public DeepLink savedState;
    public int savedInt;
    public Object result;
    public final StateFlowCollector collector;
    public int label;

    public SuspendWrapper(StateFlowCollector stateFlowCollector, Continuation continuation) {
        super(continuation);
        this.collector = stateFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this as a resumption, following the Kotlin coroutine
        // state-machine convention. handleStartupRoute can then continue from its saved state
        // instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return this.collector.handleStartupRoute(null, this);
    }
}
