package app.settings.data.local.constants;

/** Where a category list is kept: LOCAL reads the local keys, any other value the remote ones. */
public final class AccountItem {
    /**
     * Only this exact value means local. 0 and negative values count as remote.
     */
    public static final int LOCAL = 1;
}
