/*
 * Holds two boolean flags, both false by default; only visible has a setter, while enabled is
 * read-only here.
 */
package app.navigation;

public final class ToggleState {
    private boolean enabled;
    private boolean visible;

    public final boolean getEnabled() {
        return this.enabled;
    }

    public final boolean getVisible() {
        return this.visible;
    }

    public final void setVisible(boolean visible) {
        this.visible = visible;
    }
}
