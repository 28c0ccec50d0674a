package bookkeeping.chart.data.db.model;

/** The money of one category. */
public class TagAmount {
    public String tag;
    /**
     * tag and tagId are the category name and id, as in Record.
     */
    public int tagId;
    public float money;
}
