// Stand-in for Hilt (hilt-android): ActivityComponentManager's ActivityComponentBuilderEntryPoint
// under its short name: the activity-retained component makes the component of an activity.
package W5;

public interface a_2 {
    Y5.a_2 activityComponent(android.app.Activity activity);
}
