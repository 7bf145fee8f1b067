// Stand-in for Hilt (hilt-android): GeneratedComponent under its short name, the mark of a
// component Dagger generated.
package Y5;

public interface a_2 {
}
