package app.ui;

/** The flags that ViewActions.apply hides the soft keyboard with (InputMethodManager's hide flags). */
public final class ViewFlag {
    public final int flags;

    public ViewFlag(int flags) {
        this.flags = flags;
    }
}
