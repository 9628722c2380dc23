/*
 * Declares addItem and cutItem beside itemViews, which is implicitly static, so every implementer
 * shares one list.
 */
package com.elrano.imga.ui.task.interf;

import android.view.View;

import java.util.ArrayList;

public interface ExpenseInputItemInterf {
    public ArrayList<View> itemViews=new ArrayList<>();
    public void addItem();
    public void cutItem();
}
