// Stand-in for Hilt (hilt-android): the service component's interface under its short name. The app
// injects no service, so it has no members.
package Y2;

public interface e_2 {
}
