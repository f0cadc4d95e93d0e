/*
 * Holds one static final int constant, which Java inlines into the classes that read it.
 */
package app.navigation;

public abstract class NavTags {
    public static final int nav_controller_view_tag = 2131363150;

}
