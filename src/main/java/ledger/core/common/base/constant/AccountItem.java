package ledger.core.common.base.constant;

/** Record types, as stored in `records.type`. */
public final class AccountItem {
    /**
     * These values are stored in rows, so changing them misreads records already saved.
     */
    public static final int TYPE_EXPENSE = 1;
    public static final int TYPE_INCOME = 2;
}
