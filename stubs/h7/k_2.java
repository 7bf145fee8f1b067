// Stand-in for a Compose layout-info entry under its short name h7.k_2: only d(), the index that
// ListSizeCounter (kinds 2 and up) reads from the first entry of a list.
package h7;

public interface k_2 {
    int d();
}
