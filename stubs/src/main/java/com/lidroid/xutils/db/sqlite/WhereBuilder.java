/*
 * Stand-in for xUtils 2's WhereBuilder (not served): a condition on one column, its value bound as
 * a parameter.
 */
package com.lidroid.xutils.db.sqlite;

public class WhereBuilder {
    private final String whereClause;
    private final String[] whereArgs;

    private WhereBuilder(String whereClause, String[] whereArgs) {
        this.whereClause = whereClause;
        this.whereArgs = whereArgs;
    }

    /** columnName op value, e.g. ("stockID", "=", 5). */
    public static WhereBuilder b(String columnName, String op, Object value) {
        return new WhereBuilder(columnName + " " + op + " ?", new String[] { String.valueOf(value) });
    }

    public String getWhereClause() {
        return whereClause;
    }

    public String[] getWhereArgs() {
        return whereArgs;
    }
}
