package com.caldalia.au.plugins.customRadioGroup.models;

/**
 * One choice of a {@link radiogroup.RadioGroupBinder} list: an id reported back on selection, an
 * icon, the label shown and whether it starts selected.
 */
public class RadioGroupItem {

    private final String id;
    private final int icon;
    private final String title;
    private boolean checked;

    public RadioGroupItem(String id, int icon, String title, boolean checked) {
        this.id = id;
        this.icon = icon;
        this.title = title;
        this.checked = checked;
    }

    public String getId() {
        return id;
    }

    /** A drawable resource id, or 0 for none. */
    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
