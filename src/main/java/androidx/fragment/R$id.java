/*
 * Holds fixed int identifiers as static constants, and the private constructor blocks
 * instantiation.
 */
package androidx.fragment;

public final class R$id {
    public static final int fragment_container_view_tag = 2131362099;
    /**
     * These sums are constant expressions, so they are evaluated at compile time.
     */
    public static final int special_effects_controller_view_tag = 2131362030 + 427;
    public static final int visible_removing_fragment_view_tag = 2131361798 + 865;

    private R$id() {
    }
}
