// Stand-in for Hilt (hilt-android): ServiceComponentManager's ServiceComponentBuilderEntryPoint
// under its short name. The app has no Hilt service, so nothing is asked of it.
package W5;

public interface g_2 {
}
