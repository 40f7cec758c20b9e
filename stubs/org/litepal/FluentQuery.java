// Stand-in for the unserved library LitePal (org.litepal): a query built by LitePal.where.
package org.litepal;

import java.util.List;

/**
 * Holds conditions, order, limit and offset for LitePal.query; findFirst sets limit to 1 and
 * leaves it there.
 */
public class FluentQuery {

    final String[] conditions;
    String order;
    Integer limit;
    Integer offset;

    FluentQuery(String[] conditions) {
        this.conditions = conditions;
    }

    public FluentQuery order(String column) {
        order = column;
        return this;
    }

    public FluentQuery limit(int value) {
        limit = value;
        return this;
    }

    public FluentQuery offset(int value) {
        offset = value;
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return LitePal.query(modelClass, this);
    }

    public <T> T findFirst(Class<T> modelClass) {
        limit = 1;
        List<T> list = find(modelClass);
        return list.isEmpty() ? null : list.get(0);
    }
}
