/*
 * Holds the callback that receives a query's results as one list.
 */
package com.syrifen.liblibrary.db.sql;

import java.util.List;

public interface Sql {
    interface SelectAllCallback<T> {
        void onSelected(List<T> list);
    }
}
