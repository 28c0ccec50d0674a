package app.settings.data.local.constants;

/** Preference keys of the stored category lists (JSON). */
public final class Keys {
    /**
     * Changing a key string orphans the data already saved under the old one.
     */
    public static final String ACCOUNTS_LOCAL = "accounts_local";
    public static final String ACCOUNTS_REMOTE = "accounts_remote";
    public static final String ACCOUNT_LIST_LOCAL = "account_list_local";
    public static final String ACCOUNT_LIST_REMOTE = "account_list_remote";
}
