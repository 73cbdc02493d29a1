package de.dalvezo.adevital.views.main_screen.toolbar;

/**
 * Immutable view model for a toolbar habit. Equality and hash cover uuid, icon url and progress,
 * so a change in any of them makes the adapter's list comparison refresh the toolbar.
 */
public class HabitVM {
    public final String uuid;
    public final String iconUrl;
    public final int progress;

    public HabitVM(String uuid, String iconUrl, int progress) {
        this.uuid = uuid;
        this.iconUrl = iconUrl;
        this.progress = progress;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        HabitVM habitVM = (HabitVM) o;

        if (progress != habitVM.progress) return false;
        // uuid and iconUrl are dereferenced directly, so both are expected to be non-null.
        if (!uuid.equals(habitVM.uuid)) return false;
        return iconUrl.equals(habitVM.iconUrl);

    }

    @Override
    public int hashCode() {
        int result = uuid.hashCode();
        result = 31 * result + iconUrl.hashCode();
        result = 31 * result + progress;
        return result;
    }
}
