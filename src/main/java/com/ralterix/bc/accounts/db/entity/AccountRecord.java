package com.ralterix.bc.accounts.db.entity;

/**
 * A category that a record can be filed under, with its icons for the selected and plain state.
 */
public class AccountRecord {
    public int id;
    public String name;
    /**
     * Both icon fields hold resource ids, one for each selection state.
     */
    public int selectedIconRes;
    public int unselectedIconRes;
}
