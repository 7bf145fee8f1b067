// Stand-in for the Kotlin standard library under a short name, handing on to Kotlin's own (README, "Stand-ins").
package V6;

/**
 * Short name of kotlin.enums.EnumEntries, as the enums' generated code names it (getEntries()).
 */
public interface a_2<E extends Enum<E>> extends kotlin.enums.EnumEntries<E> {
}
