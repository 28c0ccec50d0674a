/*
 * The two spans, a month or a year.
 */
package app.common.core.core.model;

public enum Period {
    MONTH, YEAR
}
