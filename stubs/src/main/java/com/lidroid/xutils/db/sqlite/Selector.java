/* Stand-in for xUtils 2's Selector (not served): which rows of which class a query reads. */
package com.lidroid.xutils.db.sqlite;

public class Selector {
    private final Class<?> entityType;
    private WhereBuilder where;

    private Selector(Class<?> entityType) {
        this.entityType = entityType;
    }

    public static Selector from(Class<?> entityType) {
        return new Selector(entityType);
    }

    public Selector where(WhereBuilder where) {
        this.where = where;
        return this;
    }

    public Class<?> getEntityType() {
        return entityType;
    }

    /** The condition, or null for all rows. */
    public WhereBuilder getWhere() {
        return where;
    }
}
