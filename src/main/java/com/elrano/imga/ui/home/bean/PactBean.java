/*
 * xUtils database entity for table_pact; _id maps to the primary-key column "id" and money to the
 * column "money".
 */
package com.elrano.imga.ui.home.bean;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "table_pact")
public class PactBean {
    @Column(name = "id", isId = true)
    private int _id;
    @Column(name = "money")
    private float money;

    public int get_id() {
        return _id;
    }

    public void set_id(int _id) {
        this._id = _id;
    }
}
