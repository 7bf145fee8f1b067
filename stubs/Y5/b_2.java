// Stand-in for Hilt (hilt-android): GeneratedComponentManager under its short name: what hands out
// the component of an application or activity.
package Y5;

public interface b_2 {
    Object generatedComponent();
}
