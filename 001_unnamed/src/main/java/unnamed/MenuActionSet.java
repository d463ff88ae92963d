/*
 * Declares four no-argument action callbacks, named primary through quaternary.
 */
package unnamed;

public interface MenuActionSet {
    void onPrimaryAction();
    void onSecondaryAction();
    void onTertiaryAction();
    void onQuaternaryAction();
}
