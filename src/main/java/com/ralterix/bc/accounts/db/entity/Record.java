package com.ralterix.bc.accounts.db.entity;

/**
 * One row of the `records` table: an expense (type 1) or an income (type 2) of one category.
 */
public class Record {
    public int id;
    public String tag; // category name
    public int tagId; // category id
    public float money;
    public long date; // millis
    public String dateYYYY;
    public String dateMM;
    public String dateDD;
    /**
     * Upper case to match the REMARK column of the records table.
     */
    public String REMARK;
    public int type;
}
