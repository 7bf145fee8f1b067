/*
 * Implements Y2.e_2 and Y5.a_2 without adding any fields or methods.
 */
package app.di;

public final class MarkerEntryPoint implements Y2.e_2, Y5.a_2 {
}
