// Stand-in for Hilt (hilt-android): ActivityRetainedComponentManager's
// ActivityRetainedComponentBuilderEntryPoint under its short name: the application component makes
// the component kept across an activity's configuration changes.
package W5;

public interface c_2 {
    Y5.a_2 activityRetainedComponent(y5.c_2 savedStateHandleHolder);
}
