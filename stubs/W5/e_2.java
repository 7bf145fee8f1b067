// Stand-in for Hilt (hilt-android): ActivityRetainedComponentManager's
// ActivityRetainedLifecycleEntryPoint under its short name: the lifecycle of the retained component,
// ended when its activity finishes for good.
package W5;

public interface e_2 {
    V5.h_2 getActivityRetainedLifecycle();
}
