/*
 * Holds three consecutive static final int constants, which Java inlines into callers at compile
 * time.
 */
package app.resources;

public abstract class Integers {
    public static final int abc_action_bar_embed_tabs = 2131034112;
    public static final int abc_config_actionMenuItemAllCaps = 2131034113;
    public static final int allow_rotation = 2131034114;

}
